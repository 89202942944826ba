/*
 * Holds the order id returned after placing an instalment car order.
 */
package com.zalvitro.pi.model.buycar;

import lombok.Data;

/**
 * 分期购车下单结果
 */
@Data
public class InstalmentOrderResponse {
    private String orderId;
}
