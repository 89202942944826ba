/*
 * Serializable Gson model for an instalment purchase order. It holds the buyer's name and phone,
 * city, store and wanted delivery time, the vehicle's type, configuration, image and price, and
 * the loan and audit figures. Fields are public and also have getters and setters. Three getters
 * do more than return a field: getDownPaymentPercentString and getStatusString turn int codes into
 * fixed Chinese display text, and getVehicleConfiguration rewrites the stored configuration
 * string.
 */
package com.zalvitro.pi.model.buycar;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class InstalmentOrderDetail implements Serializable {

    /**
     * The audit fields sit beside downPayment, loanMonth and installmentPayment as separate
     * values, and nothing here compares the two sets.
     */
    @SerializedName("auditLoanNum")
    public int auditLoanNum;

    @SerializedName("auditMonthPayment")
    public int auditMonthPayment;

    @SerializedName("auditPayment")
    public int auditPayment;

    @SerializedName("city")
    public String city;

    @SerializedName("deliveryStore")
    public String deliveryStore;

    @SerializedName("deliveryTime")
    public String deliveryTime;  //想购时间

    /**
     * All money amounts here are whole ints, unlike the BigDecimal prices in CarOrderDetail.
     */
    @SerializedName("downPayment")
    public int downPayment;

    @SerializedName("downPaymentPercent")
    public int downPaymentPercent;

    @SerializedName("downPaymentType")
    public int downPaymentType;

    @SerializedName("installmentPayment")
    public int installmentPayment;

    @SerializedName("loanAmount")
    public int loanAmount;

    @SerializedName("loanMonth")
    public int loanMonth;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("ownerName")
    public String ownerName;  //买家真实姓名

    @SerializedName("phone")
    public String phone;

    @SerializedName("publishTime")
    public String publishTime;  //下单时间

    /**
     * Read by getStatusString, where 0 and 1 are the only codes with their own text.
     */
    @SerializedName("status")
    public int status;  //订单状态

    @SerializedName("vehicleConfiguration")
    public String vehicleConfiguration;

    /**
     * An int, so it holds a whole amount and the JSON value must fit in int range.
     */
    @SerializedName("vehiclePrice")
    public int vehiclePrice;

    @SerializedName("vehicleType")
    public String vehicleType;

    @SerializedName("vehicleUrl")
    public String vehicleUrl;

    public int getAuditLoanNum() {
        return auditLoanNum;
    }

    public int getAuditMonthPayment() {
        return auditMonthPayment;
    }

    public int getAuditPayment() {
        return auditPayment;
    }

    public String getCity() {
        return city;
    }

    public String getDeliveryStore() {
        return deliveryStore;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public int getDownPayment() {
        return downPayment;
    }

    public int getDownPaymentPercent() {
        return downPaymentPercent;
    }

    /**
     * Type 0 returns "零首付" and type 1 returns "低首付" without looking at the percent. Any other type
     * formats downPaymentPercent, so type 2 with percent 30 gives "30%".
     */
    public String getDownPaymentPercentString() {
        if (getDownPaymentType() == 0) {
            return "零首付";
        } else if (getDownPaymentType() == 1) {
            return "低首付";
        } else {
            return getDownPaymentPercent() + "%";
        }
    }

    public int getDownPaymentType() {
        return downPaymentType;
    }

    public int getInstallmentPayment() {
        return installmentPayment;
    }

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

    public String getPhone() {
        return phone;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only 0 and 1 have their own text; every other status, negative or unknown codes included,
     * returns "审批失败". Example: status 2 returns "审批失败".
     */
    public String getStatusString() {
        String statusString = "待金融机构审批";
        switch (this.status) {
            case 0:
                statusString = "待金融机构审批";  //待审批
                break;
            case 1:
                statusString = "审批成功，请至门店提车";  //已通过
                break;
            default:
                statusString = "审批失败";  //未通过
                break;
        }
        return statusString;
    }

    /**
     * Swaps each '|' for '丨' and writes the result back to the field, so after the first call the
     * stored value holds no '|'; null is returned as is. The pattern "\\|" escapes the pipe, which
     * replaceAll would otherwise read as an empty regex alternation that matches between every
     * character.
     */
    public String getVehicleConfiguration() {
        if (vehicleConfiguration != null) {
            vehicleConfiguration = vehicleConfiguration.replaceAll("\\|", "丨");
        }
        return vehicleConfiguration;
    }

    public int getVehiclePrice() {
        return vehiclePrice;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleUrl() {
        return vehicleUrl;
    }

    public void setAuditLoanNum(int auditLoanNum) {
        this.auditLoanNum = auditLoanNum;
    }

    public void setAuditMonthPayment(int auditMonthPayment) {
        this.auditMonthPayment = auditMonthPayment;
    }

    public void setAuditPayment(int auditPayment) {
        this.auditPayment = auditPayment;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDeliveryStore(String deliveryStore) {
        this.deliveryStore = deliveryStore;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDownPayment(int downPayment) {
        this.downPayment = downPayment;
    }

    public void setDownPaymentPercent(int downPaymentPercent) {
        this.downPaymentPercent = downPaymentPercent;
    }

    /**
     * Setting type 0 or 1 hides downPaymentPercent from getDownPaymentPercentString, whatever
     * percent is stored.
     */
    public void setDownPaymentType(int downPaymentType) {
        this.downPaymentType = downPaymentType;
    }

    public void setInstallmentPayment(int installmentPayment) {
        this.installmentPayment = installmentPayment;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the text unchanged; the '|' swap happens only on the next getVehicleConfiguration
     * call.
     */
    public void setVehicleConfiguration(String vehicleConfiguration) {
        this.vehicleConfiguration = vehicleConfiguration;
    }

    public void setVehiclePrice(int vehiclePrice) {
        this.vehiclePrice = vehiclePrice;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleUrl(String vehicleUrl) {
        this.vehicleUrl = vehicleUrl;
    }
}
