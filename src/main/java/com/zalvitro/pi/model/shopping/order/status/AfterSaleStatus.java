/*
 * Int codes for the state of an after-sale request, numbered 0 to 6 with no gaps. Being plain int
 * constants rather than an enum, they get no type checking, so any int can be passed where one is
 * expected.
 */
package com.zalvitro.pi.model.shopping.order.status;

public class AfterSaleStatus {
    /**
     * 已申请
     */
    public static final int APPLIED = 0;
    /**
     * 申请无效
     */
    public static final int INVALID = 1;
    /**
     * 已同意这个申请
     */
    public static final int AGREED = 2;
    /**
     * 已填写发货单
     */
    public static final int COMPLETED_SHIPMENT = 3;
    /**
     * 申请拒绝
     */
    public static final int REJECTED = 4;
    /**
     * 已撤销
     */
    public static final int REVOKED = 5;
    /**
     * 售后完成
     */
    public static final int COMPLETED = 6;
}
