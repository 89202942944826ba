/*
 * Int codes 0 to 7 for the state of an order record: awaiting payment, paid, completed, failed,
 * cancelled, invalid, after-sale and refund.
 */
package com.zalvitro.pi.model.shopping.order.status;

/**
 * The codes here differ from the other status classes, so they must not be mixed. For example,
 * TOBE_PAID is 0 here, 1 in FlowStatus and 2 in GoodsStatus.
 */
public class CarStatus {
    /**
     * 待付款
     */
    public static final int TOBE_PAID = 0;
    /**
     * 已付款
     */
    public static final int PAID = 1;
    /**
     * 已完成
     */
    public static final int COMPLETED = 2;
    /**
     * 失败
     */
    public static final int FAILED = 3;
    /**
     * 取消
     */
    public static final int CANCEL = 4;
    /**
     * 无效
     */
    public static final int INVALID = 5;
    /**
     * 售后
     */
    public static final int AFTER_SALE = 6;
    /**
     * 退款
     */
    public static final int REFUND = 7;
}
