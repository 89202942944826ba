/*
 * Gson models for a feed response whose list holds posts, each carrying author details, counts,
 * location, media files, topics, an attention list and a small vehicle object. RecommendResponse
 * supplies the list field, typed here to DynamicDataNew. Posts plug into a video autoplay list
 * through two VideoAutoPlayItem overrides: getItemType always gives 0, and isVideo inspects
 * fileList. Equality and hashing look only at id and userId, so two copies of one post with
 * different counts or text count as the same post.
 */
package com.zalvitro.pi.model.community;

import com.zalvitro.pi.model.topic.TopicListBean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.VideoAutoPlayItem;

/**
 * The generic argument fixes the inherited postList to DynamicDataNew, so getRecommendData returns
 * posts of this class with no cast.
 */
public class DynamicNewResponse extends RecommendResponse<DynamicNewResponse.DynamicDataNew> implements Serializable{


    /**
     * One post in the feed. Only the overrides at the end tie it to VideoAutoPlayItem:
     * getItemType and isVideo.
     */
    public static class DynamicDataNew extends VideoAutoPlayItem implements Serializable{

        /**
         * Together with userId, the only state equals and hashCode read; changing either while the
         * post is a HashSet element or a HashMap key leaves it in the wrong bucket.
         */
        @SerializedName("id")
        private long id;
        @SerializedName("userId")
        private long userId;
        /**
         * Kept as received; only isRichText gives meaning to one value of it.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("content")
        private String content;
        @SerializedName("title")
        private String title;
        /**
         * Both time fields stay strings, since nothing here parses them, so any date handling is
         * up to the caller.
         */
        @SerializedName("publishTime")
        private String publishTime;
        @SerializedName("first")
        private int first;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("headImage")
        private String headImage;
        /**
         * Coordinates arrive and stay as strings; a caller needing numbers must parse them and
         * handle null when the key is absent.
         */
        @SerializedName("locationLongitude")
        private String locationLongitude;
        @SerializedName("locationLatitude")
        private String locationLatitude;
        @SerializedName("locationAddress")
        private String locationAddress;
        /**
         * The counters are long, and plain setters let a caller overwrite them in place, for
         * example with values of the same type from LikeAndCommentCountResponse.
         */
        @SerializedName("commentCount")
        private long commentCount;
        @SerializedName("likeCount")
        private long likeCount;
        @SerializedName("viewCount")
        private long viewCount;
        /**
         * Read by isAuditFailed; any other value passes through unchanged.
         */
        @SerializedName("status")
        private int status;
        /**
         * This flag and the other int flags below (isLike, isMyPublish, isVerified, followStatus)
         * are stored as raw ints, not booleans, so any value the server sends is kept as is.
         */
        @SerializedName("isTop")
        private int isTop;
        @SerializedName("headFrame")
        private String headFrame;
        @SerializedName("isLike")
        private int isLike;
        /**
         * Filled from the JSON key autoList, though the field is a single YudoAuto object, not a
         * list.
         */
        @SerializedName("autoList")
        private YudoAuto ownVehicle;
        @SerializedName("isMyPublish")
        private int isMyPublish;
        @SerializedName("isVerified")
        private int isVerified;
        @SerializedName("followStatus")
        private int followStatus;
        @SerializedName("point")
        private long point;
        /**
         * Gson leaves this null when the key is missing; isVideo copes with that, but getFileList
         * hands back the field directly, so other callers must check for null themselves.
         */
        @SerializedName("fileList")
        private List<FileData> fileList;
        /**
         * Like fileList, these lists stay null when their keys are absent.
         */
        @SerializedName("topicList")
        private List<TopicListBean> topicList;
        @SerializedName("attentionList")
        private List<AttentionListBean> attentionList;

        /**
         * True only when status is 3; every other value, including the default 0 when the key is
         * missing, gives false.
         */
        public boolean isAuditFailed(){
            return status == 3;
        }

        /**
         * True only when type is 3; any other type, including the default 0, gives false.
         */
        public boolean isRichText(){
            return type ==3;
        }


        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getLocationLongitude() {
            return locationLongitude;
        }

        public void setLocationLongitude(String locationLongitude) {
            this.locationLongitude = locationLongitude;
        }

        public String getLocationLatitude() {
            return locationLatitude;
        }

        public void setLocationLatitude(String locationLatitude) {
            this.locationLatitude = locationLatitude;
        }

        public String getLocationAddress() {
            return locationAddress;
        }

        public void setLocationAddress(String locationAddress) {
            this.locationAddress = locationAddress;
        }

        public long getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(long commentCount) {
            this.commentCount = commentCount;
        }

        public long getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(long likeCount) {
            this.likeCount = likeCount;
        }

        public long getViewCount() {
            return viewCount;
        }

        public void setViewCount(long viewCount) {
            this.viewCount = viewCount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public String getHeadFrame() {
            return headFrame;
        }

        public void setHeadFrame(String headFrame) {
            this.headFrame = headFrame;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public YudoAuto getOwnVehicle() {
            return ownVehicle;
        }

        public void setOwnVehicle(YudoAuto ownVehicle) {
            this.ownVehicle = ownVehicle;
        }

        public int getIsMyPublish() {
            return isMyPublish;
        }

        public void setIsMyPublish(int isMyPublish) {
            this.isMyPublish = isMyPublish;
        }

        public int getIsVerified() {
            return isVerified;
        }

        public void setIsVerified(int isVerified) {
            this.isVerified = isVerified;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public long getPoint() {
            return point;
        }

        public void setPoint(long point) {
            this.point = point;
        }

        public List<FileData> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileData> fileList) {
            this.fileList = fileList;
        }

        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public void setTopicList(List<TopicListBean> topicList) {
            this.topicList = topicList;
        }

        public List<AttentionListBean> getAttentionList() {
            return attentionList;
        }

        public void setAttentionList(List<AttentionListBean> attentionList) {
            this.attentionList = attentionList;
        }

        @Override
        public int getItemType() {
            // Every post reports 0 whatever its type or media, while VoteData reports 6, so a
            // mixed list can tell the two apart by this value.
            return 0;
        }

        /**
         * Serializable so it can be serialized along with its enclosing post; p1 and p3 are read
         * from the JSON keys of the same names.
         */
        public static class YudoAuto implements Serializable {

            @SerializedName("p1")
            private int p1;
            @SerializedName("p3")
            private int p3;

            public int getP1() {
                return p1;
            }

            public void setP1(int p1) {
                this.p1 = p1;
            }

            public int getP3() {
                return p3;
            }

            public void setP3(int p3) {
                this.p3 = p3;
            }
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof is false for null and for unrelated types, so equals(null) returns false
            // without a null check, while subclasses of DynamicDataNew pass.
            if (obj instanceof DynamicDataNew){
                DynamicNewResponse.DynamicDataNew dynamicData = (DynamicNewResponse.DynamicDataNew) obj;
                // Content, counts and flags are ignored, so a reloaded copy with a new likeCount
                // still equals the old one.
                return id == dynamicData.id && userId == dynamicData.userId;
            }
            return false;
        }

        /**
         * Hash built from id and userId, the same fields equals compares. For example, id=1 and
         * userId=2 give 31+1=32, then 31*32+2=994.
         */
        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits together, so distinct large ids can
            // share a hash: id = 1L << 32 hashes to 1, the same as id = 1.
            int result = 31 + Long.valueOf(id).hashCode();
            result = 31*result + Long.valueOf(userId).hashCode();
            return result;
        }


        /**
         * Only a post with exactly one file can be a video, so a null list, an empty list or
         * several files all give false. The file counts as a video when its URL ends in .mp4 or
         * .mov in any letter case, or when fileType is 2. A null fileUrl skips the URL check.
         */
        @Override
        public boolean isVideo() {
            // The && chain stops at the first false test, so get(0) is reached only after the null
            // check and size() == 1 have both passed.
            return getFileList() != null
                    && getFileList().size() == 1
                    && ((getFileList().get(0).getFileUrl() != null
                    && (getFileList().get(0).getFileUrl().toLowerCase().endsWith(".mp4")
                    || getFileList().get(0).getFileUrl().toLowerCase().endsWith(".mov")))
                    || getFileList().get(0).getFileType() == 2
            )
                    ;
        }
    }

    /**
     * One media entry of a post; isVideo reads only fileType and fileUrl, while thumbnail, width,
     * height and isCloud are carried for callers.
     */
    public static class FileData implements Serializable {

        @SerializedName("fileType")
        private int fileType;
        @SerializedName("thumbnail")
        private String thumbnail;
        /**
         * May be null; isVideo then falls back to fileType alone.
         */
        @SerializedName("fileUrl")
        private String fileUrl;
        @SerializedName("width")
        private int width;
        @SerializedName("height")
        private int height;
        @SerializedName("isCloud")
        private int isCloud;

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getIsCloud() {
            return isCloud;
        }

        public void setIsCloud(int isCloud) {
            this.isCloud = isCloud;
        }
    }
}
