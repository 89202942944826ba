/*
 * Immutable Gson request body that sends an SMS code together with the login name and this
 * device's type, product and model, all captured once in the constructor.
 */
package com.zalvitro.pi.model.sms;

import com.zalvitro.pi.utils.DeviceUtils;

import com.google.gson.annotations.SerializedName;
import unnamed.UserSession;

/**
 * 信任设备请求
 */

public class TrustDeviceRequest {
    @SerializedName("checkName")
    private final String checkName;
    @SerializedName("deviceModel")
    private final String deviceModel;
    @SerializedName("deviceName")
    private final String deviceName;
    @SerializedName("deviceType")
    private final int deviceType;
    @SerializedName("smsVerCode")
    private final String smsVerCode;

    /**
     * Every value is read when the object is built, not when it is sent. The field deviceName is
     * filled from DeviceUtils.getDeviceProduct, so the JSON key deviceName carries the product
     * value.
     */
    public TrustDeviceRequest(String smsVerCode) {
        this.checkName = UserSession.getLoginName();
        this.smsVerCode = smsVerCode;
        this.deviceType = DeviceUtils.getDeviceType();
        this.deviceName = DeviceUtils.getDeviceProduct();
        this.deviceModel = DeviceUtils.getDeviceModel();
    }

    public String getCheckName() {
        return checkName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getSmsVerCode() {
        return smsVerCode;
    }
}
