package com.zalvitro.pi.model.vehicle;

import lombok.Data;

/**
 * 地址
 */
@Data
public class AddressResponse {

    /**
     * 所在地区
     */
    private String position;
    /**
     * 详细地址
     */
    private String detailPosition;
}
