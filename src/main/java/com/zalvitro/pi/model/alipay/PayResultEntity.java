/*
 * Response to an order-creation request, with a status string, a message, orderInfo and order_id,
 * as in the sample in the existing comment.
 */
package com.zalvitro.pi.model.alipay;

public class PayResultEntity {

    /**
     * status : 1
     * message : 生成订单成功
     * orderInfo :
     * order_id : 1823
     */

    private String status;
    private String message;
    /**
     * Typed Object, so its runtime shape depends on what the deserializer produced; callers must
     * inspect or cast it. The sample shows it as an empty value.
     */
    private Object orderInfo;
    private String order_id;

    public String getMessage() {
        return message;
    }

    public Object getOrderInfo() {
        return orderInfo;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderInfo(Object orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
