/*
 * Carries an after-sale change for one order: an OrderDetail, a new status, or just the id; status
 * -1 means no status was given, and orderDetail is null unless passed.
 */
package com.zalvitro.pi.model.event;

import com.zalvitro.pi.model.shopping.order.OrderDetail;

import lombok.Data;

@Data
public class AfterSaleEvent
{
    public String orderId;

    public int status;

    public OrderDetail orderDetail;

    public AfterSaleEvent(String orderId, OrderDetail orderDetail)
    {
        this.orderId = orderId;
        this.status = -1;
        this.orderDetail = orderDetail;
    }

    public AfterSaleEvent(String orderId, int status)
    {
        this.orderId = orderId;
        this.status = status;
        this.orderDetail = null;
    }

    public AfterSaleEvent(String orderId)
    {
        this.orderId = orderId;
        this.status = -1;
    }
}
