package com.zalvitro.pi.model.shopping.order;

import unnamed.JsonFieldName;

/**
 * Holder for a loan car-purchase order row. Each getter and setter only reads or writes its own
 * field, with no checks.
 */
public class LoanBuyCarOrderItem {
    @JsonFieldName("orderId")
    public String orderId;
    @JsonFieldName("ownerName")
    public String ownerName;
    @JsonFieldName("vehicleType")
    public String vehicleType;
    /**
     * Amount and months are ints and stay 0 when not set.
     */
    @JsonFieldName("loanAmount")
    public int loanAmount;
    @JsonFieldName("loanMonth")
    public int loanMonth;
    @JsonFieldName("status")
    public int status;
    @JsonFieldName("type")
    public String type;
    @JsonFieldName("storeName")
    public String storeName;

    public int getLoanAmount() {
        return loanAmount;
    }

    public int getLoanMonth() {
        return loanMonth;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getType() {
        return type;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setLoanAmount(int loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanMonth(int loanMonth) {
        this.loanMonth = loanMonth;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
