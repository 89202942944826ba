package com.zalvitro.pi.model.vehicle.body;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 车辆 - 车辆查询请求体
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class VehicleInfoBody {

    /**
     * 请求类型
     */
    private int reqType;

    /**
     * 纬度
     */
    private String lat;

    /**
     * 经度
     */
    private String lng;
}
