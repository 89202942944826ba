/*
 * Request body for checking an SMS verification code, which Gson reads and writes under the keys
 * given in each @SerializedName. The three-argument constructor takes the user name from
 * UserSession and leaves idCard null. The five-argument constructor takes every value from the
 * caller. Setters let any field be replaced after construction.
 */
package com.zalvitro.pi.model.sms;

import com.zalvitro.pi.model.annotation.SmsType;

import com.google.gson.annotations.SerializedName;
import unnamed.UserSession;

/**
 * 验证手机 验证码
 */

public class SmsCheckRequest {
    /**
     * Stays null unless the five-argument constructor or setIdCard supplies it.
     */
    @SerializedName("idCard")
    private String idCard;
    @SerializedName("smsType")
    private int smsType;
    @SerializedName("phoneNum")
    private String phoneNum;
    @SerializedName("smsVerCode")
    private String smsVerCode;
    @SerializedName("userName")
    private String userName;


    /**
     * The login name is read once, at construction. If the session changes afterwards, the request
     * still carries the name that was current when it was built, until setUserName replaces it.
     */
    public SmsCheckRequest(@SmsType int smsType, String phoneNum, String smsVerCode) {
        this.smsType = smsType;
        this.phoneNum = phoneNum;
        this.smsVerCode = smsVerCode;
        this.userName = UserSession.getLoginName();
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getSmsType() {
        return smsType;
    }

    public String getSmsVerCode() {
        return smsVerCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public void setSmsVerCode(String smsVerCode) {
        this.smsVerCode = smsVerCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Uses the given userName instead of reading UserSession, so the code can be checked against a
     * name other than the logged-in one.
     */
    public SmsCheckRequest(@SmsType int smsType, String phoneNum, String smsVerCode, String userName, String idCard) {
        this.smsType = smsType;
        this.phoneNum = phoneNum;
        this.smsVerCode = smsVerCode;
        this.userName = userName;
        this.idCard = idCard;
    }
}
