package com.zalvitro.pi.model.event;

import lombok.Data;

/**
 * @Function 更新个人用户资料刷新事件
 */
@Data
public class UpdateUserInfoEvent {
}
