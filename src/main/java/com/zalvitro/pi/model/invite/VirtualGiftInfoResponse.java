/*
 * Holds a virtual gift's status, point value and type as integers, with Lombok generating the
 * getters and setters.
 */
package com.zalvitro.pi.model.invite;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

@Getter
@Setter
public class VirtualGiftInfoResponse {
    @SerializedName("status")
    private int status;
    /**
     * 礼物积分
     */
    @SerializedName("giftPoint")
    private int giftPoint;
    /**
     * 虚拟礼物类型
     */
    @SerializedName("giftType")
    private int giftType;

    @Override
    public String toString() {
        // Prints under the label InvitedGiftInfo rather than the class name, so logs show that
        // label.
        return "InvitedGiftInfo{" +
                "giftPoint=" + giftPoint +
                ", status=" + status +
                ", giftType=" + giftType +
                '}';
    }
}
