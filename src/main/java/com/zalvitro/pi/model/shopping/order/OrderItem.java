/*
 * Base order row shared by goods and data-plan orders. orderType picks the branch: 1 for plan
 * orders, 0 for normal goods. Status text and cover image follow that branch, and fee and points
 * getters give safe display values.
 */
package com.zalvitro.pi.model.shopping.order;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.math.BigDecimal;

import me.goldze.mvvmhabit.utils.ImageUtils;

import com.google.gson.annotations.SerializedName;

public class OrderItem implements Serializable {
    // 订单编号
    public String orderId;
    // 订单类型
    public int orderType;
    // 订单状态
    public int orderStatus;

    /**
     * Kept for JSON parsing; status and orderStatus drive the logic below.
     */
    @Deprecated
    // 发货状态
    public int deliverStatus;
    /**
     * Read for plan orders and by getOrderStatusColor; normal goods use orderStatus.
     */
    public int status;

    // 商品ID
    @SerializedName("goodId")
    public long goodsId;
    /**
     * Filled from "orderPoint" or, failing that, "pointCount".
     */
    @SerializedName(alternate = "pointCount", value = "orderPoint")
    public long orderPoints;

    // 订单时间
    public String orderTime;
    // 商品封面URL
    @SerializedName("image")
    public String[] goodsCover;
    // 商品名
    @SerializedName("goodName")
    public String goodsName;
    // 商品所需积分
    @SerializedName("payPoints")
    public int goodsPoints;
    // 商品售金
    @SerializedName("realPrice")
    public BigDecimal goodsFee;
    // 订单金额
    @SerializedName(alternate = "goodFee", value = "orderFee")
    public BigDecimal orderFee;
    // 商品数量
    @SerializedName("goodCount")
    public int goodsCount;

    // 物流编号
    public String shipmentNum;

    // 支付倒计时时间
    @SerializedName("time")
    public int payTimeCountDown;

    public boolean isFlowGoods() {
        return orderType == 1;
    }

    public boolean isNormalGoods() {
        return orderType == 0;
    }

    /**
     * Plan orders switch on status and goods orders on orderStatus. Some constants are shared, for
     * example plan status 1 and goods orderStatus 2 give the same value. Unknown codes in either
     * branch return the default.
     */
    public int getOrderStatusStrResId() {
        if (isFlowGoods()) {
            switch (status) {
                case 0:
                case 3:
                    return 2131690067;
                case 1:
                    return 2131690074;
                case 2:
                    return 2131690065;
                case 4:
                case 5:
                    return 2131690068;
                default:
                    return 2131690070;
            }
        }

        switch (orderStatus) {
            case 2:
                return 2131690074;
            case 3:
                return 2131690076;
            case 4:
                return 2131690075;
            case 5:
                return 2131690067;
            case 6:
                return 2131690064;
            case 7:
                return 2131690065;
            case 8:
                return 2131690068;
            case 9:
                return 2131690072;
            case 10:
                return 2131690071;
            default: {
                return 2131690070;
            }
        }
    }

    /**
     * Either field can trigger the highlight constant, even on the branch that does not use it.
     */
    public int getOrderStatusColor() {
        if (status == 1 || orderStatus == 2) return 2131099966;
        return 2131099686;
    }

    public String getGoodsCover() {
        // Only the first cover is used; it returns "" when the ObjectUtils.isEmpty check passes.
        return !ObjectUtils.isEmpty(goodsCover) ? goodsCover[0] : "";
    }

    /**
     * An orderType other than 0 or 1 leaves the ImageView unchanged.
     */
    public void loadGoodsCover(Context context, ImageView imageView) {
        // 流量商品使用统一固定图片
        if (isFlowGoods()) {
            imageView.setImageResource(2131558615);
        } else if (isNormalGoods()) {
            ImageUtils.loadCover(context, getGoodsCover(), imageView);
        }
    }

    /**
     * Never returns null; a missing amount reads as zero.
     */
    public BigDecimal getOrderFee() {
        return orderFee == null ? BigDecimal.ZERO : orderFee;
    }

    /**
     * Positive points are shown as a deduction, for example 30 becomes "-30". Zero or negative
     * values give "0".
     */
    public String getOrderPointsString() {
        if (orderPoints > 0) return "-" + orderPoints;
        return "0";
    }
}
