package com.zalvitro.pi.model.shopping.order;

import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.JsonFieldName;

/**
 * Payment reply for flow orders. It reads the id from "order_id", not "orderNo", and reuses the
 * WeChat payload type from OrderResponse.
 */
public class FlowOrderResponse extends BaseResponse {

    @JsonFieldName("order_id")
    public String orderId;
    @JsonFieldName("aliOrderInfo")
    public String alipayInfo;
    @JsonFieldName("weiOrderInfo")
    public OrderResponse.WechatPayInfo wechatPayInfo;
}
