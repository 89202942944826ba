package com.zalvitro.pi.model.vehicle;

import lombok.Data;

/**
 * 电量信息
 */
@Data
public class PowerInfoResponse {
    /**
     * 剩余电量（百分比）
     */
    private int remainPower;
    /**
     * 续航里程（公里）
     */
    private float drivingDist;
    /**
     * 1 为充电中
     */
    private int inRecharge;
    /**
     * 1 快充，其他为慢充
     */
    private int rechargeType;
    /**
     * 剩余充电时间（分钟）
     */
    private int charginTime;
}
