/*
 * Holds the details of a single maintenance booking as plain string properties, with one getter
 * and one setter per field and no other logic. Every value, including mileage, booking date and
 * purchase time, is kept as text exactly as set, so any numeric or date handling belongs to the
 * caller. The class declares no constructor beyond the implicit no-argument one, so a new instance
 * has every field null until the setters fill it.
 */
package com.zalvitro.pi.model.maintenance;

public class MaintenanceDetail {

    private String bookingDate;
    private String bookingPeriod;
    /**
     * Unlike the int booking status in MaintenanceInfo.ListBean, this status is a string, so the
     * two models cannot be compared without converting one side.
     */
    private String bookingStatus;
    private String contactPerson;
    private String contactTel;
    private String evaluate;
    private String evaluateContent;
    /**
     * Stored as text rather than a number, so it keeps whatever form the source supplied; callers
     * must parse it before doing arithmetic.
     */
    private String mileage;
    private String phoneNumber;
    private String plateNo;
    private String purchaseTime;
    private String storeName;
    private String userName;
    private String vin;

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingPeriod() {
        return bookingPeriod;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public String getMileage() {
        return mileage;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserName() {
        return userName;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Setters store the argument as given with no validation, so null or empty values pass
     * straight through to the getters.
     */
    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingPeriod(String bookingPeriod) {
        this.bookingPeriod = bookingPeriod;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
