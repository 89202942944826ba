/*
 * Vehicle position as latitude and longitude doubles, with value equality and toString from
 * Lombok.
 */
package com.zalvitro.pi.model.vehicle;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 车辆位置（posData）
 */
@EqualsAndHashCode
@ToString
public class PosDataEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private double fLat;    // 纬度
    private double fLng;    // 经度

    /**
     * The getter and setter names keep the field's lowercase f, as getfLat rather than getFLat.
     */
    public double getfLat() {
        return fLat;
    }

    public void setfLat(double fLat) {
        this.fLat = fLat;
    }

    public double getfLng() {
        return fLng;
    }

    public void setfLng(double fLng) {
        this.fLng = fLng;
    }
}
