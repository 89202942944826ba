package com.zalvitro.pi.model.event;

import lombok.Data;

/**
 * @Function 服务项目刷新事件
 */
@Data
public class UpdateMaintenanceEvent {
}
