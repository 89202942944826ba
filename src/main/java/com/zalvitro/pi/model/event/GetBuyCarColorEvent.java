/*
 * Carries a color id; a null Long argument throws NullPointerException when unboxed.
 */
package com.zalvitro.pi.model.event;

import lombok.Data;

@Data
public class GetBuyCarColorEvent
{
    public long id;

    public GetBuyCarColorEvent(Long id)
    {
        this.id = id;
    }
}
