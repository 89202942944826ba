/*
 * Extends the list-row order with shipping, logistics, after-sale and payment details for the
 * detail page. It maps the wider set of payment codes to int constants and tidies the spec text
 * for display.
 */
package com.zalvitro.pi.model.shopping.order;

import com.google.gson.annotations.SerializedName;

public class OrderDetail extends OrderItem {
    public String specification;
    @SerializedName("specificationId")
    public int specificId;

    public String deliveryTime; // 发货时间
    public String payTime; // 支付时间

    // 支付方式
    @SerializedName("perform")
    public String paymentPerform;

    // 物流公司
    public String logisticsName;
    // 物流编号
    public String logisticsNum;

    public int afterSaleStatus;
    public String afterSaleId; // 售后工单编号

    public String shippingAddress;  // 客户收货地址

    @SerializedName("addressId")
    public int shippingAddressId; // 收货地址ID
    @SerializedName("userName")
    public String shippingUser; // 收货人姓名
    @SerializedName("areaInfo")
    public String shippingArea; // 收货地区
    @SerializedName("phoneNumber")
    public String shippingPhone; // 收货人电话

    /**
     * Codes are paired: "1" and "4" share a constant, as do "2" and "5"; "3" and "6" each have
     * their own; null or any other code returns the default.
     */
    public int getPaymentPerform() {
        if (paymentPerform != null) {
            if (paymentPerform.equals("1") || paymentPerform.equals("4")) {
                return 2131690090;
            } else if (paymentPerform.equals("2") || paymentPerform.equals("5")) {
                return 2131690094;
            } else if (paymentPerform.equals("3")) {
                return 2131690091;
            } else if (paymentPerform.equals("6")) {
                return 2131690093;
            }
        }

        return 2131690092;
    }

    /**
     * The trailing colon is stripped from the field itself, so later reads see the shortened
     * value. Example: "Color:Red Size:L:" becomes "Color:Red Size:L", then "Color: Red  Size: L".
     * Null returns "".
     */
    public String getSpecification() {
        if (specification != null) {
            if (specification.endsWith(":")) {
                specification = specification.substring(0, specification.length() - 1);
            }
            return specification.replaceAll(" ", "  ").replaceAll(":", ": ");
        }
        return "";
    }
}
