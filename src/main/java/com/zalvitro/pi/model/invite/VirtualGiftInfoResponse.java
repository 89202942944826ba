package com.zalvitro.pi.model.invite;

import lombok.Getter;
import lombok.Setter;
import unnamed.JsonFieldName;

/**
 * Lombok generates getters and setters only, with no equals or hashCode.
 */
@Getter
@Setter
public class VirtualGiftInfoResponse {
    @JsonFieldName("status")
    private int status;
    /**
     * 礼物积分
     */
    @JsonFieldName("giftPoint")
    private int giftPoint;
    /**
     * 虚拟礼物类型
     */
    @JsonFieldName("giftType")
    private int giftType;

    @Override
    public String toString() {
        // Output is labelled InvitedGiftInfo rather than the class name.
        return "InvitedGiftInfo{" +
                "giftPoint=" + giftPoint +
                ", status=" + status +
                ", giftType=" + giftType +
                '}';
    }
}
