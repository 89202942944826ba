/*
 * Holds one entry of a ranking list: rank number, user id, nickname, avatar, like and comment
 * counts, head frame, verification code, reward points, follow status and a vehicle entry. Gson
 * maps each field from the key named in its annotation. The constructor fills seven of these
 * fields, and the rest change only through setters.
 */
package com.zalvitro.pi.model.rank;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RankListUserBean implements Serializable {

    /**
     * Read from rankingNumber; setRankingNumber replaces it without checking its order against
     * other entries.
     */
    @SerializedName(value = "rankingNumber")
    private int rankingNumber;
    /**
     * The id is a long here, while BaseInfo keeps userId as an int.
     */
    @SerializedName(value = "userId")
    private long userId;
    @SerializedName(value = "nickName")
    private String nickName;
    @SerializedName(value = "headImage")
    private String headImage;
    @SerializedName(value = "likes")
    private int likes;
    @SerializedName(value = "comments")
    private int comments;

    @SerializedName(value = "headFrame")
    private String headFrame;

    /**
     * Kept as the raw int code; no method here maps it to a boolean.
     */
    @SerializedName(value = "isVerified")
    private int isVerified;

    @SerializedName(value = "rewardPoint")
    private int rewardPoint;

    /**
     * Can be changed through setFollowStatus after the entry is read, without fetching a new
     * response.
     */
    @SerializedName(value = "followStatus")
    private int followStatus;

    /**
     * Null when the JSON has no autoList key.
     */
    @SerializedName(value = "autoList")
    private YudoAuto ownVehicle;

    /**
     * Sets every field except userId, rewardPoint, followStatus and ownVehicle, which stay 0 or
     * null until their setters run.
     */
    public RankListUserBean(int rankingNumber, String nickName, String headImage, int likes, int comments, String headFrame, int isVerified) {
        this.rankingNumber = rankingNumber;
        this.nickName = nickName;
        this.headImage = headImage;
        this.likes = likes;
        this.comments = comments;
        this.headFrame = headFrame;
        this.isVerified = isVerified;
    }

    public int getComments() {
        return comments;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getHeadFrame() {
        return headFrame;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public int getLikes() {
        return likes;
    }

    public String getNickName() {
        return nickName;
    }

    public YudoAuto getOwnVehicle() {
        return ownVehicle;
    }

    public int getRankingNumber() {
        return rankingNumber;
    }

    public int getRewardPoint() {
        return rewardPoint;
    }

    public long getUserId() {
        return userId;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setHeadFrame(String headFrame) {
        this.headFrame = headFrame;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnVehicle(YudoAuto ownVehicle) {
        this.ownVehicle = ownVehicle;
    }

    public void setRankingNumber(int rankingNumber) {
        this.rankingNumber = rankingNumber;
    }

    public void setRewardPoint(int rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    /**
     * Has the same two fields as the other YudoAuto classes but is its own type, tied to this
     * bean's autoList field.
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
