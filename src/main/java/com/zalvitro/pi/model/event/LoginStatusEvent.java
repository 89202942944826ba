/*
 * Field-less marker type; Lombok @Data makes every instance equal to another.
 */
package com.zalvitro.pi.model.event;

import lombok.Data;

@Data
public class LoginStatusEvent {
}
