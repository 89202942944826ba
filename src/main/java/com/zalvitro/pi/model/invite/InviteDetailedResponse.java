/*
 * Holds one invite detail record mapped from JSON through Gson names: a status, a gate number, a
 * registration count, and the cover image, type, name and order ID of a gift. Lombok @Data
 * supplies the accessors, equals and hashCode, while toString is written by hand.
 */
package com.zalvitro.pi.model.invite;

import java.io.Serializable;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class InviteDetailedResponse implements Serializable {
    /**
     * Seven ascending public thresholds, from 5 up to 2000.
     */
    public static final int invite_level_1 = 5;
    public static final int invite_level_2 = 50;

    public static final int invite_level_3 = 100;

    public static final int invite_level_4 = 200;

    public static final int invite_level_5 = 500;

    public static final int invite_level_6 = 1000;

    public static final int invite_level_7 = 2000;

    @SerializedName("status")
    private int status;
    @SerializedName("gateNum")
    private int gateNum;
    /**
     * 成功注册条数
     */
    @SerializedName("registerCount")
    private int successNum;
    /**
     * The JSON key coverUrl fills imageUrl, so callers use getImageUrl; in the same way the
     * registerCount key above fills successNum.
     */
    @SerializedName("coverUrl")
    private String imageUrl;
    /**
     * Held as a String here, while the gift classes in the gift package store giftType as an int.
     */
    @SerializedName("giftType")
    private String giftType;
    /**
     * 礼品名称
     */
    @SerializedName("giftName")
    private String giftName;
    /**
     * 礼品对应的OrderID
     */
    @SerializedName("orderId")
    private String orderId;

    @Override
    public String toString() {
        return "InviteDetailedResponse{" +
                "status=" + status +
                ", gateNum=" + gateNum +
                ", successNum=" + successNum +
                ", imageUrl='" + imageUrl + '\'' +
                ", giftType='" + giftType + '\'' +
                ", giftName='" + giftName + '\'' +
                ", orderId=" + orderId +
                '}';
    }
}
