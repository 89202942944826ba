/*
 * Builds the request for one vehicle scene, where each constructor fills only the fields its scene
 * uses and leaves the rest null. The timed air conditioning constructor routes a single duration
 * into the heat or cold field by mode. The boarding constructor sets the air and lamp times. The
 * lock constructor sets the lock fields and the delayed lamp fields.
 */
package com.zalvitro.pi.model.vehicle;

import lombok.Data;

/**
 * 场景设置请求，字段与 SceneResponse 同名；eventType 1 一键上车，2 空调定时，3 一键锁车
 */
@Data
public class SceneParamsRequest {

    private String eventType;
    private String air;
    private String airModel;
    private String airHotTimeLong;
    private String airColdTimeLong;
    private String alarmLamp;
    private String alarmLampTime;
    private String closeLamp;
    private String closeLampTime;
    private String allLock;
    private String alarmLampStatus;
    private String alarmLampLong;
    private String closeLampStatus;
    private String closeLampLong;
    private String lockCarModel;

    /**
     * 空调定时：定时分钟数按模式记入制热（1）或制冷（2）时长
     */
    public SceneParamsRequest(String eventType, String air, String airModel, String airTimeLong) {
        this.eventType = eventType;
        this.air = air;
        this.airModel = airModel;
        // For example, airModel "2" stores the minutes in airColdTimeLong, while "1", any other
        // value or null stores them in airHotTimeLong.
        if ("2".equals(airModel)) {
            this.airColdTimeLong = airTimeLong;
        } else {
            this.airHotTimeLong = airTimeLong;
        }
    }

    /**
     * 一键上车：空调、示廓灯、近光灯
     */
    public SceneParamsRequest(String eventType, String air, String airModel, String alarmLamp, String alarmLampTime,
                              String closeLamp, String closeLampTime) {
        // The air, airModel and four lamp values are copied unchanged, and both duration fields
        // stay null.
        this.eventType = eventType;
        this.air = air;
        this.airModel = airModel;
        this.alarmLamp = alarmLamp;
        this.alarmLampTime = alarmLampTime;
        this.closeLamp = closeLamp;
        this.closeLampTime = closeLampTime;
    }

    /**
     * 一键锁车：全车上锁、示廓灯与近光灯延迟关闭、上锁状态（第一个参数只用来区分这个构造方法）
     */
    public SceneParamsRequest(boolean lockScene, String eventType, String allLock, String alarmLampStatus, String alarmLampLong,
                              String closeLampStatus, String closeLampLong, String lockCarModel) {
        // Neither air field is set here.
        this.eventType = eventType;
        this.allLock = allLock;
        this.alarmLampStatus = alarmLampStatus;
        this.alarmLampLong = alarmLampLong;
        this.closeLampStatus = closeLampStatus;
        this.closeLampLong = closeLampLong;
        this.lockCarModel = lockCarModel;
    }
}
