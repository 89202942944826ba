package com.zalvitro.pi.model.charge;

import lombok.Data;

/**
 * 预约充电结果
 */
@Data
public class Charge {
    /**
     * 结果类型："0" 设置成功，"1"、"2" 为失败原因
     */
    private String type;
    /**
     * 请求的开始时间（由请求方填入）
     */
    private String startTime;
    /**
     * 请求的充电时长（由请求方填入）
     */
    private int time;
}
