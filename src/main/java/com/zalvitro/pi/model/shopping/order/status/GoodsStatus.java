/*
 * Int codes for the state of a goods order. The values skip 1 and are not declared in numeric
 * order: PAID is 0, TOBE_PAID 2, TOBE_SEND 3, TOBE_RECEIVED 4, COMPLETED 5, and the rest run from
 * 6 to 10. Range comparisons therefore do not follow the order of the fields.
 */
package com.zalvitro.pi.model.shopping.order.status;

public class GoodsStatus {
    /**
     * 已付款
     */
    public static final int PAID = 0;
    /**
     * 已完成
     */
    public static final int COMPLETED = 5;
    /**
     * 待付款
     */
    public static final int TOBE_PAID = 2;
    /**
     * 待发货
     */
    public static final int TOBE_SEND = 3;
    /**
     * 待收货
     */
    public static final int TOBE_RECEIVED = 4;

    /**
     * 售后
     */
    public static final int AFTER_SALE = 6;

    /**
     * 已取消
     */
    public static final int CANCEL = 7;
    /**
     * 已失败
     */
    public static final int FAILED = 8;
    /**
     * 进行中
     */
    public static final int PROCESS = 9;
    /**
     * 支付处理中
     */
    public static final int PAYING = 10;
}
