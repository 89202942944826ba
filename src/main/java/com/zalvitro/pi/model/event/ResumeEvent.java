/*
 * Carries a single page number, with Lombok accessors and a one-argument constructor.
 */
package com.zalvitro.pi.model.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ResumeEvent {
    public int page;
}
