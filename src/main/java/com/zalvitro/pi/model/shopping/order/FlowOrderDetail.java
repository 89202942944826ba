/*
 * Holds one data-plan order as parsed from JSON and turns its raw fields into display text.
 * getGoodsSpecification builds a label from the month count, the plan data size and the vehicle.
 * getOrderTime formats the epoch timestamp. getPaymentPerform maps the payment code to one of
 * three int constants. No method changes any field.
 */
package com.zalvitro.pi.model.shopping.order;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.goldze.mvvmhabit.utils.CacheUtils;
import com.google.gson.annotations.SerializedName;

public class FlowOrderDetail {
    // 套餐流量
    @SerializedName("flowSize")
    public long mealFlowSize;
    // 套餐月数
    public int mealMonth;
    // 套餐Id
    public String mealId;
    // 支付方式
    @SerializedName("perform")
    public String paymentPerform;
    // 车型
    @SerializedName("carName")
    public String carType;
    // 订单状态
    @SerializedName("status")
    public int orderStatus;
    // 支付倒计时时间
    @SerializedName("time")
    public int payTimeCountDown;

    // 订单金额
    public BigDecimal orderFee;
    // 订单时间
    public long orderTime;
    // 订单编号
    public String orderId;
    // 支付时间
    public String payTime;
    // 车牌号
    public String plateNo;

    /**
     * Any month count other than 6 or 12, including 0, keeps the monthly label.
     */
    public String getGoodsSpecification() {
        String planName = "月套餐";
        if (mealMonth == 6) {
            planName = "半年套餐";
        }
        if (mealMonth == 12) {
            planName = "年套餐";
        }
        // mealFlowSize is multiplied by 1024 before formatting, so the stored size is in units
        // 1024 times larger than the ones getFormatSize takes. Every ".00" is then removed, so a
        // result such as "2.00GB" becomes "2GB".
        String formatSize = CacheUtils.getFormatSize(mealFlowSize * 1024);
        if (formatSize.contains(".00")) formatSize = formatSize.replace(".00", "");
        // A non-empty plate number wins; with a null or empty plate the car type is shown, and a
        // null car type appears as "null".
        return String.format("%s %s %s", planName, formatSize, TextUtils.isEmpty(plateNo) ? carType : plateNo);
    }

    public String getOrderTime() {
        String orderTimeText = "----";
        try {
            // orderTime is read as epoch milliseconds; zero or a negative value keeps the "----"
            // placeholder.
            if (orderTime > 0) {
                orderTimeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(orderTime));
            }
        } catch (Exception ignored) {

        }
        return orderTimeText;
    }

    /**
     * Code "1" and code "2" each return their own constant; null or any other code returns the
     * default.
     */
    public int getPaymentPerform() {
        if (paymentPerform != null) {
            if (paymentPerform.equals("1")) {
                return 2131690090;
            } else if (paymentPerform.equals("2")) {
                return 2131690094;
            }
        }
        return 2131690092;
    }
}
