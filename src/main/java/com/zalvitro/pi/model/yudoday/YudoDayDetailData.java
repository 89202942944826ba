/*
 * Models one event's detail as received in JSON, with Gson mapping keys to fields by name except
 * where @SerializedName gives another key. The top class holds the event's text and numeric codes
 * plus a list of signed-up users. Each user entry carries profile fields and one nested vehicle
 * record whose two integer codes summarize ownership. Getters and setters only store and return
 * values. All three classes implement Serializable, so the nested user and vehicle objects don't
 * stop the detail object from being serialized.
 */
package com.zalvitro.pi.model.yudoday;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 悠度日详情
 */

public class YudoDayDetailData implements Serializable{

    /**
     * coverUrl : 图片地址
     * createTime : 创建时间
     * currentTime : 当前时间
     * eventAddress : 地点
     * eventDetail : 详情地址
     * eventEndTime : 结束日期
     * eventGate : 门槛
     * eventIntro : 简介
     * eventName : 标题
     * eventPayPoint : 报名费用
     * eventStartTime : 开始日期
     * eventTips : 征集条件
     * eventType : 活动类型
     * id : ID
     * signUpStatus : 报名状态
     * signUpUserList : 报名用户
     * sponsor : 赞助商
     * sponsorAvatar : 赞助商logo
     * status : 状态
     */

    private String coverUrl;
    /**
     * Times are kept as raw strings exactly as received; unlike the list model, this class does
     * not reformat them in its getters.
     */
    private String createTime;
    private String currentTime;
    private String eventAddress;
    private String eventDetail;
    private String eventEndTime;
    /**
     * eventGate, eventPayPoint, eventType, signUpStatus and status are primitive ints, so a key
     * missing from the JSON leaves them at 0 rather than null, and code reading them cannot tell
     * an absent value from a real 0.
     */
    private int eventGate;
    private String eventIntro;
    private String eventName;
    private int eventPayPoint;
    private String eventStartTime;
    private String eventTips;
    private int eventType;
    /**
     * id is text here while each user's userId is a long, so the two cannot be compared without
     * conversion.
     */
    private String id;
    private int signUpStatus;
    private String sponsor;
    private String sponsorAvatar;
    private int status;
    /**
     * Holds the list reference as given; it is null when the JSON has no signUpUserList key, and
     * an empty JSON array yields an empty list.
     */
    private List<SignUpUserListBean> signUpUserList;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getEventAddress() {
        return eventAddress;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public String getEventEndTime() {
        return eventEndTime;
    }

    public int getEventGate() {
        return eventGate;
    }

    public String getEventIntro() {
        return eventIntro;
    }

    public String getEventName() {
        return eventName;
    }

    public int getEventPayPoint() {
        return eventPayPoint;
    }

    public String getEventStartTime() {
        return eventStartTime;
    }

    public String getEventTips() {
        return eventTips;
    }

    public int getEventType() {
        return eventType;
    }

    public String getId() {
        return id;
    }

    public int getSignUpStatus() {
        return signUpStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object.
     */
    public List<SignUpUserListBean> getSignUpUserList() {
        return signUpUserList;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getSponsorAvatar() {
        return sponsorAvatar;
    }

    public int getStatus() {
        return status;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setEventAddress(String eventAddress) {
        this.eventAddress = eventAddress;
    }

    public void setEventDetail(String eventDetail) {
        this.eventDetail = eventDetail;
    }

    public void setEventEndTime(String eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public void setEventGate(int eventGate) {
        this.eventGate = eventGate;
    }

    public void setEventIntro(String eventIntro) {
        this.eventIntro = eventIntro;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventPayPoint(int eventPayPoint) {
        this.eventPayPoint = eventPayPoint;
    }

    public void setEventStartTime(String eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public void setEventTips(String eventTips) {
        this.eventTips = eventTips;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSignUpStatus(int signUpStatus) {
        this.signUpStatus = signUpStatus;
    }

    public void setSignUpUserList(List<SignUpUserListBean> signUpUserList) {
        this.signUpUserList = signUpUserList;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setSponsorAvatar(String sponsorAvatar) {
        this.sponsorAvatar = sponsorAvatar;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One signed-up user as nested in the detail JSON; it is static, so it can be created on its
     * own without an enclosing YudoDayDetailData instance.
     */
    public static class SignUpUserListBean implements Serializable{
        /**
         * followStatus : 关注状态
         * headFrame : 头像框地址
         * headImage : 头像地址
         * isVerified : 认证状态
         * nickName : 昵称
         * ownVehicle : 车辆信息
         * userId : 用户ID
         */

        private int followStatus;
        /**
         * The annotation names the same key as the field, so mapping matches Gson's default by
         * field name.
         */
        @SerializedName("headFrame")
        private String headFrame;
        private String headImage;
        /**
         * isVerified and followStatus are int codes whose meanings are not defined in this class;
         * absent keys read as 0.
         */
        private int isVerified;
        private String nickName;
        /**
         * Gson reads the JSON key autoList into this field, which is one YudoAuto object, so that
         * key must hold a single object with p1 and p3.
         */
        @SerializedName("autoList")
        private YudoAuto ownVehicle;
        /**
         * A long, so user IDs beyond the int range fit; a missing key leaves 0.
         */
        private long userId;

        public int getFollowStatus() {
            return followStatus;
        }

        public String getHeadFrame() {
            return headFrame;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getIsVerified() {
            return isVerified;
        }

        public String getNickName() {
            return nickName;
        }

        public YudoAuto getOwnVehicle() {
            return ownVehicle;
        }

        public long getUserId() {
            return userId;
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

        public void setIsVerified(int isVerified) {
            this.isVerified = isVerified;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOwnVehicle(YudoAuto ownVehicle) {
            this.ownVehicle = ownVehicle;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * Vehicle summary for one user, reduced to two integer codes.
         */
        public static class YudoAuto implements Serializable{
            /**
             * p1 : 0-暂无摩托车，1-有/摩 2-有/行 3-有/摩+行
             * p3 : 0-暂无车辆 1-有/车
             */

            @SerializedName("p1")
            private int p1;
            /**
             * Since missing keys leave the int at 0, a response without p3 reads the same as the
             * documented code for no car, and likewise a missing p1 reads as no motorcycle.
             */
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
