package com.zalvitro.pi.model.event;

import lombok.Data;

/**
 * @Function 微信分享事件
 */
@Data
public class WechatShareEvent {
}
