package com.zalvitro.pi.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Form layout whose anchor (the submit button) floats just above the soft keyboard while it is
 * open, and goes back to its place when it closes.
 */
public class FloatOnKeyboardLayout extends LinearLayout {

    private View anchor;
    /** Gap in pixels kept between the floating anchor and the keyboard. */
    private int marginKeyboard;
    private final Rect visibleFrame = new Rect();
    private final int[] anchorLocation = new int[2];
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::placeAnchor;

    public FloatOnKeyboardLayout(Context context) {
        super(context);
    }

    public FloatOnKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatOnKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnchor(View anchor) {
        if (this.anchor != null) {
            this.anchor.setTranslationY(0);
        }
        this.anchor = anchor;
        placeAnchor();
    }

    public void setMarginKeyboard(int marginKeyboard) {
        this.marginKeyboard = marginKeyboard;
        placeAnchor();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void placeAnchor() {
        if (anchor == null) {
            return;
        }
        View root = getRootView();
        root.getWindowVisibleDisplayFrame(visibleFrame);
        int keyboardHeight = root.getHeight() - visibleFrame.bottom;
        // Less than a fifth of the screen is a navigation or status bar, not a keyboard.
        if (keyboardHeight <= root.getHeight() / 5) {
            anchor.setTranslationY(0);
            return;
        }
        anchor.getLocationOnScreen(anchorLocation);
        int anchorBottom = anchorLocation[1] - (int) anchor.getTranslationY() + anchor.getHeight();
        int overlap = anchorBottom + marginKeyboard - visibleFrame.bottom;
        anchor.setTranslationY(overlap > 0 ? -overlap : 0);
    }
}
