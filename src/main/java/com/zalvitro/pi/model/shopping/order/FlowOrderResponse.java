/*
 * Payment-start reply that adds the order id and the Alipay or WeChat payloads to the base
 * response, reusing OrderResponse.WechatPayInfo.
 */
package com.zalvitro.pi.model.shopping.order;

import me.goldze.mvvmhabit.http.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class FlowOrderResponse extends BaseResponse {

    @SerializedName("order_id")
    public String orderId;
    @SerializedName("aliOrderInfo")
    public String alipayInfo;
    @SerializedName("weiOrderInfo")
    public OrderResponse.WechatPayInfo wechatPayInfo;
}
