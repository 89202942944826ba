/*
 * Holds the list of invited users, each with a head image, nickname, phone, registration time,
 * verified flag, head frame and vehicle data. The entries are plain data except getRegTime, which
 * passes the stored time through DateTextUtils.getMMddHHmmTime instead of returning it as stored.
 */
package com.zalvitro.pi.model.invite;

import com.zalvitro.pi.utils.DateTextUtils;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 备注:已经被邀请列表
 */
public class InvitedListResponse implements Serializable {
    /**
     * Null until setList is called.
     */
    private List<InvitedListBean> list;

    public List<InvitedListBean> getList() {
        return list;
    }

    public void setList(List<InvitedListBean> list) {
        this.list = list;
    }

    public static class InvitedListBean implements Serializable {
        private String headImage;
        private String nickName;
        private String tel;
        /**
         * Kept as received; only the getter formats it.
         */
        private String regTime;

        @SerializedName("isVerified")
        private int isVerified;

        @SerializedName("headFrame")
        private String headFrame;

        /**
         * The JSON key autoList fills ownVehicle, held as a single YudoAuto object.
         */
        @SerializedName("autoList")
        private YudoAuto ownVehicle;

        public String getHeadFrame() {
            return headFrame;
        }

        public void setHeadFrame(String headFrame) {
            this.headFrame = headFrame;
        }

        public int getIsVerified() {
            return isVerified;
        }

        public YudoAuto getOwnVehicle() {
            return ownVehicle;
        }

        public void setOwnVehicle(YudoAuto ownVehicle) {
            this.ownVehicle = ownVehicle;
        }

        public void setIsVerified(int isVerified) {
            this.isVerified = isVerified;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Returns the formatted text, not the stored value, so setRegTime followed by getRegTime
         * does not give back the same string, and the formatter runs on every call. What comes
         * back for null or unparseable input depends on DateTextUtils.
         */
        public String getRegTime() {
            return DateTextUtils.getMMddHHmmTime(regTime);
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        /**
         * Two integers read from the JSON keys p1 and p3, each with a getter and setter.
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
    }
}
