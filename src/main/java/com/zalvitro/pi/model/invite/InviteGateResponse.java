/*
 * Holds an invite gate overview: a top level, a head image, and a list of level entries, each with
 * an ID, level number and status. Gson maps the JSON keys through @SerializedName and Lombok @Data
 * supplies accessors, with toString written by hand.
 */
package com.zalvitro.pi.model.invite;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class InviteGateResponse implements Serializable {
    @SerializedName("topLevel")
    private int topLevel;

    /**
     * 头像
     */
    @SerializedName("headImage")
    private String headImage;


    @SerializedName("levelList")
    private List<GateBean> levelList;

    @Override
    public String toString() {
        return "InviteGateResponse{" +
                "topLevel=" + topLevel +
                ", headImage='" + headImage + '\'' +
                ", levelList=" + levelList +
                '}';
    }

    /**
     * The JSON key id fills levelID, so the generated getter is getLevelID rather than getId.
     */
    @Data
    public static class GateBean implements Serializable {
        /**
         * 等级ID
         */
        @SerializedName("id")
        private int levelID;
        /**
         * 等级number
         */
        @SerializedName("level")
        private int level;

        @SerializedName("status")
        private int status;

        @Override
        public String toString() {
            return "GateBean{" +
                    "levelID=" + levelID +
                    ", level=" + level +
                    ", status=" + status +
                    '}';
        }
    }

}
