/*
 * Carries a payment's type and status codes as public fields, with Lombok accessors.
 */
package com.zalvitro.pi.model.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Function 支付结果事件
 */

@Data
@AllArgsConstructor
public class PayResultEvent {
    public int payType;
    public int status;
}
