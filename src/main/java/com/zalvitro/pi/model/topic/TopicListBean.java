package com.zalvitro.pi.model.topic;

import java.io.Serializable;

import unnamed.JsonFieldName;

/**
 * 话题广场内容
 */

public class TopicListBean implements Serializable {


    /**
     * The counts are plain ints, so a missing value reads as 0 and cannot be told apart from a
     * real zero count.
     */
    @JsonFieldName("discussCount")
    private int discussCount;
    /**
     * Topic ids are long, and TopicObject.id uses the same type, so the two can be assigned
     * without narrowing.
     */
    @JsonFieldName("id")
    private long id;
    @JsonFieldName("imgUrl")
    private String imgUrl;
    /**
     * isShowCount and isTop are ints rather than booleans. Keep them as int so the JSON numbers
     * map to them directly.
     */
    @JsonFieldName("isShowCount")
    private int isShowCount;
    /**
     * 是否置顶
     */
    @JsonFieldName("isTop")
    private int isTop;
    @JsonFieldName("readCount")
    private int readCount;
    @JsonFieldName("topicTitle")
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
