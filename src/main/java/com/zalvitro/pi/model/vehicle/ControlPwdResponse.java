package com.zalvitro.pi.model.vehicle;

import lombok.Data;

/**
 * 校验控车密码响应
 */
@Data
public class ControlPwdResponse {
    /**
     * 服务器时间戳
     */
    private String time;
    /**
     * 剩余可输入次数（当次数为5的时候，表示当前密码可使用但错误）
     */
    private int lenveWrongTimes;
    /**
     * 剩余锁定时间，0表示未锁定
     */
    private long remainSec;
}
