package com.zalvitro.pi.views.imagebox;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvitro.pi.utils.ScreenUtils3;

import net.mikaelzero.mojito.interfaces.IIndicator;

/**
 * Bottom bar of the image viewer: "n/total" for the page shown and, when asked for, a save button
 * that hands the shown position to the listener. It fades while an image is dragged away.
 */
public class ImageBoxIndicator implements IIndicator {

    private final boolean showSave;
    private final OnSaveClickListener listener;
    private FrameLayout parent;
    private TextView indexText;
    private TextView saveButton;
    private ViewPager2 viewPager;

    public ImageBoxIndicator(boolean showSave, OnSaveClickListener listener) {
        this.showSave = showSave;
        this.listener = listener;
    }

    @Override
    public void attach(FrameLayout parent) {
        this.parent = parent;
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
                if (listener != null && viewPager != null) {
                    listener.onSave(viewPager.getCurrentItem());
                }
            });
        }
    }

    @Override
    public void onShow(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        showIndex(viewPager.getCurrentItem());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        if (indexText == null || viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getItemCount();
        indexText.setText((position + 1) + "/" + count);
        // A single image needs no counter.
        indexText.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void move(float moveX, float moveY) {
        if (parent == null || parent.getHeight() == 0) {
            return;
        }
        float alpha = Math.max(0f, 1f - Math.abs(moveY) * 4f / parent.getHeight());
        setAlpha(alpha);
    }

    @Override
    public void fingerRelease(boolean isToMax, boolean isToMin) {
        setAlpha(isToMin ? 0f : 1f);
    }

    private void setAlpha(float alpha) {
        if (indexText != null) {
            indexText.setAlpha(alpha);
        }
        if (saveButton != null) {
            saveButton.setAlpha(alpha);
        }
    }

    public interface OnSaveClickListener {
        void onSave(int position);
    }
}
