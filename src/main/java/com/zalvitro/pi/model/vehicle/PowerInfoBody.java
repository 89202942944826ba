/*
 * Request body for power info, carrying only a request type string.
 */
package com.zalvitro.pi.model.vehicle;

import lombok.Data;

/**
 * 电量信息请求
 */
@Data
public class PowerInfoBody {
    private String reqType;
}
