package com.zalvitro.pi.model.vehicle;

import java.io.Serializable;

import lombok.Data;

/**
 * Besides lamps, this holds the horn and the anti-theft alarm and arming states. All are plain int
 * codes that start at 0.
 */
@Data
public class LampStateEntity implements Serializable {
    /**
     * Fixed version, so instances serialized before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * @Fields lowBeam : 近光灯
     */
    private int lowBeam;
    /**
     * @Fields highBeam : 远光灯
     */
    private int highBeam;
    /**
     * @Fields posLamp : 位置灯
     */
    private int posLamp;
    /**
     * @Fields leftTurnLamp : 左转向灯
     */
    private int leftTurnLamp;
    /**
     * @Fields rightTurnLamp : 右转向灯
     */
    private int rightTurnLamp;
    /**
     * @Fields dayTimeRunningLamp : 日间行驶灯
     */
    private int dayTimeRunningLamp;
    /**
     * @Fields speaker : 喇叭
     */
    private int speaker;
    /**
     * @Fields doubleFlash : 双闪灯
     */
    private int doubleFlash;
    /**
     * @Fields lamplet : 小灯
     */
    private int lamplet;
    /**
     * @Fields alarmLamp : 报警灯
     */
    private int alarmLamp;
    /**
     * @Fields fogLamp : 前雾灯
     */
    private int fogLamp;
    /**
     * @Fields readLamp : 阅读灯
     */
    private int readLamp;
    /**
     * @Fields burglarAlarm : 防盗报警
     */
    private int burglarAlarm;
    /**
     * @Fields antiTheftProtection : 防盗设防
     */
    private int antiTheftProtection;
}
