/*
 * Holds a sign-in reply of three int fields with Lombok-generated accessors.
 */
package com.zalvitro.pi.model.point;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class PointSignResponse {
    private int signInDays;
    private int giftStatus;
    private int point;
}
