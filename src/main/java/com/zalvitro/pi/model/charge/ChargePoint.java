/*
 * Data holder for one charging station: name, address, service hours, pile counts, price range and
 * coordinates.
 */
package com.zalvitro.pi.model.charge;

import lombok.Data;

/**
 * 充电站
 */
@Data
public class ChargePoint {
    private String name;
    private String address;
    /**
     * 距离（含单位）
     */
    private String distance;
    /**
     * 1 为繁忙
     */
    private int status;
    private String startServiceTime;
    private String endServiceTime;
    /**
     * 直流桩数量
     */
    private int direct;
    /**
     * 交流桩数量
     */
    private int alternating;
    /**
     * Both price bounds are strings, not numbers.
     */
    private String minPrice;
    private String maxPrice;
    /**
     * Latitude and longitude are doubles.
     */
    private double latitude;
    private double longitude;
}
