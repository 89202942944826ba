package com.zalvitro.pi.model.invite;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import unnamed.JsonFieldName;

@Data
public class InviteGateResponse implements Serializable {
    @JsonFieldName("topLevel")
    private int topLevel;

    /**
     * 头像
     */
    @JsonFieldName("headImage")
    private String headImage;


    /**
     * This stays null when not set.
     */
    @JsonFieldName("levelList")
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
     * The key id fills levelID, which is a separate field from level.
     */
    @Data
    public static class GateBean implements Serializable {
        /**
         * 等级ID
         */
        @JsonFieldName("id")
        private int levelID;
        /**
         * 等级number
         */
        @JsonFieldName("level")
        private int level;

        @JsonFieldName("status")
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
