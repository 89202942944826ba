/*
 * Gson model for a blacklist response: the JSON key "list" fills a list of BlackUser entries. Each
 * entry holds three long ids, avatar and frame strings, a nickname, an int verification flag and a
 * nested YudoAuto read from "autoList". All three classes implement Serializable because Java
 * serialization of the outer object walks into every nested field, so each nested class must be
 * serializable too.
 */
package com.zalvitro.pi.model.blacklist;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BlackUsers implements Serializable {

    @SerializedName("list")
    private List<BlackUser> blackUsers;

    public List<BlackUser> getBlackUsers() {
        return blackUsers;
    }

    public void setBlackUsers(List<BlackUser> blackUsers) {
        this.blackUsers = blackUsers;
    }

    /**
     * No field has an initializer, so keys absent from the JSON leave the long and int fields at 0
     * and the strings null.
     */
    public static class BlackUser implements Serializable {
        @SerializedName("blackUserId")
        private long blackUserId;

        @SerializedName("headFrame")
        private String headFrame;

        @SerializedName("headImage")
        private String headImage;

        @SerializedName("id")
        private long id;

        @SerializedName("isVerified")
        private int isVerified;

        @SerializedName("nickName")
        private String nickName;

        /**
         * Bound from "autoList" as one object, so the JSON value under that key must be an object
         * rather than an array for Gson to read it.
         */
        @SerializedName("autoList")
        private YudoAuto ownVehicle;

        @SerializedName("userId")
        private long userId;

        public long getBlackUserId() {
            return blackUserId;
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

        public void setBlackUserId(long blackUserId) {
            this.blackUserId = blackUserId;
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
         * Holds two int values, p1 and p3, each read from the JSON key of the same name.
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
