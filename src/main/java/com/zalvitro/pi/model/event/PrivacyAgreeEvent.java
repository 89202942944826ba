package com.zalvitro.pi.model.event;

import lombok.Data;

/**
 * @Function 用户点击同意隐私协议组件消息事件
 */
@Data
public class PrivacyAgreeEvent {
}
