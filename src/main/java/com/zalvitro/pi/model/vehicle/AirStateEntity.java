/*
 * Serializable Lombok @Data holder for seven int air-conditioning state codes. Lombok generates
 * getters, setters, equals, hashCode and toString from those fields.
 */
package com.zalvitro.pi.model.vehicle;

import java.io.Serializable;

import lombok.Data;

/**
 * 空调反馈信息实体类
 */
@Data
public class AirStateEntity implements Serializable {

    /**
     * Fixing the UID keeps the serialized form readable across recompiles.
     */
    private static final long serialVersionUID = 1L;
    private int airOpen;                  //  空调开关

    private int tempGear;                 //  温度档位

    private int fanGearState;             //  风速档位

    private int airCirculationMode;       //  空调循环模式

    private int windFileDefrost;          //  风道除霜控制

    private int rearAirHeater;            //  后窗加热

    private int ctrlMode;                 //  控制模式

}
