/*
 * Gson model for a service appointment with display helpers for the status color and label.
 */
package com.zalvitro.pi.model.shopping.order;

import com.google.gson.annotations.SerializedName;

public class ServiceOrderItem {
    @SerializedName("id")
    public String orderId;

    @SerializedName("appointmentStatus")
    public int orderStatus;

    @SerializedName("appointmentAddress")
    public String storeAddress; // 预约门店地址

    public String appointmentTime; // 预约时间
    public String appointmentCarNo; // 预约车牌号
    public String receptionist; // 接待人员
    public String receptionistPhone; // 接待人员电话

    /**
     * Status 2 selects the highlight constant; any other status keeps the default.
     */
    public int getOrderStatusStrColor() {
        int color = 2131099811;
        if (orderStatus == 2) color = 2131099966;
        return color;
    }

    /**
     * Returns the same constant whatever orderStatus holds.
     */
    public int getOrderStatusStr() {
        return 2131690070;
    }
}
