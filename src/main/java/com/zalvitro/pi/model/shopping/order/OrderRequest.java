/*
 * Serializable request body for placing a goods order, with JSON keys renamed to the server's
 * names.
 */
package com.zalvitro.pi.model.shopping.order;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OrderRequest implements Serializable {

    @SerializedName("goodId")
    public long goodsId; //商品ID
    @SerializedName("specificationId")
    public long specificId; //商品规格ID
    @SerializedName("goodCount")
    public long goodsCount; //购买数量
    public long addressId; //收货地址ID
    public int payType; // 支付方式
    public String orderId; // 订单ID

    @SerializedName("point")
    // 使用积分数量
    public long points;

    /**
     * An int flag, not a boolean, so the server receives a number.
     */
    @SerializedName("pointDeductionFlag")
    // 是否使用积分抵扣
    public int pointsFlag;
}
