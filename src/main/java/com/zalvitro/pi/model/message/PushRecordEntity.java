/*
 * Describes one pushed message record as Gson reads it from JSON, each field bound to a key by
 * @SerializedName, so renaming a Java field leaves the mapping intact. A record mixes sender
 * details (nickname, head image and frame, verified flag), post data (post id, title, content,
 * cover and attached files typed as DynamicNewResponse.FileData) and push data (push time, push
 * content, message type, read flag). Nested YudoAuto holds two int values read from the "autoList"
 * key. Apart from the annotations the class is plain getters and setters with no logic or
 * validation.
 */
package com.zalvitro.pi.model.message;

import com.zalvitro.pi.model.community.DynamicNewResponse;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Not Serializable, although its nested YudoAuto is, so an instance cannot go through Java
 * serialization even when its vehicle part could.
 */
public class PushRecordEntity {
    @SerializedName("content")
    private String content;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("createTime")
    private String createTime;
    /**
     * The element type comes from the community model, so a change to DynamicNewResponse.FileData
     * changes how message attachments are parsed.
     */
    @SerializedName("fileList")
    private List<DynamicNewResponse.FileData> fileList;
    @SerializedName("headFrame")
    private String headFrame;
    @SerializedName("headImage")
    private String headImage;
    /**
     * Keys such as id, postId, userId and pushUserId map to ints, so Gson throws on a non-numeric
     * value and leaves 0 when the key is absent.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("isCloud")
    private int isCloud;
    /**
     * isRead is a string while isCloud and isVerified are ints, so checks on the read flag must
     * compare text, not numbers.
     */
    @SerializedName("isRead")
    private String isRead;
    @SerializedName("isVerified")
    private int isVerified;
    @SerializedName("messageType")
    private int messageType;
    @SerializedName("nickName")
    private String nickName;
    /**
     * The JSON key is "autoList" but the field is a single YudoAuto object with a different Java
     * name; only the annotation links them, so changing it breaks parsing of this value.
     */
    @SerializedName("autoList")
    private YudoAuto ownVehicle;
    @SerializedName("postId")
    private int postId;
    @SerializedName("pushContent")
    private String pushContent;
    @SerializedName("pushTime")
    private String pushTime;
    @SerializedName("pushUserId")
    private int pushUserId;
    @SerializedName("questionContent")
    private String questionContent;
    @SerializedName("resType")
    private int resType;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("url")
    private String url;
    @SerializedName("userId")
    private int userId;
    @SerializedName("vinCode")
    private String vinCode;
    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<DynamicNewResponse.FileData> getFileList() {
        return fileList;
    }

    public String getHeadFrame() {
        return headFrame;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsCloud() {
        return isCloud;
    }

    public String getIsRead() {
        return isRead;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the object read from the "autoList" key, or null when that key was absent or null in
     * the JSON.
     */
    public YudoAuto getOwnVehicle() {
        return ownVehicle;
    }

    public int getPostId() {
        return postId;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushTime() {
        return pushTime;
    }

    public int getPushUserId() {
        return pushUserId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public int getResType() {
        return resType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public int getUserId() {
        return userId;
    }

    public String getVinCode() {
        return vinCode;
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

    public void setFileList(List<DynamicNewResponse.FileData> fileList) {
        this.fileList = fileList;
    }

    public void setHeadFrame(String headFrame) {
        this.headFrame = headFrame;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsCloud(int isCloud) {
        this.isCloud = isCloud;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Stores the reference as given; when Gson writes this object to JSON it goes out under the
     * "autoList" key.
     */
    public void setOwnVehicle(YudoAuto ownVehicle) {
        this.ownVehicle = ownVehicle;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setPushUserId(int pushUserId) {
        this.pushUserId = pushUserId;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    /**
     * Static and Serializable, so it can be built and stored on its own without an enclosing
     * PushRecordEntity.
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
