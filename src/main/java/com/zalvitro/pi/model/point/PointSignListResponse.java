/*
 * Holds a sign-in list reply: an integer list and reissueCard, with Lombok accessors.
 */
package com.zalvitro.pi.model.point;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class PointSignListResponse {

    private List<Integer> list;
    private int reissueCard;
}
