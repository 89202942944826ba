/*
 * Draws the image viewer's bottom overlay into the frame it is given: attach builds a centered
 * counter and, if showSave, a save button in the bottom right corner. onShow then keeps the
 * ViewPager and keeps the counter current as pages change. The save button reads the pager's
 * current page at tap time, so it does nothing until onShow has run. The counter stays empty until
 * both attach and onShow have happened.
 */
package com.zalvitro.pi.views.imagebox;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalvitro.pi.utils.ScreenUtils3;

import net.mikaelzero.mojito.interfaces.IIndicator;

/**
 * Bottom bar of the image viewer: "n/total" for the page shown and, when asked for, a save button
 * that hands the shown position to the listener.
 */
public class ImageBoxIndicator implements IIndicator {

    private final boolean showSave;
    private final OnSaveClickListener listener;
    private FrameLayout parent;
    private TextView indexText;
    private TextView saveButton;
    private ViewPager viewPager;

    /**
     * The listener may be null; the save button then does nothing.
     */
    public ImageBoxIndicator(boolean showSave, OnSaveClickListener listener) {
        this.showSave = showSave;
        this.listener = listener;
    }

    @Override
    public void attach(FrameLayout parent) {
        this.parent = parent;
        // 24dp, shared by the counter's bottom margin and the save button's bottom and right
        // margins, so both sit on the same line.
        int margin = ScreenUtils3.dp2px(24);

        indexText = new TextView(parent.getContext());
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indexParams.bottomMargin = margin;
        parent.addView(indexText, indexParams);

        if (showSave) {
            saveButton = new TextView(parent.getContext());
            saveButton.setText("保存");
            saveButton.setTextColor(Color.WHITE);
            saveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padH = ScreenUtils3.dp2px(12);
            int padV = ScreenUtils3.dp2px(5);
            saveButton.setPadding(padH, padV, padH, padV);
            saveButton.setBackgroundColor(Color.parseColor("#66000000"));
            FrameLayout.LayoutParams saveParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            saveParams.bottomMargin = margin;
            saveParams.rightMargin = margin;
            parent.addView(saveButton, saveParams);
            saveButton.setOnClickListener(v -> {
                // Taps before onShow, or with no listener, are ignored.
                if (listener != null && viewPager != null) {
                    listener.onSave(viewPager.getCurrentItem());
                }
            });
        }
    }

    @Override
    public void onShow(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Shown once right away because the page listener only fires on later page changes.
        showIndex(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // Guards against a call before attach or before the pager has an adapter.
        if (indexText == null || viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Positions are zero-based, so page 0 of 3 reads 1/3.
        indexText.setText((position + 1) + "/" + count);
        // A single image needs no counter.
        indexText.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    public interface OnSaveClickListener {
        void onSave(int position);
    }
}
