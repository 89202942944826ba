/*
 * Int codes 0 to 5 for the state of a flow, with COMPLETED at 0. Two distinct codes, 4 and 5, both
 * mean failure, so a test for failure has to check both.
 */
package com.zalvitro.pi.model.shopping.order.status;

public class FlowStatus {
    /**
     * 已完成
     */
    public static final int COMPLETED = 0;
    /**
     * 待付款
     */
    public static final int TOBE_PAID = 1;
    /**
     * 取消
     */
    public static final int CANCEL = 2;
    /**
     * 进行中
     */
    public static final int PROCESS = 3;
    /**
     * 失败
     */
    public static final int FAILED_A = 4;
    /**
     * 失败
     */
    public static final int FAILED_B = 5;
}
