/*
 * Immutable Gson request body for asking for an SMS verification code. Both fields are final, are
 * set only by the constructor, and the type is marked with @SmsType.
 */
package com.zalvitro.pi.model.sms;

import com.zalvitro.pi.model.annotation.SmsType;

import com.google.gson.annotations.SerializedName;

/**
 * 获取 验证码
 */

public class SmsVerRequest {
    @SerializedName("smsType")
    private final int smsType;
    @SerializedName("phoneNum")
    private final String phoneNum;

    public SmsVerRequest(@SmsType int smsType, String phoneNum) {
        this.smsType = smsType;
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getSmsType() {
        return smsType;
    }


}
