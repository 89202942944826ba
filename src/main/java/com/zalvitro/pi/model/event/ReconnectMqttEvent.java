package com.zalvitro.pi.model.event;

import lombok.Data;

/**
 * @Function Mqtt重连事件
 */
@Data
public class ReconnectMqttEvent {
}
