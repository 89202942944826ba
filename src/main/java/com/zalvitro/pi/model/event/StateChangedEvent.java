package com.zalvitro.pi.model.event;

import lombok.Data;

/**
 * @Function 状态改变事件
 */
@Data
public class StateChangedEvent {
}
