/*
 * Holds the detail of one article as Gson reads it: text, cover and title, author fields, counts,
 * flags, location, topics and a list of users, with each private field mapped from the JSON key in
 * its annotation. Callers read and replace values only through the getters and setters. The nested
 * User and Topic classes carry no annotations, so Gson fills them by their own field names, and
 * YudoAuto holds the p1 and p3 fields of the autoList entry.
 */
package com.zalvitro.pi.model.richtext;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RichTextDetailResponse implements Serializable {

    @SerializedName(value = "articleType")
    private int articleType;

    /**
     * Each element is a nested User, so the keys inside it must match nickName and userId exactly.
     */
    @SerializedName(value = "attentionList")
    private List<User> attentionList;

    @SerializedName(value = "commentCount")
    private int commentCount;

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "coverUrl")
    private String coverUrl;

    /**
     * createTime and updateTime are kept as strings as received; nothing here parses or compares
     * them.
     */
    @SerializedName(value = "createTime")
    private String createTime;

    /**
     * Kept as the raw int from the key first; no method here reads any meaning into it.
     */
    @SerializedName(value = "first")
    private int first;

    @SerializedName(value = "followStatus")
    private int followStatus;

    @SerializedName(value = "headFrame")
    private String headFrame;

    @SerializedName(value = "headImage")
    private String headImage;

    /**
     * The article id is a long, so code that stores it in an int would lose large values.
     */
    @SerializedName(value = "id")
    private long id;

    @SerializedName(value = "introduction")
    private String introduction;

    /**
     * isLike, isMyPublish, isTop and isVerified stay raw ints; unlike AnswerInfo, no method here
     * turns any of them into a boolean, so callers compare the codes themselves.
     */
    @SerializedName(value = "isLike")
    private int isLike;

    @SerializedName(value = "isMyPublish")
    private int isMyPublish;

    @SerializedName(value = "isTop")
    private int isTop;

    @SerializedName(value = "isVerified")
    private int isVerified;

    @SerializedName(value = "likeCount")
    private int likeCount;

    @SerializedName(value = "locationAddress")
    private String locationAddress;

    /**
     * Latitude and longitude arrive as strings and must be parsed, for example with
     * Double.parseDouble, before any numeric use; a missing key leaves them null.
     */
    @SerializedName(value = "locationLatitude")
    private String locationLatitude;

    @SerializedName(value = "locationLongitude")
    private String locationLongitude;

    @SerializedName(value = "nickName")
    private String nickName;

    /**
     * Null when autoList is absent from the JSON.
     */
    @SerializedName(value = "autoList")
    private YudoAuto ownVehicle;

    /**
     * A long, unlike the int point in ShareResponse.
     */
    @SerializedName(value = "point")
    private long point;

    /**
     * A raw status code with no helper here to interpret it.
     */
    @SerializedName(value = "status")
    private int status;

    @SerializedName(value = "title")
    private String title;

    /**
     * Each element is a nested Topic, read by the field names id and topicTitle.
     */
    @SerializedName(value = "topicList")
    private List<Topic> topicList;

    @SerializedName(value = "updateTime")
    private String updateTime;

    @SerializedName(value = "userId")
    private long userId;

    @SerializedName(value = "viewCount")
    private int viewCount;

    public int getArticleType() {
        return articleType;
    }

    /**
     * Returns the list object itself, so changes made through it change this response; it is null
     * if the JSON had no attentionList key.
     */
    public List<User> getAttentionList() {
        return attentionList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFirst() {
        return first;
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

    public long getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsMyPublish() {
        return isMyPublish;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getLocationLatitude() {
        return locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude;
    }

    public String getNickName() {
        return nickName;
    }

    public YudoAuto getOwnVehicle() {
        return ownVehicle;
    }

    public long getPoint() {
        return point;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Like getAttentionList, this returns the stored list itself and may return null.
     */
    public List<Topic> getTopicList() {
        return topicList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setAttentionList(List<User> attentionList) {
        this.attentionList = attentionList;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFirst(int first) {
        this.first = first;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Only stores the new code; likeCount is not adjusted, so callers that toggle a like must call
     * setLikeCount as well.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsMyPublish(int isMyPublish) {
        this.isMyPublish = isMyPublish;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnVehicle(YudoAuto ownVehicle) {
        this.ownVehicle = ownVehicle;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicList(List<Topic> topicList) {
        this.topicList = topicList;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Its userId is a String, while the outer class keeps userId as a long, so comparing the two
     * needs a conversion such as Long.parseLong.
     */
    public static class User implements Serializable {

        private String nickName;
        private String userId;

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }


    /**
     * id is a long and topicTitle a String, both filled by Gson under those exact names.
     */
    public static class Topic implements Serializable {
        private long id;
        private String topicTitle;

        public long getId() {
            return id;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }
    }

    /**
     * Another YudoAuto type with the same p1 and p3 fields as the ones in AnswerInfo, QuestionInfo
     * and RankListUserBean; values must be copied field by field to move between them.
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
