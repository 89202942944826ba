/*
 * Wraps one VehicleListEntity.VehicleInfo so updated vehicle details travel as a single object
 * with Lombok accessors.
 */
package com.zalvitro.pi.model.event;

import com.zalvitro.pi.model.personalcenter.VehicleListEntity;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Function 车辆信息更新事件
 */
@Data
@AllArgsConstructor
public class UpdateVehicleInfoEvent {
    private VehicleListEntity.VehicleInfo info;
}
