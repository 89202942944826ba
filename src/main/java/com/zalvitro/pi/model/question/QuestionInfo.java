/*
 * Holds one question as Gson reads it: its text, images, follow status, head frame, verification
 * code, vehicle entry and the list of AnswerInfo replies, on top of the publisher fields from
 * BaseInfo. It is Serializable through BaseInfo. The no-argument constructor leaves every field at
 * its default, while the id constructor sets only id.
 */
package com.zalvitro.pi.model.question;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuestionInfo extends BaseInfo {
    public int id;

    @SerializedName("questionContent")
    public String content;

    @SerializedName("images")
    public List<String> covers;

    @SerializedName("isMyPublish")
    public int iamPublisher;

    @SerializedName("followStatus")
    public int followStatus;

    @SerializedName("headFrame")
    private String headFrame;

    @SerializedName(value = "isVerified")
    private int isVerified;

    @SerializedName(value = "autoList")
    private YudoAuto ownVehicle;

    @SerializedName("answerList")
    public List<AnswerInfo> answers;


    public QuestionInfo() {
    }


    public QuestionInfo(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getHeadFrame() {
        return headFrame;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public YudoAuto getOwnVehicle() {
        return ownVehicle;
    }

    /**
     * Only the value 1 read from isMyPublish counts as true; any other value gives false.
     */
    public boolean iamPublisher() {
        return iamPublisher == 1;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setHeadFrame(String headFrame) {
        this.headFrame = headFrame;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setOwnVehicle(YudoAuto ownVehicle) {
        this.ownVehicle = ownVehicle;
    }

    /**
     * This is a separate type from AnswerInfo.YudoAuto despite having the same two fields, so one
     * cannot be assigned to the other without copying p1 and p3.
     */
    public static class YudoAuto implements Serializable {

        @SerializedName(value = "p1")
        private int p1;
        @SerializedName(value = "p3")
        private int p3;

        public int getP1() {
            return p1;
        }

        public int getP3() {
            return p3;
        }

        public void setP1(int p1) {
            this.p1 = p1;
        }

        public void setP3(int p3) {
            this.p3 = p3;
        }

    }
}
