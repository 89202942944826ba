/*
 * Bottom tab item with icon and title, built from item_bottom_round_tab. setChecked swaps the
 * stored default and selected drawables and the title colors. Selection or a repeated tap replays
 * a scale pulse on the icon through one lazily created, reused animator. The click type is always
 * 0.
 */
package com.zalvitro.pi.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.youth.banner.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 可选底部栏
 */
public class BottomTabRound extends BaseTabItem {
    private final ImageView iconView;
    private final TextView titleView;
    private final RoundMessageView messageView;
    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    private int textDefaultColor = 0x56000000;
    /**
     * Default and checked colors start equal, so the title keeps one color until a setter changes
     * either.
     */
    private int textCheckedColor = 0x56000000;
    private boolean checked;

    public BottomTabRound(Context context) {
        this(context, null);
    }

    public BottomTabRound(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_bottom_round_tab, this, true);
        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.messages);
    }

    /**
     * 设置数据
     *
     * @param defaultId 默认状态的图标资源
     * @param checkedId 选中状态的图标资源
     * @param title     文字标题
     */
    public void initialize(int defaultId, int checkedId, String title) {
        defaultDrawable = ContextCompat.getDrawable(getContext(), defaultId);
        selectedDrawable = ContextCompat.getDrawable(getContext(), checkedId);
        // Only stores the drawables and sets the title. Call this before setChecked, which is what
        // puts a drawable on the icon, or the icon is cleared.
        titleView.setText(title);
    }

    /**
     * Built on first selection; later calls reuse it rather than stacking listeners.
     */
    ValueAnimator animator;

    private void setCheckedStatus() {
        if (animator == null) {
            // Scale keyframes: up to 1.2, back, up to 1.1, back, across 500 ms.
            animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f,1.1f,1.0f);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                iconView.setScaleX(value);
                iconView.setScaleY(value);
            });
            // Attached once with the animator; it receives this tab.
            animator.addListener(new BottomTabRoundAnimEndListener(this));
        }
        // Cancel first so a new start replays from 1.0 even mid-pulse.
        animator.cancel();
        animator.start();
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public int getClickType() {
        return 0;
    }

    @Override
    public void setTitle(String string) {
        titleView.setText(string);
    }

    @Override
    public void onRepeat() {
        super.onRepeat();
        // A repeated tap on the selected tab reruns the pulse.
        setCheckedStatus();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            iconView.setImageDrawable(selectedDrawable);
            // The color is read now; a later setTextCheckedColor shows only on the next
            // setChecked(true).
            titleView.setTextColor(textCheckedColor);
            setCheckedStatus();
        } else {
            iconView.setImageDrawable(defaultDrawable);
            titleView.setTextColor(textDefaultColor);
        }
        // Recorded after the swap; the drawable setters use it to decide whether to redraw the
        // icon.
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
        // Updates the visible icon only when unchecked; otherwise the new image waits for the next
        // uncheck.
        if (!checked) {
            iconView.setImageDrawable(defaultDrawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        // Same rule for the selected image: it is applied at once only while checked.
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
