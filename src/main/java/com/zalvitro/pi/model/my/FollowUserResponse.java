/*
 * Holds a Gson-decoded list of user entries read from the JSON key "list". Each entry gives
 * display fields, a follow status, a verification flag and a nested object of two ints read from
 * the key "autoList". Every class here implements Serializable, so a decoded response can go
 * through Java serialization as one object graph. The nested types must stay Serializable for that
 * to hold.
 */
package com.zalvitro.pi.model.my;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FollowUserResponse implements Serializable {
    /**
     * Null when the JSON has no "list" key. An empty JSON array gives an empty list, not null, and
     * each element is decoded into a FollowUser.
     */
    @SerializedName("list")
    private List<FollowUser> followUserList;

    public List<FollowUser> getFollowUserList() {
        return followUserList;
    }

    public void setFollowUserList(List<FollowUser> followUserList) {
        this.followUserList = followUserList;
    }

    public static class FollowUser implements Serializable{
        private int followStatus;
        @SerializedName("headFrame")
        private String headFrame;
        private String headImage;
        private int isVerified;
        private String nickName;
        /**
         * The JSON key is "autoList" although the field is ownVehicle, so the field can be renamed
         * freely but the annotation string must keep matching the server key.
         */
        @SerializedName("autoList")
        private YudoAuto ownVehicle;
        private String userId;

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

        public String getUserId() {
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

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * A separate type from the same-shaped YudoAuto classes nested in UserInfoEntity and
         * UserInfoResponse, so values cannot be assigned across them without copying p1 and p3 by
         * hand.
         */
        public static class YudoAuto implements Serializable{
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
