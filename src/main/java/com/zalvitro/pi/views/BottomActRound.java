/*
 * Icon-only bottom tab item for the pagerbottomtabstrip strip. setChecked swaps between the stored
 * default and selected drawables. On selection or on a repeated tap it replays a scale pulse on
 * the icon through one lazily built animator that is restarted each time. Title calls do nothing
 * because no title view is looked up.
 */
package com.zalvitro.pi.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.youth.banner.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 只有图标的底部栏按钮，选中时图标带缩放动画
 */
public class BottomActRound extends BaseTabItem {
    private final ImageView iconView;
    private final RoundMessageView messageView;
    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    private int textDefaultColor = 0x56000000;
    private int textCheckedColor = 0x56000000;
    private boolean checked;

    public BottomActRound(Context context) {
        this(context, null);
    }

    public BottomActRound(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomActRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_bottom_round, this, true);
        iconView = findViewById(R.id.icon);
        messageView = findViewById(R.id.messages);
    }

    /**
     * Only stores the drawables, and setChecked is what shows them, so call this first or the icon
     * is set to null.
     */
    public void initialize(int defaultId,int selectId) {
        defaultDrawable = ContextCompat.getDrawable(getContext(), defaultId);
        selectedDrawable = ContextCompat.getDrawable(getContext(), selectId);
    }

    public void initialize(Drawable defaultDrawable, Drawable selectedDrawable) {
        this.defaultDrawable = defaultDrawable;
        this.selectedDrawable = selectedDrawable;
    }

    /**
     * Created on first use and reused; its end listener keeps a reference to this tab.
     */
    ValueAnimator animator;

    private void setCheckedStatus() {
        if (animator == null) {
            // Pulse: grow to 1.2, back, up to 1.1, back to normal size, over 500 ms.
            animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f,1.1f,1.0f);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                iconView.setScaleX(value);
                iconView.setScaleY(value);
            });
            animator.addListener(new RoundAnimatorListener(this));
        }
        // Cancel before start restarts the pulse from 1.0 when a tap arrives during a running
        // animation.
        animator.cancel();
        animator.start();
    }

    @Override
    public int getClickType() {
        return 0;
    }

    @Override
    public void onRepeat() {
        super.onRepeat();
        // Tapping the already selected tab plays the pulse again.
        setCheckedStatus();
    }

    @Override
    public String getTitle() {
        // No title view is held, so the title is always empty and setTitle ignores its argument.
        return "";
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            iconView.setImageDrawable(selectedDrawable);
            // Only selection animates; unchecking just swaps the icon back.
            setCheckedStatus();
        } else {
            iconView.setImageDrawable(defaultDrawable);
        }
        // Stored after the swap so the drawable setters know which image is currently shown.
        this.checked = checked;
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        messageView.setHasMessage(hasMessage);
    }

    @Override
    public void setMessageNumber(int number) {
        messageView.setMessageNumber(number);
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        defaultDrawable = drawable;
        // Replaces the icon at once only when the default image is the one showing.
        if (!checked) {
            iconView.setImageDrawable(defaultDrawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        if (checked) {
            iconView.setImageDrawable(selectedDrawable);
        }
    }

    public void setTextDefaultColor(int textDefaultColor) {
        this.textDefaultColor = textDefaultColor;
    }

    public void setTextCheckedColor(int textCheckedColor) {
        this.textCheckedColor = textCheckedColor;
    }
}
