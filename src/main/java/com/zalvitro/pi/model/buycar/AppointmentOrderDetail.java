/*
 * Plain data holder for one appointment order, giving the store's location as double longitude and
 * latitude.
 */
package com.zalvitro.pi.model.buycar;

import lombok.Data;

/**
 * 预约订单详情（预约的门店与车型）
 */
@Data
public class AppointmentOrderDetail {
    /**
     * 预约状态，1 为进行中
     */
    private int state;
    /**
     * 状态说明
     */
    private String stateString;
    private String vehicleType;
    private String userName;
    private String phoneNum;
    private String storeName;
    private String storeTel;
    private String province;
    private String city;
    private String address;
    /**
     * Coordinates are doubles here, while ReserveShop keeps them as strings.
     */
    private double longitude;
    private double latitude;
    /**
     * 凭证图片
     */
    private String imageUrl;
}
