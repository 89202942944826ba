package com.zalvitro.pi.model.vehicle.body;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 车辆 - 控车请求体
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class VehicleContorlBody {

    /**
     * 控车密码
     */
    private String ctrPassword;

    /**
     * 开关
     */
    private String switchs;

    /**
     * 时长
     */
    private String duration;

    /**
     * 加热时长
     */
    private String timeLong;

    /**
     * 灯光
     */
    private String lamp;
}
