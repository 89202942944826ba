/*
 * Field-less marker type; all instances are equal under the Lombok-generated equals.
 */
package com.zalvitro.pi.model.event;

import lombok.Data;

@Data
public class GoToMessageOrLoginEvent {
}
