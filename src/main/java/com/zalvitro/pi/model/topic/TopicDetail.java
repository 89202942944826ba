/*
 * Serializable Gson model for one topic's detail. It holds the title, intro, image and avatar
 * data, a flag that controls the share button, a list of related posts and a nested YudoAuto
 * object. The getters and setters store and return values with no checks, so a field missing from
 * the JSON stays null or 0.
 */
package com.zalvitro.pi.model.topic;

import com.zalvitro.pi.model.community.DynamicNewResponse;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * 话题详情
 */

public class TopicDetail implements Serializable {

    /**
     * An int flag rather than a boolean; Gson leaves it 0 when the key is absent.
     */
    @SerializedName("isVerified")
    private int isVerified;
    @SerializedName("headFrame")
    private String headFrame;
    @SerializedName("topicIntro")
    private String topicIntro;
    /**
     * 与话题相关的动态对象
     */
    @SerializedName("list")
    private ArrayList<DynamicNewResponse.DynamicDataNew> list;
    /**
     * 控制分享按钮的显示
     */
    @SerializedName("showBtn")
    private int showBtn;

    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * Gson maps the key autoList into a single YudoAuto object, so the JSON must hold an object
     * under that key, not an array.
     */
    @SerializedName("autoList")
    private YudoAuto ownVehicle;
    @SerializedName("userHeadImage")
    private String userHeadImage;
    @SerializedName("topicTitle")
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
     * Returns the stored list itself, so changes made by the caller change this object. It is null
     * when the JSON had no list.
     */
    public ArrayList<DynamicNewResponse.DynamicDataNew> getList() {
        return list;
    }

    public YudoAuto getOwnVehicle() {
        return ownVehicle;
    }

    /**
     * Returns the raw int flag that decides whether the share button is shown. It is 0 when the
     * key was missing.
     */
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
     * Nested holder for two int values read from the keys p1 and p3. It implements Serializable
     * because TopicDetail is Serializable and holds one in ownVehicle; without that, Java
     * serialization of a TopicDetail with a non-null ownVehicle would throw
     * NotSerializableException.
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
