/*
 * Gson model for a page of comments, each with nested replies. CommentResponse wraps the comment
 * list under "list", plus two refresh fields with no JSON annotation. Callers use these fields to
 * carry which comment to update and where. CommentData and ReplyData share most fields. Each has
 * its own nested YudoAuto type for the "autoList" data, so the two vehicle types cannot be
 * swapped.
 */
package com.zalvitro.pi.model.community;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommentResponse implements Serializable {

    /**
     * The JSON key "list" fills this field, and it stays null if the key is absent.
     */
    @SerializedName("list")
    private List<CommentData> commentData;

    private long refreshCommentId;

    /**
     * Has no annotation, like the id above. Defaults to 0, which is also a valid list index, so a
     * 0 alone does not prove a position was set.
     */
    private int refreshCommentPosition;

    public List<CommentData> getCommentData() {
        return commentData;
    }

    public long getRefreshCommentId() {
        return refreshCommentId;
    }

    public int getRefreshCommentPosition() {
        return refreshCommentPosition;
    }

    public void setCommentData(List<CommentData> commentData) {
        this.commentData = commentData;
    }

    public void setRefreshCommentId(long refreshCommentId) {
        this.refreshCommentId = refreshCommentId;
    }

    public void setRefreshCommentPosition(int refreshCommentPosition) {
        this.refreshCommentPosition = refreshCommentPosition;
    }

    /**
     * Prints only the comment list. The refresh id and position are left out.
     */
    @Override
    public String toString() {
        return "CommentResponse{" +
                "commentData=" + commentData +
                '}';
    }

    /**
     * A single top-level comment. Flags such as isVerified, isMyComment and isLike are ints taken
     * as given from JSON, and they default to 0 when absent.
     */
    public static class CommentData implements Serializable{
        @SerializedName("id")

        private long id;
        @SerializedName("userId")

        private long userId;
        @SerializedName("nickName")

        private String nickName;
        @SerializedName("headImage")

        private String headImage;
        @SerializedName("headFrame")

        private String headFrame;
        @SerializedName("isVerified")

        private int isVerified;
        /**
         * The "autoList" key is parsed into one YudoAuto object stored as ownVehicle, not into a
         * list.
         */
        @SerializedName("autoList")

        private YudoAuto ownVehicle;
        @SerializedName("content")

        private String content;
        /**
         * Kept as the raw string from the server. No date parsing happens in this model.
         */
        @SerializedName("createTime")

        private String createTime;
        /**
         * Replies are ReplyData objects from the same JSON. This list is null, not empty, when the
         * key is missing.
         */
        @SerializedName("replyList")

        private List<ReplyData> replyList;

        @SerializedName("isMyComment")

        private int isMyComment;
        /**
         * A long count that the setter can replace, for example after a local like toggle. Nothing
         * here keeps it in step with isLike.
         */
        @SerializedName("likeCount")

        private long likeCount;
        @SerializedName("isLike")

        private int isLike;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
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

        public int getIsLike() {
            return isLike;
        }

        public int getIsMyComment() {
            return isMyComment;
        }

        public int getIsVerified() {
            return isVerified;
        }

        public long getLikeCount() {
            return likeCount;
        }

        public String getNickName() {
            return nickName;
        }

        public YudoAuto getOwnVehicle() {
            return ownVehicle;
        }

        public List<ReplyData> getReplyList() {
            return replyList;
        }

        public long getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setIsMyComment(int isMyComment) {
            this.isMyComment = isMyComment;
        }

        public void setIsVerified(int isVerified) {
            this.isVerified = isVerified;
        }

        public void setLikeCount(long likeCount) {
            this.likeCount = likeCount;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOwnVehicle(YudoAuto ownVehicle) {
            this.ownVehicle = ownVehicle;
        }

        public void setReplyList(List<ReplyData> replyList) {
            this.replyList = replyList;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
        /**
         * Leaves out headFrame, isVerified and ownVehicle, so log output does not show them.
         */
        @Override
        public String toString() {
            return "CommentData{" +
                    "id=" + id +
                    ", userId=" + userId +
                    ", content='" + content + '\'' +
                    ", headImage='" + headImage + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", isMyComment=" + isMyComment +
                    ", isLike=" + isLike +
                    ", likeCount=" + likeCount +
                    ", replyList=" + replyList +
                    '}';
        }
        /**
         * Holds only the two int values "p1" and "p3". It is a distinct class from
         * ReplyData.YudoAuto, even though the fields are the same.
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
    }

    /**
     * A reply under a comment. It has the same user, content and like fields as CommentData, plus
     * the "replyUserId" and "replyNickName" values. It has no nested reply list and no isMyComment
     * flag.
     */
    public static class ReplyData implements Serializable{
        @SerializedName("id")

        private long id;
        @SerializedName("userId")

        private long userId;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("headImage")
        private String headImage;
        @SerializedName("headFrame")

        private String headFrame;
        @SerializedName("isVerified")

        private int isVerified;
        @SerializedName("autoList")

        private YudoAuto ownVehicle;
        /**
         * Stored as a long to match userId. It stays 0 when the JSON omits it.
         */
        @SerializedName("replyUserId")

        private long replyUserId;
        @SerializedName("replyNickName")

        private String replyNickName;
        @SerializedName("content")

        private String content;
        @SerializedName("createTime")

        private String createTime;
        @SerializedName("likeCount")

        private long likeCount;
        @SerializedName("isLike")

        private int isLike;
        /**
         * Has no annotation and no setter, so it changes only when deserialization finds a
         * "gender" key. Otherwise it stays 0.
         */
        private int gender;

        public String getContent() {
            return content;
        }

        public int getGender() {
            return gender;
        }

        public String getCreateTime() {
            return createTime;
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

        public int getIsLike() {
            return isLike;
        }

        public int getIsVerified() {
            return isVerified;
        }

        public long getLikeCount() {
            return likeCount;
        }

        public String getNickName() {
            return nickName;
        }

        public YudoAuto getOwnVehicle() {
            return ownVehicle;
        }

        public String getReplyNickName() {
            return replyNickName;
        }

        public long getReplyUserId() {
            return replyUserId;
        }

        public long getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setIsVerified(int isVerified) {
            this.isVerified = isVerified;
        }

        public void setLikeCount(long likeCount) {
            this.likeCount = likeCount;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOwnVehicle(YudoAuto ownVehicle) {
            this.ownVehicle = ownVehicle;
        }

        public void setReplyNickName(String replyNickName) {
            this.replyNickName = replyNickName;
        }

        public void setReplyUserId(long replyUserId) {
            this.replyUserId = replyUserId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * Leaves out id, headFrame, isVerified, ownVehicle, isLike and gender.
         */
        @Override
        public String toString() {
            return "ReplyData{" +
                    "userId=" + userId +
                    ", nickName='" + nickName + '\'' +
                    ", headImage='" + headImage + '\'' +
                    ", replyUserId=" + replyUserId +
                    ", replyNickName='" + replyNickName + '\'' +
                    ", content='" + content + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", likeCount=" + likeCount +
                    '}';
        }
        /**
         * Same shape as CommentData.YudoAuto but a separate type, so a vehicle object from a
         * comment cannot be set on a reply.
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
    }
}
