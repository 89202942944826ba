/*
 * Gson model for a car loan plan: down payment, monthly payment and its text, a down-payment
 * ratio, an existence flag, and vehicle image and text URLs. Unlike CarOrderDetail or CarVersion
 * it does not implement Serializable. Java serialization of any object that holds one therefore
 * fails with NotSerializableException.
 */
package com.zalvitro.pi.model.buycar;

import com.google.gson.annotations.SerializedName;

public class CarLoanPlan {

    /**
     * Payments are doubles, unlike the BigDecimal prices in CarOrderDetail, so fractional values
     * are held as binary approximations.
     */
    @SerializedName("downPayment")
    private double downPayment;

    /**
     * An int flag rather than a boolean; whatever int the JSON carries is kept as given, with no
     * range check.
     */
    @SerializedName("isExist")
    private int isExist;

    @SerializedName("monthPayment")
    private double monthPayment;

    @SerializedName("monthText")
    private String monthText;  //按月付款

    @SerializedName("paymentPer")
    private double paymentPer;  //首付比例

    @SerializedName("textUrl")
    private String textUrl;

    @SerializedName("typeName")
    private String typeName;

    @SerializedName("vehicleUrl")
    private String vehicleUrl;

    public double getDownPayment() {
        return downPayment;
    }

    public int getIsExist() {
        return isExist;
    }

    public String getMonthText() {
        return monthText;
    }

    public double getMonthPayment() {
        return monthPayment;
    }

    public double getPaymentPer() {
        return paymentPer;
    }

    public String getTextUrl() {
        return textUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVehicleUrl() {
        return vehicleUrl;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public void setMonthPayment(double monthPayment) {
        this.monthPayment = monthPayment;
    }

    public void setMonthText(String monthText) {
        this.monthText = monthText;
    }

    public void setPaymentPer(double paymentPer) {
        this.paymentPer = paymentPer;
    }

    public void setTextUrl(String textUrl) {
        this.textUrl = textUrl;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVehicleUrl(String vehicleUrl) {
        this.vehicleUrl = vehicleUrl;
    }
}
