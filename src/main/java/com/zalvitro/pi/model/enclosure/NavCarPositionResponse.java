package com.zalvitro.pi.model.enclosure;

import lombok.Data;

/**
 * 车辆位置
 */
@Data
public class NavCarPositionResponse {
    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lng;
}
