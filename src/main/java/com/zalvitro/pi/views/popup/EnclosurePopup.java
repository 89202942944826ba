/*
 * Bottom sheet built from the popup_enclosure layout, with confirm and cancel texts, plus and
 * minus buttons, a seek bar and a toggle. The constructor sets the window behaviour first, then
 * bindEvent finds the views and wires their handlers, so the view fields are only valid after
 * construction. Confirm and cancel both call the listener set through setClick and then close the
 * sheet, and seek-bar changes go to an EnclosureSeekBarListener that holds this popup. The sheet
 * slides up from the bottom when shown and back down when dismissed.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zalvitro.databinding.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class EnclosurePopup extends BasePopupWindow {

    Context mContext;

    ImageView iconImage;

    TextView subtitleText, hintText, cancelText, confirmText;

    private EnclosureClickListener listener;

    LinearLayout minusButton, plusButton;

    ImageView minusIcon, plusIcon;

    AppCompatSeekBar seekBar;

    ToggleButton toggleButton;

    /**
     * setContentView must run before bindEvent, because findViewById searches the inflated
     * content; mContext is only set afterwards, so the content setup must not read it.
     */
    public EnclosurePopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        mContext = context;
        // Fully transparent backdrop: the page behind stays visible, while outside taps are still
        // blocked and close the sheet.
        setBackgroundColor(Color.parseColor("#00000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);//不允许点透
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        bindEvent();
    }

    private void bindEvent() {
        iconImage = findViewById(R.id.image_icon);
        subtitleText = findViewById(R.id.text_subtitle);
        hintText = findViewById(R.id.text_hint);
        cancelText = findViewById(R.id.text_cancel_enclosure);
        confirmText = findViewById(R.id.text_confirm);

        toggleButton = findViewById(R.id.toggle_button);

        seekBar = findViewById(R.id.seek_bar);

        plusButton = findViewById(R.id.button_plus);
        minusButton = findViewById(R.id.button_minus);

        plusIcon = findViewById(R.id.icon_plus);
        minusIcon = findViewById(R.id.icon_minus);

        setChooseClick();

    }

    private void setChooseClick() {
        // With no listener set, the tap does nothing and the sheet stays open; when a listener is
        // set, it runs before dismiss.
        confirmText.setOnClickListener(v -> {
            if (listener == null) return;
            listener.onItemClick();
            dismiss();
        });
        cancelText.setOnClickListener(v -> {
            if (listener == null) return;
            listener.onItemClick();
            dismiss();
        });

        plusButton.setOnClickListener(v -> {

        });
        minusButton.setOnClickListener(v -> {

        });

        // The seek-bar listener gets this popup, whose package-private view fields it can reach.
        seekBar.setOnSeekBarChangeListener(new EnclosureSeekBarListener(this));
    }

    /**
     * Enables or disables the minus button and tints its icon to match: the default black when
     * enabled, the colorUnEnable colour when not. On Lollipop and newer the tint is set as an
     * image tint list. Older versions wrap the drawable, tint it through DrawableCompat and then
     * put it on the icon.
     */
    private void setMinusImageResource(boolean positive) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            minusIcon.setImageResource(R.drawable.ic_black_minus);
            if (positive) {
                minusButton.setEnabled(true);
                // Button is enabled
                // Update UI accordingly
                minusIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black_default_color)));
            } else {
                minusButton.setEnabled(false);
                // Button is disabled
                // Update UI accordingly
                minusIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorUnEnable)));
            }
        } else {
            // 兼容库着色写法
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.ic_black_minus));
            if (positive) {
                minusButton.setEnabled(true);
                DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.black_default_color));
            } else {
                minusButton.setEnabled(false);
                DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.colorUnEnable));
            }
            minusIcon.setImageDrawable(drawable);
        }
    }

    /**
     * Same steps as setMinusImageResource, applied to the plus button and its icon.
     */
    private void setPlusImageResource(boolean positive) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            plusIcon.setImageResource(R.drawable.ic_black_plus);
            if (positive) {
                plusButton.setEnabled(true);
                // Button is enabled
                // Update UI accordingly
                plusIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black_default_color)));
            } else {
                plusButton.setEnabled(false);
                // Button is disabled
                // Update UI accordingly
                plusIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorUnEnable)));
            }
        } else {
            // 兼容库着色写法
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.ic_black_plus));
            if (positive) {
                plusButton.setEnabled(true);
                DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.black_default_color));
            } else {
                plusButton.setEnabled(false);
                DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.colorUnEnable));
            }
            plusIcon.setImageDrawable(drawable);
        }
    }

    /**
     * Called from the constructor to inflate the layout before bindEvent runs.
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_enclosure);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides the sheet from its resting place down off the bottom in 300 ms.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.IDLE)
                        .to(Direction.BOTTOM)
                        .duration(300))
                .toDismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Reverse of the dismiss animation: the sheet rises from the bottom to rest in 300 ms.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.BOTTOM)
                        .to(Direction.IDLE)
                        .duration(300))
                .toShow();
    }

    /**
     * Replaces any earlier listener; with null, confirm and cancel taps do nothing.
     */
    public void setClick(EnclosureClickListener listener) {
        this.listener = listener;
    }

    public void setChooseDataIntoView() {
    }

    /**
     * Called for both confirm and cancel with no argument, so the receiver cannot tell the two
     * apart.
     */
    public interface EnclosureClickListener {
        void onItemClick();
    }
}
