package com.zalvitro.pi.model.topic;

import com.zalvitro.pi.model.community.DynamicNewResponse;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.JsonFieldName;

/**
 * 话题详情
 */

public class TopicDetail implements Serializable {

    @JsonFieldName("isVerified")
    private int isVerified;
    @JsonFieldName("headFrame")
    private String headFrame;
    @JsonFieldName("topicIntro")
    private String topicIntro;
    /**
     * 与话题相关的动态对象
     */
    @JsonFieldName("list")
    private ArrayList<DynamicNewResponse.DynamicDataNew> list;
    /**
     * 控制分享按钮的显示
     */
    @JsonFieldName("showBtn")
    private int showBtn;

    @JsonFieldName("imgUrl")
    private String imgUrl;
    /**
     * The JSON key is "autoList" while the field is ownVehicle, so a rename of the field must keep
     * the annotation value. It is null until set.
     */
    @JsonFieldName("autoList")
    private YudoAuto ownVehicle;
    @JsonFieldName("userHeadImage")
    private String userHeadImage;
    @JsonFieldName("topicTitle")
    private String topicTitle;

    public String getHeadFrame() {
        return headFrame;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsVerified() {
        return isVerified;
    }

    /**
     * Returns the stored list itself, so callers that change it change this object's contents.
     */
    public ArrayList<DynamicNewResponse.DynamicDataNew> getList() {
        return list;
    }

    public YudoAuto getOwnVehicle() {
        return ownVehicle;
    }

    public int getShowBtn() {
        return showBtn;
    }

    public String getTopicIntro() {
        return topicIntro;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setHeadFrame(String headFrame) {
        this.headFrame = headFrame;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setList(ArrayList<DynamicNewResponse.DynamicDataNew> list) {
        this.list = list;
    }

    public void setOwnVehicle(YudoAuto ownVehicle) {
        this.ownVehicle = ownVehicle;
    }

    public void setShowBtn(int showBtn) {
        this.showBtn = showBtn;
    }

    public void setTopicIntro(String topicIntro) {
        this.topicIntro = topicIntro;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    /**
     * Static nested class, so it holds no reference to an outer TopicDetail. It is serializable
     * because TopicDetail keeps it in a field.
     */
    public static class YudoAuto implements Serializable {
        @JsonFieldName("p1")
        private int p1;
        @JsonFieldName("p3")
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
