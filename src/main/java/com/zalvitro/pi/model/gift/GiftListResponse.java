/*
 * Carries a gift listing response: a list of offered gifts, integer flags for claim status and
 * address, a details object for a gift already obtained, and points and an order ID at the top
 * level. The class only stores and returns values, and no method checks or derives anything, so
 * integer fields stay 0 and references stay null until set. The gotPoint and orderId fields exist
 * both here and inside gotGift, and nothing keeps the two copies in step.
 */
package com.zalvitro.pi.model.gift;

import java.io.Serializable;
import java.util.List;

/**
 * 备注:礼品信息内容
 */
public class GiftListResponse implements Serializable {

    /**
     * Offered gifts, each a GiftListBean; null until setList is called, as no default list is
     * created.
     */
    private List<GiftListBean> list;

    private int giftGetStatus; //礼品领取状态
    private int hasAddr;

    /**
     * An instance of the inner gotGift class, whose type name matches this field and its
     * accessors.
     */
    private gotGift gotGift;

    public int getGotPoint() {
        return gotPoint;
    }

    public void setGotPoint(int gotPoint) {
        this.gotPoint = gotPoint;
    }

    private int gotPoint;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Public as well as exposed through getOrderId and setOrderId, so other code can write it
     * directly without the setter.
     */
    public String orderId;

    public gotGift getGotGift() {
        return gotGift;
    }

    public void setGotGift(gotGift gotGift) {
        this.gotGift = gotGift;
    }

    public int getHasAddr() {
        return hasAddr;
    }

    public void setHasAddr(int hasAddr) {
        this.hasAddr = hasAddr;
    }

    public List<GiftListBean> getList() {
        return list;
    }

    public void setList(List<GiftListBean> list) {
        this.list = list;
    }


    public int getGiftGetStatus() {
        return giftGetStatus;
    }

    public void setGiftGetStatus(int status) {
        this.giftGetStatus = status;
    }


    @Override
    public String toString() {
        // Nested values print through their own toString, so the list shows each GiftListBean and
        // gotGift shows its fields, or null when unset.
        return "GiftListResponse{" +
                "list=" + list +
                ", giftGetStatus=" + giftGetStatus +
                ", hasAddr=" + hasAddr +
                ", gotGift=" + gotGift +
                ", gotPoint=" + gotPoint +
                ", orderId='" + orderId + '\'' +
                '}';
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing GiftListResponse, and
     * outside code must create it as outer.new gotGift(). Its fields are public and also have
     * accessors. It adds gotPoint and orderId to the fields GiftListBean has, set apart from the
     * outer copies.
     */
    public class gotGift implements Serializable {
        public String coverUrl;

        public String giftName;

        public int giftType;

        public double realPrice;

        public int id;

        public int gotPoint;

        public String orderId;

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public void setGotPoint(int gotPoint) {
            this.gotPoint = gotPoint;
        }

        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getGiftType() {
            return giftType;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public int getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        @Override
        public String toString() {
            return "gotGift{" +
                    "coverUrl='" + coverUrl + '\'' +
                    ", giftName='" + giftName + '\'' +
                    ", giftType=" + giftType +
                    ", realPrice=" + realPrice +
                    ", id=" + id +
                    ", orderId='" + orderId + '\'' +
                    ", gotPoint=" + gotPoint +
                    '}';
        }

        public int getGotPoint() {
            return gotPoint;
        }
    }

    /**
     * Static nested class, so it can be built without an outer response; it holds one listed
     * gift's id, cover URL, name, type and price, all private behind accessors.
     */
    public static class GiftListBean implements Serializable {


        private int id;

        private String coverUrl;

        private String giftName;

        private int giftType;

        /**
         * Stored as a double, so prices are binary floating point and may print with rounding
         * digits, as 0.1 + 0.2 shows 0.30000000000000004.
         */
        private double realPrice;

        public String getCoverUrl() {
            return coverUrl;
        }


        public String getGiftName() {
            return giftName;
        }


        public int getGiftType() {
            return giftType;
        }


        public double getRealPrice() {
            return realPrice;
        }


        public int getId() {
            return id;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }


        public void setId(int id) {
            this.id = id;
        }


        @Override
        public String toString() {
            return "GiftListBean{" +
                    "id=" + id +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", giftName='" + giftName + '\'' +
                    ", giftType=" + giftType +
                    ", realPrice=" + realPrice +
                    '}';
        }
    }
}
