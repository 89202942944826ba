/*
 * Receives an image that Glide has loaded and shows it in a DeletableImageView of the editor.
 * Portrait images get an "isLarge" tag on the inner image view, which other code can read.
 */
package com.zalvitro.pi.ui.richtext;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.richtext.DeletableImageView;

class EditorImageTarget extends SimpleTarget<Drawable> {

    final RichTextEditorActivity editor;
    final DeletableImageView imageView;

    EditorImageTarget(RichTextEditorActivity editor, DeletableImageView view) {
        this.editor = editor;
        this.imageView = view;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // A null drawable leaves the view untouched.
        if (drawable != null) {

            int vw = editor.getResources().getDimensionPixelOffset(R.dimen.dp_160); // 默认
            int vh = editor.getResources().getDimensionPixelOffset(R.dimen.dp_107); // 默认
            ConstraintLayout.LayoutParams pidt = new ConstraintLayout.LayoutParams(vw, vh);
            // Only width strictly below height counts as portrait: a 300x400 drawable gets the
            // "isLarge" tag, while 400x400 or 400x300 get a null tag, which clears any earlier
            // mark on the view.
            boolean isLarge = drawable.getIntrinsicWidth() < drawable.getIntrinsicHeight(); // 水平尺寸小于垂直的，为1:N
            imageView.getImg().setImageDrawable(drawable);
            imageView.getImg().setTag(isLarge ? "isLarge" : null);
        }
    }
}
