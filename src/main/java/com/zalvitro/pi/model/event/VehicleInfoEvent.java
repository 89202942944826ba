/*
 * Carries vehicle data as one string, with Lombok accessors and a constructor.
 */
package com.zalvitro.pi.model.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class VehicleInfoEvent {
    private String vehicleJsonChar;
}
