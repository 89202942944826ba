package com.zalvitro.pi.model.vehicle.body;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 车辆-车门控制请求体
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class VehicleDoorBody {
    /**
     * 控车密码
     */
    private String ctrPassword;

    /**
     * 开关
     */
    private int switchs;
}
