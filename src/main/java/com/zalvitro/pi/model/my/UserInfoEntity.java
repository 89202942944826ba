/*
 * Carries a user profile as decoded by Gson: identity, contact and address text, counts, several
 * int status flags, a list of message strings, a list of VehicleInfoEntity records and a nested
 * two-int object under "autoList". Every field names its JSON key with @SerializedName, so Java
 * names can change freely but the annotation strings must match the server keys. The one derived
 * value is isBindWx, which reads the int stored from "isBundWx". Absent int keys decode as 0, and
 * absent strings or lists as null.
 */
package com.zalvitro.pi.model.my;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserInfoEntity {

    @SerializedName("address")
    private String address;
    /**
     * Age is held as a String, so Gson stores a numeric JSON value as its text. For example, 30
     * becomes "30", and any arithmetic needs a parse first.
     */
    @SerializedName("age")
    private String age;
    @SerializedName("area")
    private String area;
    @SerializedName("area2")
    private String area2;
    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("carArea")
    private String carArea;
    @SerializedName("emergencyContact")
    private String emergencyContact;
    @SerializedName("emergencyContactInfo")
    private String emergencyContactInfo;
    /**
     * Counts are int; a JSON number outside int range makes Gson throw rather than clamp or wrap.
     */
    @SerializedName("fans")
    private int fans;
    @SerializedName("follows")
    private int follows;
    @SerializedName("gender")
    private int gender;
    @SerializedName("headFrame")
    private String headFrame;
    @SerializedName("hobby")
    private String hobby;
    /**
     * Held as one String even though the key ends in "List"; this class does not split it into
     * titles.
     */
    @SerializedName("hobbyTitleList")
    private String hobbyTitleList;
    @SerializedName("idCard")
    private String idCard;
    /**
     * Like hobbyTitleList, one String that this class does not split.
     */
    @SerializedName("industryTitleList")
    private String industryTitleList;
    @SerializedName("isActive")
    private int isActive;
    @SerializedName("isShowLikeRecords")
    private int isShowLikeRecords;
    @SerializedName("isVerified")
    private int isVerified;
    @SerializedName("likes")
    private int likes;
    @SerializedName("loginName")
    private String loginName;
    @SerializedName("myInsurance")
    private String myInsurance;

    @SerializedName("newFans")
    private int newFans;

    @SerializedName("nickName")
    private String nickName;
    /**
     * Read from "autoList" into a single YudoAuto object. This nested type is distinct from the
     * like-named ones in FollowUserResponse and UserInfoResponse.
     */
    @SerializedName("autoList")
    private YudoAuto ownVehicle;

    @SerializedName("phoneNum")
    private String phoneNum;
    @SerializedName("regStatus")
    private int regStatus;
    /**
     * Null when the key is absent, so iteration needs a null check; an empty JSON array gives an
     * empty list.
     */
    @SerializedName("showMsg")
    private List<String> showMsg;
    @SerializedName("showStatus")
    private int showStatus;
    @SerializedName("signature")
    private String signature;
    @SerializedName("tariffCenter")
    private String tariffCenter;
    @SerializedName("tariffCenterNew")
    private String tariffCenterNew;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("vehicleInfoList")
    private List<VehicleInfoEntity> vehicleInfoList;
    @SerializedName("verifyComment")
    private String verifyComment;

    @SerializedName("vinCode")
    private String vinCode;

    /**
     * The Java name differs from the JSON key "isBundWx"; only the annotation decides which key
     * fills it.
     */
    @SerializedName("isBundWx")
    private int wxBindFlag;//是否绑定微信

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getArea2() {
        return area2;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCarArea() {
        return carArea;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getEmergencyContactInfo() {
        return emergencyContactInfo;
    }

    public int getFans() {
        return fans;
    }

    public int getFollows() {
        return follows;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadFrame() {
        return headFrame;
    }

    public String getHobby() {
        return hobby;
    }

    public String getHobbyTitleList() {
        return hobbyTitleList;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIndustryTitleList() {
        return industryTitleList;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsShowLikeRecords() {
        return isShowLikeRecords;
    }



    public int getIsVerified() {
        return isVerified;
    }

    public int getLikes() {
        return likes;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMyInsurance() {
        return myInsurance;
    }

    public int getNewFans() {
        return newFans;
    }

    public String getNickName() {
        return nickName;
    }

    public YudoAuto getOwnVehicle() {
        return ownVehicle;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getRegStatus() {
        return regStatus;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this object.
     */
    public List<String> getShowMsg() {
        return showMsg;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getSignature() {
        return signature;
    }

    public String getTariffCenter() {
        return tariffCenter;
    }

    public String getTariffCenterNew() {
        return tariffCenterNew;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public List<VehicleInfoEntity> getVehicleInfoList() {
        return vehicleInfoList;
    }

    public String getVerifyComment() {
        return verifyComment;
    }

    public String getVinCode() {
        return vinCode;
    }

    /**
     * Returns the raw int; isBindWx is the boolean view of the same field.
     */
    public int getWxBindFlag() {
        return wxBindFlag;
    }

    //isBundWx 是否绑定微信 1是
    public boolean isBindWx(){
        // True only for exactly 1. A missing key leaves 0 and gives false, and any other value
        // such as 2 or -1 also gives false.
        return wxBindFlag == 1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setArea2(String area2) {
        this.area2 = area2;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCarArea(String carArea) {
        this.carArea = carArea;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setEmergencyContactInfo(String emergencyContactInfo) {
        this.emergencyContactInfo = emergencyContactInfo;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadFrame(String headFrame) {
        this.headFrame = headFrame;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setHobbyTitleList(String hobbyTitleList) {
        this.hobbyTitleList = hobbyTitleList;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIndustryTitleList(String industryTitleList) {
        this.industryTitleList = industryTitleList;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsShowLikeRecords(int isShowLikeRecords) {
        this.isShowLikeRecords = isShowLikeRecords;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMyInsurance(String myInsurance) {
        this.myInsurance = myInsurance;
    }

    public void setNewFans(int newFans) {
        this.newFans = newFans;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnVehicle(YudoAuto ownVehicle) {
        this.ownVehicle = ownVehicle;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRegStatus(int regStatus) {
        this.regStatus = regStatus;
    }

    public void setShowMsg(List<String> showMsg) {
        this.showMsg = showMsg;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTariffCenter(String tariffCenter) {
        this.tariffCenter = tariffCenter;
    }

    public void setTariffCenterNew(String tariffCenterNew) {
        this.tariffCenterNew = tariffCenterNew;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Stores the passed list reference without copying, so later changes to that list are visible
     * here.
     */
    public void setVehicleInfoList(List<VehicleInfoEntity> vehicleInfoList) {
        this.vehicleInfoList = vehicleInfoList;
    }

    public void setVerifyComment(String verifyComment) {
        this.verifyComment = verifyComment;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    /**
     * Setting 1 makes isBindWx return true; any other value makes it return false.
     */
    public void setWxBindFlag(int wxBindFlag) {
        this.wxBindFlag = wxBindFlag;
    }

    /**
     * Serializable although the outer class is not, so it alone can go through Java serialization.
     * p1 and p3 are ints keyed "p1" and "p3" and default to 0.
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
