/*
 * Lock state of the control password, with accessors generated by Lombok.
 */
package com.zalvitro.pi.model.vehicle;

import lombok.Data;

@Data
public class ControlPwdStatusResponse {
    /**
     * 是否锁定 0：未锁定 1:锁定
     */
    private int isLock;
    /**
     * 次数（0~3）
     */
    private long times;
    /**
     * 剩余锁定时间，0表示未锁定
     */
    private long remainSec;
}
