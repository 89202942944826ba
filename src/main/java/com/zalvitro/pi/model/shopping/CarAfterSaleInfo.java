package com.zalvitro.pi.model.shopping;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import unnamed.JsonFieldName;

public class CarAfterSaleInfo implements Serializable {

    // 订单ID
    public String orderId;

    // 退款ID
    public String refundId;

    // 商品图片
    @JsonFieldName("vehicleUrl")
    public String goodsCover;

    // 商品名称
    @JsonFieldName("vehicleType")
    public String goodsName;

    // 商品规格
    @JsonFieldName("vehicleConfiguration")
    public String goodsSpecification;

    // 商品单价
    @JsonFieldName("fee")
    public BigDecimal goodsFee;

    // 开户银行
    @JsonFieldName("bankName")
    public String bankAccount;

    // 银行卡号
    @JsonFieldName("cardNo")
    public String bankCardNo;

    // 收款人姓名
    @JsonFieldName("userName")
    public String payeeName;

    // 申请时间
    @JsonFieldName("refundTime")
    public String applyTime;

    // 退款进度操作时间
    @JsonFieldName("progressTime")
    public String refundTime;

    // 拒绝说明
    @JsonFieldName("rejectDes")
    public String refundDescribe;

    // 退款状态
    public int refundStatus;

    // 售后数量
    public int refundCount;

    // 售后凭证
    @JsonFieldName("image")
    public List<String> refundImages;

    /**
     * Spec text with every ASCII bar replaced by the full-width 丨; empty string when unset.
     */
    public String getCarSpecification() {
        if (goodsSpecification != null) {
            return goodsSpecification.replaceAll("\\|", "丨");
        }
        return "";
    }

    /**
     * Drops one trailing colon and writes that back to the field, then doubles spaces and pads
     * colons, e.g. "a:b c:" gives "a: b  c".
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
     * Unit fee times refund count, e.g. 12.50 × 3 = 37.50; zero when the fee is missing.
     */
    public BigDecimal getRefundFee() {
        if (goodsFee == null) {
            return BigDecimal.ZERO;
        } else {
            return goodsFee.multiply(new BigDecimal(String.valueOf(refundCount)));
        }
    }
}
