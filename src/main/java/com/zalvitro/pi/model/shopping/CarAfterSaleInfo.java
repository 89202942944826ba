/*
 * Holds one vehicle after-sale refund record as Gson reads it, with several fields renamed from
 * their JSON keys. It derives display text for the specification and the refund total from those
 * fields.
 */
package com.zalvitro.pi.model.shopping;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CarAfterSaleInfo implements Serializable {

    // 订单ID
    public String orderId;

    // 退款ID
    public String refundId;

    // 商品图片
    @SerializedName("vehicleUrl")
    public String goodsCover;

    // 商品名称
    @SerializedName("vehicleType")
    public String goodsName;

    // 商品规格
    @SerializedName("vehicleConfiguration")
    public String goodsSpecification;

    // 商品单价
    @SerializedName("fee")
    public BigDecimal goodsFee;

    // 开户银行
    @SerializedName("bankName")
    public String bankAccount;

    // 银行卡号
    @SerializedName("cardNo")
    public String bankCardNo;

    // 收款人姓名
    @SerializedName("userName")
    public String payeeName;

    // 申请时间
    @SerializedName("refundTime")
    public String applyTime;

    // 退款进度操作时间
    @SerializedName("progressTime")
    public String refundTime;

    // 拒绝说明
    @SerializedName("rejectDes")
    public String refundDescribe;

    // 退款状态
    public int refundStatus;

    // 售后数量
    public int refundCount;

    // 售后凭证
    @SerializedName("image")
    public List<String> refundImages;

    /**
     * Swaps each ASCII pipe for the full-width character 丨 for display. replaceAll takes a regex,
     * so the pipe has to be escaped. A null specification gives an empty string.
     */
    public String getCarSpecification() {
        if (goodsSpecification != null) {
            return goodsSpecification.replaceAll("\\|", "丨");
        }
        return "";
    }

    /**
     * Drops one trailing colon and stores the trimmed value back in the field, then doubles each
     * space and puts a space after each colon. For example, "色:红 码:L:" becomes "色: 红  码: L".
     */
    public String getGoodsSpecification() {
        if (goodsSpecification != null) {
            if (goodsSpecification.endsWith(":")) {
                goodsSpecification = goodsSpecification.substring(0, goodsSpecification.length() - 1);
            }
            return goodsSpecification.replaceAll(" ", "  ").replaceAll(":", ": ");
        }
        return "";
    }

    /**
     * Multiplies the unit fee by refundCount; for example, 19.90 × 3 gives 59.70. Building the
     * multiplier from a String keeps the BigDecimal product exact. A missing fee gives zero,
     * whatever the count.
     */
    public BigDecimal getRefundFee() {
        if (goodsFee == null) {
            return BigDecimal.ZERO;
        } else {
            return goodsFee.multiply(new BigDecimal(String.valueOf(refundCount)));
        }
    }
}
