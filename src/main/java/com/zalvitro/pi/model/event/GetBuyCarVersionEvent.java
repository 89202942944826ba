/*
 * Carries a version id; passing a null Long throws NullPointerException when unboxed.
 */
package com.zalvitro.pi.model.event;

import lombok.Data;

@Data
public class GetBuyCarVersionEvent
{
    public long id;

    public GetBuyCarVersionEvent(Long id)
    {
        this.id = id;
    }

}
