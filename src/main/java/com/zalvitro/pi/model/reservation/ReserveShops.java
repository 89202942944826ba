/*
 * A list of stores, where each ReserveShop is serializable and keeps its coordinates as strings.
 */
package com.zalvitro.pi.model.reservation;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 门店列表（保养、经销商门店）
 */
@Data
public class ReserveShops {

    private List<ReserveShop> reserveShops;

    @Data
    public static class ReserveShop implements Serializable {
        private long id;
        private String storeCode;
        private String storeName;
        private String province;
        private String city;
        private String address;
        /**
         * Latitude and longitude are strings, so callers must parse them before using them as
         * numbers.
         */
        private String latitude;
        private String longitude;
        /**
         * 1 为预约已满
         */
        private int isFull;
    }
}
