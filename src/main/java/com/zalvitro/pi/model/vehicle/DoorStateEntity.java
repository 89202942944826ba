package com.zalvitro.pi.model.vehicle;

import java.io.Serializable;

import lombok.Data;

/**
 * Only three windows have fields: right front, right back and left back. There is no left-front
 * window state.
 */
@Data
public class DoorStateEntity implements Serializable {
    /**
     * Fixed version, so instances serialized before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * @Fields leftupLoc : 左前门门锁
     */
    private int leftupLoc;
    /**
     * @Fields centralLoc : 中控锁
     */
    private int centralLoc;
    /**
     * @Fields leftupDoor : 左前车门状态
     */
    private int leftupDoor;
    /**
     * @Fields rightupDoor : 右前车门状态
     */
    private int rightupDoor;
    /**
     * @Fields leftdownDoor : 左后车门状态
     */
    private int leftdownDoor;
    /**
     * @Fields rightdownDoor : 右后车门状态
     */
    private int rightdownDoor;
    /**
     * @Fields frontCover : 前车盖
     */
    private int frontCover;
    /**
     * @Fields tailgateSts : 后车盖
     */
    private int tailgateSts;
    /**
     * @Fields rightFrontDL : 右前车窗状态
     */
    private int rightFrontDL;
    /**
     * @Fields rightBackDL : 右后车窗状态
     */
    private int rightBackDL;
    /**
     * @Fields leftBackDL : 左后车窗状态
     */
    private int leftBackDL;
}
