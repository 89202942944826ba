/*
 * Holds one answer as Gson reads it from JSON: the answer text, its images, the question it
 * belongs to, and review and ownership codes, on top of the publisher fields inherited from
 * BaseInfo. Some fields are public and read directly, and others are private behind getters and
 * setters. isUnderReview, isReviewPassed and iamPublisher turn the raw int codes into booleans.
 */
package com.zalvitro.pi.model.question;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AnswerInfo extends BaseInfo implements Serializable {
    /**
     * Gson reads this from either answerContent or content in the JSON, and writes it back under
     * answerContent.
     */
    @SerializedName(value = "answerContent", alternate = "content")
    public String content;

    @SerializedName("headFrame")
    private String headFrame;

    @SerializedName(value = "isVerified")
    private int isVerified;

    @SerializedName(value = "autoList")
    private YudoAuto ownVehicle;

    @SerializedName(value = "questionId")
    public int questionId;

    @SerializedName(value = "images")
    public List<String> covers;

    @SerializedName("answerStatus")
    public int status;

    @SerializedName("isMyAnswer")
    public int iamPublisher;

    public int id;

    public String getContent() {
        return content;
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
     * Only status 1 counts here, while status 2 makes isReviewPassed true instead; any other code,
     * such as 0, leaves both false.
     */
    public boolean isUnderReview() {
        return status == 1;
    }

    public boolean isReviewPassed() {
        return status == 2;
    }

    /**
     * The method shares its name with the int field, which Java allows; only the value 1 gives
     * true, so 2 or 0 give false.
     */
    public boolean iamPublisher() {
        return iamPublisher == 1;
    }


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
