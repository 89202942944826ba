/*
 * Serializable Gson model for one instalment option: an int percentage, a type code and a list of
 * InstalmentDetail rows read from "list". Each detail row carries one plan's figures as ints:
 * style and type ids, guide price, down-payment type, percent, amount and discount, loan count,
 * and total and monthly payment. getPerString formats the percentage for display.
 */
package com.zalvitro.pi.model.buycar;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InstalmentInfo implements Serializable {

    @SerializedName("per")
    private int per;

    @SerializedName("perType")
    private int perType;

    @SerializedName("list")
    private List<InstalmentDetail> instalmentDetailList;

    /**
     * Sets only perType and the list, leaving per at 0 until setPer or deserialization sets it, so
     * getPerString returns "0%" for an instance built here. The raw List is not checked, so every
     * element must be an InstalmentDetail.
     */
    public InstalmentInfo(int perType, List instalmentDetailList) {
        this.perType = perType;
        this.instalmentDetailList = instalmentDetailList;
    }

    public List<InstalmentDetail> getInstalmentDetailList() {
        return instalmentDetailList;
    }

    public int getPer() {
        return per;
    }

    /**
     * Plain string concatenation: per 35 gives "35%", and a negative per is kept, so -5 gives
     * "-5%".
     */
    public String getPerString() {
        return per + "%";
    }

    public int getPerType() {
        return perType;
    }

    public void setInstalmentDetailList(List<InstalmentDetail> instalmentDetailList) {
        this.instalmentDetailList = instalmentDetailList;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public void setPerType(int perType) {
        this.perType = perType;
    }

    public static class InstalmentDetail implements Serializable {

        private String id;
        private int styleId;
        private int typeId;
        private int originalPrice;  //官方指导价
        /**
         * The down-payment fields are plain ints, with no range or consistency check among type,
         * percent, amount and discount.
         */
        private int downPaymentType;
        private int downPaymentPer;
        private int finalDownPayment;
        private int downPaymentDiscount;
        private int loanNum;
        private int finalTotalPayment;
        private int monthPayment;

        /**
         * Arguments follow the field declaration order. Swapping two adjacent ints, for example
         * finalTotalPayment and monthPayment, still compiles but stores the wrong values.
         */
        public InstalmentDetail(String id, int styleId, int typeId, int originalPrice, int downPaymentType, int downPaymentPer, int finalDownPayment, int downPaymentDiscount, int loanNum, int finalTotalPayment, int monthPayment) {
            this.id = id;
            this.styleId = styleId;
            this.typeId = typeId;
            this.originalPrice = originalPrice;
            this.downPaymentType = downPaymentType;
            this.downPaymentPer = downPaymentPer;
            this.finalDownPayment = finalDownPayment;
            this.downPaymentDiscount = downPaymentDiscount;
            this.loanNum = loanNum;
            this.finalTotalPayment = finalTotalPayment;
            this.monthPayment = monthPayment;
        }

        public int getDownPaymentDiscount() {
            return downPaymentDiscount;
        }

        public int getDownPaymentPer() {
            return downPaymentPer;
        }

        public int getDownPaymentType() {
            return downPaymentType;
        }

        public int getFinalDownPayment() {
            return finalDownPayment;
        }

        public int getFinalTotalPayment() {
            return finalTotalPayment;
        }

        public String getId() {
            return id;
        }

        public int getLoanNum() {
            return loanNum;
        }

        public int getMonthPayment() {
            return monthPayment;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public int getStyleId() {
            return styleId;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setDownPaymentDiscount(int downPaymentDiscount) {
            this.downPaymentDiscount = downPaymentDiscount;
        }

        public void setDownPaymentPer(int downPaymentPer) {
            this.downPaymentPer = downPaymentPer;
        }

        public void setDownPaymentType(int downPaymentType) {
            this.downPaymentType = downPaymentType;
        }

        public void setFinalDownPayment(int finalDownPayment) {
            this.finalDownPayment = finalDownPayment;
        }

        public void setFinalTotalPayment(int finalTotalPayment) {
            this.finalTotalPayment = finalTotalPayment;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoanNum(int loanNum) {
            this.loanNum = loanNum;
        }

        public void setMonthPayment(int monthPayment) {
            this.monthPayment = monthPayment;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setStyleId(int styleId) {
            this.styleId = styleId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
