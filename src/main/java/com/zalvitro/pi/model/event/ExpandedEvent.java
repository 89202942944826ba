/*
 * Field-less marker type; Lombok @Data makes all instances compare equal.
 */
package com.zalvitro.pi.model.event;

import lombok.Data;

@Data
public class ExpandedEvent {

    public ExpandedEvent(){

    }
}
