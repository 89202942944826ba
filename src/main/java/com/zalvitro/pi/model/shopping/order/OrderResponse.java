package com.zalvitro.pi.model.shopping.order;

import unnamed.JsonFieldName;

public class OrderResponse {

    @JsonFieldName("orderNo")
    public String orderId;
    @JsonFieldName("aliOrderInfo")
    public String alipayInfo;
    @JsonFieldName("weiOrderInfo")
    public WechatPayInfo wechatPayInfo;

    @JsonFieldName("showPresentMsg")
    public int showPresentMsg; // 是否需要蒙版提示界面
    @JsonFieldName("showCouponStatus")
    public int showCouponStatus; // 是否有隐藏优惠券

    /**
     * Also used by FlowOrderResponse. The JSON keys are the lowercase names of WeChat Pay's app
     * payment request, mapped to camelCase.
     */
    public class WechatPayInfo {
        @JsonFieldName("appid")
        public String appId;
        @JsonFieldName("noncestr")
        public String nonceStr;
        /**
         * "package" is a Java keyword, hence the different field name.
         */
        @JsonFieldName("package")
        public String packageValue;
        @JsonFieldName("partnerid")
        public String partnerId;
        @JsonFieldName("prepayid")
        public String prepayId;
        public String timestamp;
        public String sign;
    }
}
