/*
 * Carries another user profile as decoded by Gson, with display fields, counts and several int
 * flags. It also holds a list of EventItem entries from "eventList", a list of TopicItem entries
 * from "latestTopics" and a nested two-int object under "autoList". Each field names its JSON key,
 * and several Java names differ from their keys (hobbyItemList from "hobby", eventItemList,
 * topicItemList, ownVehicle), so the annotation, not the field name, must match the server. The
 * outer class and all three nested classes implement Serializable. A decoded instance can
 * therefore be Java-serialized as one graph, since the ArrayList Gson builds for a List field is
 * Serializable.
 */
package com.zalvitro.pi.model.my;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse implements Serializable {
    @SerializedName("ageGroup")
    private String ageGroup;
    @SerializedName("backgroundImage")
    private String backgroundImage;
    /**
     * Whole-number int. A fractional JSON value such as 85.5 makes Gson throw rather than round,
     * while 85 or 85.0 both decode to 85.
     */
    @SerializedName("completionPer")
    private int completionPer;
    /**
     * Kept as the raw String from JSON; no date parsing is done here.
     */
    @SerializedName("createdTime")
    private String createdTime;
    @SerializedName("effect")
    private int effect;
    /**
     * Null when "eventList" is missing and empty for an empty JSON array; each element is decoded
     * into an EventItem.
     */
    @SerializedName("eventList")
    private List<EventItem> eventItemList;
    @SerializedName("fans")
    private int fans;
    @SerializedName("followStatus")
    private int followStatus;
    @SerializedName("follows")
    private int follows;
    @SerializedName("growthValue")
    private int growthValue;
    @SerializedName("headFrame")
    private String headFrame;
    @SerializedName("headImage")
    private String headImage;
    /**
     * Filled from the key "hobby" and held as one String despite the field name; nothing here
     * splits it into items.
     */
    @SerializedName("hobby")
    private String hobbyItemList;
    @SerializedName("hobbyTitleList")
    private String hobbyTitleList;
    @SerializedName("invitationCount")
    private int invitationCount;
    /**
     * Read from "isBePulledBlack"; it is a separate flag from isblack, and nothing in this class
     * ties one to the other.
     */
    @SerializedName("isBePulledBlack")
    private int isBePulledBlack;
    @SerializedName("isShowLikeRecords")
    private int isShowLikeRecords;
    @SerializedName("isVerified")
    private int isVerified;
    /**
     * Keyed in lowercase as "isblack", so a server key of "isBlack" would not match and the field
     * would stay 0.
     */
    @SerializedName("isblack")
    private int isblack;
    @SerializedName("joinDays")
    private int joinDays;
    @SerializedName("likes")
    private int likes;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("autoList")
    private YudoAuto ownVehicle;
    @SerializedName("postLikeCount")
    private int postLikeCount;
    /**
     * Read from "sex", while UserInfoEntity reads its similar int from "gender"; no conversion
     * between the two models exists here.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("signature")
    private String signature;
    /**
     * Keyed "latestTopics"; null when absent and empty for an empty JSON array.
     */
    @SerializedName("latestTopics")
    private List<TopicItem> topicItemList;
    @SerializedName("verifyComment")
    private String verifyComment;


    public String getAgeGroup() {
        return ageGroup;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getCompletionPer() {
        return completionPer;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getEffect() {
        return effect;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object.
     */
    public List<EventItem> getEventItemList() {
        return eventItemList;
    }

    public int getFans() {
        return fans;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getFollows() {
        return follows;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public String getHeadFrame() {
        return headFrame;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getHobbyItemList() {
        return hobbyItemList;
    }

    public String getHobbyTitleList() {
        return hobbyTitleList;
    }

    public int getInvitationCount() {
        return invitationCount;
    }

    public int getIsBePulledBlack() {
        return isBePulledBlack;
    }

    public int getIsShowLikeRecords() {
        return isShowLikeRecords;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public int getIsblack() {
        return isblack;
    }

    public int getJoinDays() {
        return joinDays;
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

    public int getPostLikeCount() {
        return postLikeCount;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public List<TopicItem> getTopicItemList() {
        return topicItemList;
    }

    public String getVerifyComment() {
        return verifyComment;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setCompletionPer(int completionPer) {
        this.completionPer = completionPer;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    /**
     * Keeps the caller's list reference without copying.
     */
    public void setEventItemList(List<EventItem> eventItemList) {
        this.eventItemList = eventItemList;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public void setHeadFrame(String headFrame) {
        this.headFrame = headFrame;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHobbyItemList(String hobbyItemList) {
        this.hobbyItemList = hobbyItemList;
    }

    public void setHobbyTitleList(String hobbyTitleList) {
        this.hobbyTitleList = hobbyTitleList;
    }

    public void setInvitationCount(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public void setIsBePulledBlack(int isBePulledBlack) {
        this.isBePulledBlack = isBePulledBlack;
    }

    public void setIsShowLikeRecords(int isShowLikeRecords) {
        this.isShowLikeRecords = isShowLikeRecords;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setIsblack(int isblack) {
        this.isblack = isblack;
    }

    public void setJoinDays(int joinDays) {
        this.joinDays = joinDays;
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

    public void setPostLikeCount(int postLikeCount) {
        this.postLikeCount = postLikeCount;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTopicItemList(List<TopicItem> topicItemList) {
        this.topicItemList = topicItemList;
    }

    public void setVerifyComment(String verifyComment) {
        this.verifyComment = verifyComment;
    }

    /**
     * Its own type, not shared with the same-shaped YudoAuto in UserInfoEntity or
     * FollowUserResponse, so moving data between them means copying p1 and p3 by hand.
     */
    public static class YudoAuto implements Serializable {
        @SerializedName("p1")
        private int p1;

        @SerializedName("p3")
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


    /**
     * One entry from "eventList". linkType and resType are plain ints to which this class attaches
     * no meaning, and id defaults to 0 when absent.
     */
    public static class EventItem implements Serializable {
        @SerializedName("coverUrl")
        private String coverUrl;
        @SerializedName("eventName")
        private String eventName;
        @SerializedName("id")
        private int id;
        @SerializedName("linkType")
        private int linkType;
        /**
         * Stored as text with no URL checking; null when the key is missing.
         */
        @SerializedName("linkUrl")
        private String linkUrl;
        @SerializedName("resType")
        private int resType;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getEventName() {
            return eventName;
        }

        public int getId() {
            return id;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getResType() {
            return resType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setResType(int resType) {
            this.resType = resType;
        }
    }

    /**
     * One entry from "latestTopics". id is an int, so a JSON id above 2147483647 makes Gson throw
     * instead of wrapping.
     */
    public static class TopicItem implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("topicTitle")
        private String topicTitle;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }
    }
}
