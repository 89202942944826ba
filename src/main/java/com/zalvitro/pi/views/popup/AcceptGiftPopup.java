/*
 * Shows a centered dialog over a half-transparent black backdrop that scales in from its center
 * and scales out the same way. The constructor inflates the popup_accept_gift layout, sets how the
 * dialog may be closed, and then wires its button to close it.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zalvitro.databinding.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class AcceptGiftPopup extends BasePopupWindow {


    public AcceptGiftPopup(Context context, String gift) {
        super(context);
        // The layout must be set before bindEvent runs, because findViewById looks up views inside
        // this content view.
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        // Touches outside do not reach the screen below, but a tap outside still dismisses the
        // dialog; the back key does not.
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(false);
        bindEvent(gift);
    }

    private void bindEvent(String gift) {

        TextView mGiftContent=findViewById(R.id.mGiftContent);
        TextView mAcceptGiftFriendGift=findViewById(R.id.mAcceptGiftFriendGift);
        mAcceptGiftFriendGift.setOnClickListener(v->dismiss());

    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_accept_gift);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();

    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }


}
