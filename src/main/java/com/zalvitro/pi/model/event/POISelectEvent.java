/*
 * Holds a selected place's name, latitude and longitude, with Lombok-generated accessors and an
 * all-fields constructor.
 */
package com.zalvitro.pi.model.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Function 选择POI的事件
 */
@Data
@AllArgsConstructor
public class POISelectEvent {
    private String poiName;
    private double latitude;
    private double longitude;
}
