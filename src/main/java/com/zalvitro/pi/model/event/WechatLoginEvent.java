/*
 * Carries WeChat login data, either all four fields or only a code.
 */
package com.zalvitro.pi.model.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Function 微信登录事件
 */
@Data
@AllArgsConstructor
public class WechatLoginEvent {
    private String nickName;
    private String headImgUrl;
    private String openId;
    private String code;

    /**
     * Sets only code, leaving nickName, headImgUrl and openId null; the four-argument form takes
     * fields in declaration order.
     */
    public WechatLoginEvent(String code) {
        this.code = code;
    }
}
