/*
 * One industry option, a code paired with its display name.
 */
package com.zalvitro.pi.model.my;

import lombok.Data;

/**
 * 行业选项
 */
@Data
public class TradeBean {
    private String code;
    private String name;
}
