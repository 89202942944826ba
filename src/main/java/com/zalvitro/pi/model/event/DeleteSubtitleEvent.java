/*
 * Carries the TextView of a subtitle to delete, held by reference.
 */
package com.zalvitro.pi.model.event;

import android.widget.TextView;

import lombok.Data;

@Data
public class DeleteSubtitleEvent
{

    public TextView textView;

    public DeleteSubtitleEvent(TextView textView)
    {
        this.textView = textView;
    }
}
