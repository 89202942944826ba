/*
 * Reply to placing an order. It carries the order number, the Alipay payload string or WeChat
 * parameters, and two int flags for the follow-up screens.
 */
package com.zalvitro.pi.model.shopping.order;

import com.google.gson.annotations.SerializedName;

public class OrderResponse {

    @SerializedName("orderNo")
    public String orderId;
    @SerializedName("aliOrderInfo")
    public String alipayInfo;
    @SerializedName("weiOrderInfo")
    public WechatPayInfo wechatPayInfo;

    @SerializedName("showPresentMsg")
    public int showPresentMsg; // 是否需要蒙版提示界面
    @SerializedName("showCouponStatus")
    public int showCouponStatus; // 是否有隐藏优惠券

    /**
     * Fields are renamed to match the server's lowercase keys; "package" is a Java keyword, so
     * that field is named packageValue.
     */
    public class WechatPayInfo {
        @SerializedName("appid")
        public String appId;
        @SerializedName("noncestr")
        public String nonceStr;
        @SerializedName("package")
        public String packageValue;
        @SerializedName("partnerid")
        public String partnerId;
        @SerializedName("prepayid")
        public String prepayId;
        public String timestamp;
        public String sign;
    }
}
