/*
 * Carries one show/hide flag; Lombok @Data generates its accessors, equals and toString.
 */
package com.zalvitro.pi.model.event;

import lombok.Data;

@Data
public class AddStatusEvent
{

    boolean isShow;

    public AddStatusEvent(boolean isShow){
        this.isShow = isShow;
    }
}
