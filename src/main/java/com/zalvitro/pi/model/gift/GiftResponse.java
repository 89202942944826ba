/*
 * Describes one gift as plain data: its id, the points and order ID tied to it, its cover image
 * URL, name and price. Every field is private with a matching getter and setter and there is no
 * logic, so unset ints read 0, the price 0.0 and strings null.
 */
package com.zalvitro.pi.model.gift;

import java.io.Serializable;

/**
 * 备注:礼品信息内容
 */
public class GiftResponse implements Serializable {

    private int id;


    private int gotPoint;

    private String orderId;

    private String coverUrl;

    private String giftName;

    private double realPrice;

    /**
     * Explicit no-argument constructor that leaves every field at its default.
     */
    public GiftResponse() {
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGotPoint() {
        return gotPoint;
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

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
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

}
