/*
 * Carries the DeletableImageView that should be deleted, held by reference.
 */
package com.zalvitro.pi.model.event;

import com.zalvitro.pi.views.richtext.DeletableImageView;

import lombok.Data;

@Data
public class DeleteImageEvent {

    public DeletableImageView imageView;

    public DeleteImageEvent(DeletableImageView view){
        this.imageView = view;
    }

}
