/*
 * Stores a position value for each of the four side windows, plus sunroof status and position, as
 * serializable ints with Lombok-generated accessors; nested in the vehicle response as
 * windowState.
 */
package com.zalvitro.pi.model.vehicle;

import java.io.Serializable;

import lombok.Data;

/**
 * 车窗状态
 */
@Data
public class WindowStateEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int frontLeftPosition;//左前车窗
    private int frontRightPosition;//右前车窗
    private int rearLeftPosition;//左后车窗
    private int rearRightPosition;//右后车窗
    /**
     * 天窗状态
     */
    private int sunroofStatus;
    /**
     * 天窗位置
     */
    private int sunroofPosition;
}
