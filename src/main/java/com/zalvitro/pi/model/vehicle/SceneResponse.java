package com.zalvitro.pi.model.vehicle;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok builds accessors, equals, hashCode and toString from every field, so new fields join
 * equality.
 */
@Data
public class SceneResponse implements Serializable {

    /**
     * Kept fixed so older serialized forms still load; renaming a field drops its stored value,
     * retyping fails.
     */
    private static final long serialVersionUID = 1L;

    private int eventType;
    private String vinCode;
    private String findCarModel;/*寻车设置*/
    private String burglar;/*防盗铃语*/
    private String burglarTime;/*防盗鸣号次数*/
    private String alarmLamp;/*防盗闪灯*/
    private String alarmLampTime;/*防盗闪灯次数*/
    private String closeLamp;/*闭锁转向灯*/
    private String closeLampTime;/*闭锁闪灯次数*/
    private String inCarModel;/*入车识别模式*/
    /**
     * 空调控制
     */
    private String air;/*空调控制*/
    private String airModel;/*空调模式*/
    private String airHotTimeLong;/*炎热天气空调工作时间*/
    private String airColdTimeLong;/*寒冷天气空调工作时间*/
    private String lockCarModel;/*锁车方式*/
    private String allLock;/*遥控锁车*/
    private String alarmLampStatus;/*灯光开关*/
    private String alarmLampLong;/*灯光时长*/
    private String closeLampStatus;/*灯光开关*/
    private String closeLampLong;/*灯光时长*/
    private String windowControl;/*寻车闭锁车窗*/
}
