/*
 * Serializable Gson model for one entry in a topic list: id, title, image, read and discuss
 * counts, and two int flags, isTop and isShowCount. The getters and setters pass values through
 * with no checks.
 */
package com.zalvitro.pi.model.topic;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 话题广场内容
 */

public class TopicListBean implements Serializable {


    @SerializedName("discussCount")
    private int discussCount;
    /**
     * A long, so ids beyond the int range still fit. Gson leaves it 0 when the key is missing.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * This field and isTop are ints, not booleans, and read as 0 when their keys are absent from
     * the JSON.
     */
    @SerializedName("isShowCount")
    private int isShowCount;
    /**
     * 是否置顶
     */
    @SerializedName("isTop")
    private int isTop;
    /**
     * The counts are ints that stay 0 when the key is missing.
     */
    @SerializedName("readCount")
    private int readCount;
    @SerializedName("topicTitle")
    private String topicTitle;

    public int getDiscussCount() {
        return discussCount;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsShowCount() {
        return isShowCount;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsShowCount(int isShowCount) {
        this.isShowCount = isShowCount;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }
}
