/*
 * Carries a city name; Lombok @Data adds accessors, equals and toString.
 */
package com.zalvitro.pi.model.event;

import lombok.Data;

@Data
public class CityEvent {

    String city;

    public CityEvent(String city){
        this.city = city;
    }
}
