/*
 * Bottom sheet for picking one of two payment options; it slides up over a dimmed backdrop.
 * Tapping alipay_option or wechat_option stores 1 or 2 in selectedChannel and leaves only that
 * option's check icon visible. The pay button is handled by PaymentSelectionClickListener, which
 * receives this popup and can use its package-visible selectedChannel and listener fields.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.zalvitro.databinding.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PaymentSelectionPopup extends BasePopupWindow {
    PaymentChooseListener listener;
    private ImageView wechatIcon, alipayIcon;
    /**
     * Starts at 1, the same value an alipay_option tap sets, so without a tap that option is the
     * one counted as chosen.
     */
    int selectedChannel = 1;

    public PaymentSelectionPopup(Context context){
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        // The dimmed background is aligned to the bottom, the same edge the sheet is anchored to.
        setAlignBackgroundGravity(Gravity.BOTTOM);
        bindEvent();
    }

    private void bindEvent() {
        alipayIcon = findViewById(R.id.alipay_selection);
        wechatIcon = findViewById(R.id.wechat_selection);
        // Each tap sets both icons so only one is visible. INVISIBLE keeps the hidden icon's
        // space, so the rows do not shift.
        findViewById(R.id.alipay_option).setOnClickListener(view->{
            selectedChannel = 1;
            alipayIcon.setVisibility(View.VISIBLE);
            wechatIcon.setVisibility(View.INVISIBLE);
        });
        findViewById(R.id.wechat_option).setOnClickListener(view->{
            selectedChannel = 2;
            alipayIcon.setVisibility(View.INVISIBLE);
            wechatIcon.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.tv_do_pay).setOnClickListener(new PaymentSelectionClickListener(this));
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.view_popup_payment_selection);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from the bottom edge to its resting place over 300 ms; dismissal reverses the
        // slide.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE).duration(300))
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM).duration(300))
                .toDismiss();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PaymentSelectionPopup setOnPaymentChooseListener(PaymentChooseListener listener){
        this.listener = listener;
        return this;
    }


    public interface PaymentChooseListener {
        void onWechatPayChoose();
        void onAlipayChoose();
    }
}
