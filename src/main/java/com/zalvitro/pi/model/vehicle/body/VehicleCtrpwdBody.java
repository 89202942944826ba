package com.zalvitro.pi.model.vehicle.body;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 车辆 - 查询控车请求体
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class VehicleCtrpwdBody {

    /**
     * 控车密码
     */
    private String ctrPassword;
}
