package com.zalvitro.pi.model.shopping.order.status;

/**
 * 售后进度状态
 */

public class AfterSaleProgressStatus {
    /**
     * 直接退款
     */
    public static final int DIRECT_REFUND = 1;
    /**
     * 已撤销申请
     */
    public static final int REVOKED = 2;
    /**
     * 已同意申请
     */
    public static final int AGREED = 3;
    /**
     * 填写快递单号
     */
    public static final int FILL_IN_SHIPMENT = 4;
    /**
     * 确认退款
     */
    public static final int CONFIRM_REFUND = 5;
    /**
     * 拒绝退款
     */
    public static final int DENIED_REFUND = 6;
    /**
     * 超时未发货退款
     */
    public static final int SHIPMENT_DEADLINE = 7;
}
