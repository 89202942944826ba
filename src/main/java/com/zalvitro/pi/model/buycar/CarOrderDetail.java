/*
 * Serializable Gson model for a car purchase order, with buyer, vehicle, payment and order-state
 * fields as public members. Getter methods turn its int codes into R.string or R.color values and
 * fall back to a fixed default for codes they don't list. getCarConfiguration rewrites the stored
 * configuration text for display.
 */
package com.zalvitro.pi.model.buycar;

import java.io.Serializable;
import java.math.BigDecimal;

import com.zalvitro.databinding.R;

import com.google.gson.annotations.SerializedName;

public class CarOrderDetail implements Serializable {

    @SerializedName("buyCarCouponCode")
    public String buyCarCouponCode;

    public int afterSaleFlag;

    @SerializedName("certificateNo")
    public String buyerCardNo;  //证件ID

    @SerializedName("certificateType")
    public int buyerCardType;

    @SerializedName("companyCode")
    public String buyerCompanyCode;  //单位代码

    @SerializedName("companyName")
    public String buyerCompanyName;

    @SerializedName("deliveryStore")
    public String buyerDeliveryStore; //提车门店

    @SerializedName("sex")
    public int buyerGender; //买家性别

    @SerializedName("listedCity")
    public String buyerListedCity;

    @SerializedName("ownerName")
    public String buyerName; //买家姓名

    @SerializedName("phone")
    public String buyerPhone; //电话

    @SerializedName("type")
    public int buyerType;   //买家类型 0-个人  1-公司

    @SerializedName("vehicleConfiguration")
    public String carConfiguration; //购买车型的配置

    @SerializedName("vehicleUrl")
    public String carImage; //购买车型的图片

    /**
     * BigDecimal keeps the parsed price and fee digits exactly, with no binary rounding.
     */
    @SerializedName("vehiclePrice")
    public BigDecimal carPrice;

    @SerializedName("vehicleType")
    public String carType;

    public int colorId;  //颜色ID

    public int expireFlag;

    @SerializedName("improveCouponCode")
    public String improveCouponCode;

    @SerializedName("isActiveOrder")
    public int isActiveOrder;

    public String payTime;  //支付时间

    public int payType;

    public String orderId;

    @SerializedName("status")
    public int orderStatus;

    @SerializedName("fee")
    public BigDecimal orderFee;

    @SerializedName("createTime")
    public String orderTime;    //订单创建时间

    @SerializedName("depositTime")
    public int payTimeCountDown;

    public int refundStatus;

    public int signStatus;

    public String storeCode;  //提车门店

    public int styleId;

    /**
     * Codes 0, 1, 2, 4, 5, 6 and 7 each pick a string. Code 3 and any other unlisted code keep the
     * has_finished default, so 3 reads as finished.
     */
    public int getOrderStatusStr() {
        int statusStr = R.string.has_finished;
        switch (orderStatus) {
            case 0:
                statusStr = R.string.waiting_for_payment;
                break;
            case 1://已完成
                statusStr = R.string.has_finished;
                break;
            case 2:
                statusStr = R.string.to_be_delivered;
                break;
            case 4:
                statusStr = R.string.to_be_refunded;
                break;
            case 5:
                statusStr = R.string.has_been_refunded;
                break;
            case 6://取消订单
                statusStr = R.string.order_canceled;
                break;
            case 7:
                statusStr = R.string.to_be_processed;
                break;
            default:
                break;
        }

        return statusStr;
    }

    /**
     * Codes 0 and 6 share color_ffb427; every other status, unknown ones included, gets c_66.
     */
    public int getOrderStatusStrColor() {
        int statusStrColor = R.color.c_66;
        switch (orderStatus) {
            case 0:
            case 6://取消订单
                statusStrColor = R.color.color_ffb427;
                break;
            default:
                break;
        }
        return statusStrColor;
    }

    /**
     * payType 1 and 2 pick the two payment-method strings. With no default branch, 0 or any other
     * value reads as not_paid.
     */
    public int getPaymentPerform() {
        int payStr = R.string.not_paid;
        switch (payType) {
            case 1:
                payStr = R.string.paymentPerform_wechart;
                break;
            case 2:
                payStr = R.string.paymentPerform_ali;
                break;
        }
        return payStr;
    }

    /**
     * Returns an R.string value rather than the raw code: types 1 and 2 map to idCard1 and
     * idCard2, and every other value returns the int literal set first.
     */
    public int getBuyerCardType() {
        int cardStr = 2131689885;
        switch (buyerCardType) {
            case 1:
                cardStr = R.string.idCard1;
                break;
            case 2:
                cardStr = R.string.idCard2;
                break;
        }
        return cardStr;
    }

    /**
     * Returns an R.string value rather than buyerType itself; only 1 yields buyer_type_company and
     * every other code yields buyer_type_person.
     */
    public int getBuyerType() {
        int typeStr = R.string.buyer_type_person;
        switch (buyerType) {
            case 0://个人
                typeStr = R.string.buyer_type_person;
                break;
            case 1://公司
                typeStr = R.string.buyer_type_company;
                break;
        }
        return typeStr;
    }

    /**
     * Only 0 maps to buyer_gender_woman; any other value, unknown codes included, maps to
     * buyer_gender_man.
     */
    public int getBuyerGender() {
        int genderStr;
        switch (buyerGender) {
            case 0://女
                genderStr = R.string.buyer_gender_woman;
                break;
            default://男
                genderStr = R.string.buyer_gender_man;
                break;
        }
        return genderStr;
    }

    public boolean isCompanyBuyer() {
        return buyerType == 1;
    }

    /**
     * Replaces every '|' with '丨' and stores the result back into the field, so the first call
     * changes the object. Later calls find no '|' and return the same text, and null passes
     * through unchanged. The pattern is escaped because a bare | means regex alternation. Example:
     * "A|B" becomes "A丨B".
     */
    public String getCarConfiguration() {
        if (carConfiguration != null) {
            carConfiguration = carConfiguration.replaceAll("\\|", "丨");
        }
        return carConfiguration;
    }
}
