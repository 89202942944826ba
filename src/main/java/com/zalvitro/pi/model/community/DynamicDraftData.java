/*
 * Model for a saved draft post, parsed with Gson. It holds text, attached files, topics, location
 * strings and mentioned users. equals and hashCode compare only id and content, so two drafts with
 * the same id and text count as the same in sets and maps, whatever their files, topics or
 * location.
 */
package com.zalvitro.pi.model.community;

import com.zalvitro.pi.model.topic.TopicObject;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DynamicDraftData implements Serializable {

    /**
     * Mixes id and content with the usual 31 multiplier, and null content adds 0. For example, id
     * 1 with null content gives 31*1 + 1 = 32, then 31*32 + 0 = 992.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Long.valueOf(id).hashCode();
        result = prime * result + ((content == null) ? 0 : content.hashCode());
        return result;
    }

    /**
     * Uses the same two fields as hashCode, which keeps equal drafts in the same hash bucket. A
     * null or non-draft argument fails the instanceof check and returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DynamicDraftData) {
            DynamicDraftData data = (DynamicDraftData) obj;
            // Matching ids lead to the content test, which also treats two nulls as equal.
            // Different ids fall through to the final false.
            if (this.id == data.id) return this.content == null ? data.content == null : this.content.equals(data.content);
        } else return false;
        return false;
    }

    @SerializedName("id")

    private long id;
    @SerializedName("content")

    private String content;
    /**
     * Reuses the file type from DynamicNewResponse, so a draft's attachments have the same shape
     * as a published post's.
     */
    @SerializedName("fileList")

    private List<DynamicNewResponse.FileData> fileList;
    @SerializedName("topicList")

    private List<TopicObject> topicList;
    /**
     * Latitude and longitude are kept as strings, as received. No numeric parsing or range check
     * happens here.
     */
    @SerializedName("locationLatitude")

    private String locationLatitude;
    @SerializedName("locationLongitude")

    private String locationLongitude;
    @SerializedName("locationAddress")

    private String locationAddress;
    @SerializedName("attentionList")

    private List<UserObject> attentionList;

    public List<UserObject> getAttentionList() {
        return attentionList;
    }

    public String getContent() {
        return content;
    }

    public List<DynamicNewResponse.FileData> getFileList() {
        return fileList;
    }

    public long getId() {
        return id;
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

    public List<TopicObject> getTopicList() {
        return topicList;
    }

    public void setAttentionList(List<UserObject> attentionList) {
        this.attentionList = attentionList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileList(List<DynamicNewResponse.FileData> fileList) {
        this.fileList = fileList;
    }

    public void setId(long id) {
        this.id = id;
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

    public void setTopicList(List<TopicObject> topicList) {
        this.topicList = topicList;
    }
}
