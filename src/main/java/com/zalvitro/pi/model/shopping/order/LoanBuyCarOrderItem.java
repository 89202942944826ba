/*
 * Plain Gson model for one loan car-purchase order. Each JSON key matches its field name. The
 * getters and setters only read or write the fields and never validate, so status and type keep
 * whatever codes the server sends.
 */
package com.zalvitro.pi.model.shopping.order;

import com.google.gson.annotations.SerializedName;

public class LoanBuyCarOrderItem {
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("ownerName")
    public String ownerName;
    @SerializedName("vehicleType")
    public String vehicleType;
    @SerializedName("loanAmount")
    public int loanAmount;
    @SerializedName("loanMonth")
    public int loanMonth;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public String type;
    @SerializedName("storeName")
    public String storeName;

    /**
     * The public fields and these accessors share the same storage, so a direct field write is
     * seen by the getter.
     */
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
