/*
 * Centred dialog that shows a gift amount formatted into the you_gift_a string. The cancel icon,
 * the confirm text or an outside tap can close it, but the back key cannot. Confirm sets the
 * confirmed flag before dismissing, so GiftDismissListener, which holds this popup and is attached
 * in the constructor, can read whether confirm closed it.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvitro.databinding.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class GiftPopup extends BasePopupWindow {

    /**
     * Stays false when the popup is closed by the cancel icon or an outside tap.
     */
    boolean confirmed=false;

    public GiftPopup(Context context, long giftTotal) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);//不允许点透
        setOutSideDismiss(true);
        setBackPressEnable(false);

        bindEvent(giftTotal);

        // Attached after bindEvent; the listener gets this popup, so it can read confirmed when
        // the dialog closes.
        setOnDismissListener(new GiftDismissListener(this));
    }

    private void bindEvent(long giftTotal) {

        TextView gift = findViewById(R.id.text_gift);
        ImageView cancel = findViewById(R.id.image_cancel);
        TextView confirm = findViewById(R.id.text_gift_confirm);

        cancel.setOnClickListener(v -> {
            dismiss();
        });

        confirm.setOnClickListener(v -> {
            confirmed=true;
            dismiss();
        });

        // The long amount is passed as the format argument of you_gift_a, so that string's
        // placeholder must accept an integer.
        gift.setText(getContext().getString(R.string.you_gift_a, giftTotal));
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_gift);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

}
