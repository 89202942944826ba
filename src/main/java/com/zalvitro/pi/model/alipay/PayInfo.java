/*
 * Holds the five string values of a payment request: package id, VIN code, user id, pay type and
 * order id. The constructor sets all five together, and each can be replaced later through its
 * setter. No value is checked or converted.
 */
package com.zalvitro.pi.model.alipay;

public class PayInfo {

    private String pakeageId;
    private String vinCode;
    private String userId;
    private String payType;
    private String orderId;

    /**
     * All five parameters are strings, so passing them in the wrong order still compiles but
     * stores the values in the wrong fields.
     */
    public PayInfo(String pakeageId, String vinCode, String userId, String payType, String orderId) {
        this.pakeageId = pakeageId;
        this.vinCode = vinCode;
        this.userId = userId;
        this.payType = payType;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPakeageId() {
        return pakeageId;
    }

    public String getPayType() {
        return payType;
    }

    public String getUserId() {
        return userId;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPakeageId(String pakeageId) {
        this.pakeageId = pakeageId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }
}
