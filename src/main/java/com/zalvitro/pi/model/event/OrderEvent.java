/*
 * Carries an order id with an optional list position and status; the shorter constructors set each
 * missing value to -1, and the hand-written toString takes precedence over Lombok's.
 */
package com.zalvitro.pi.model.event;

import lombok.Data;

/**
 * @description 订单事件
 */
@Data
public class OrderEvent {

    public int position;

    public String orderId;

    public int  status;

    public OrderEvent(int position,String orderId,int status){
        this.position = position;
        this.orderId = orderId;
        this.status = status;
    }

    public OrderEvent(String orderId,int status)
    {
        this.position = -1;
        this.orderId = orderId;
        this.status = status;
    }

    /**
     * Id-only form, e.g. new OrderEvent("A1") gives position -1 and status -1.
     */
    public OrderEvent(String orderId)
    {
        this.position = -1;
        this.orderId = orderId;
        this.status = -1;
    }


    @Override
    public String toString() {
        return "OrderEvent{" +
                "position=" + position +
                ", orderId='" + orderId + '\'' +
                ", status=" + status +
                '}';
    }
}
