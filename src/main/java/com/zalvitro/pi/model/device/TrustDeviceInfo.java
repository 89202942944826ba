/*
 * One trusted device entry: its id, name and link state flag.
 */
package com.zalvitro.pi.model.device;

import lombok.Data;

/**
 * 信任设备
 */
@Data
public class TrustDeviceInfo {
    private String deviceId;
    private String deviceName;
    /**
     * 1 为当前登录的设备
     */
    private int linkState;
}
