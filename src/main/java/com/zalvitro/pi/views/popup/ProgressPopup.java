/*
 * Modal loading indicator shown in the centre of the screen over a fully transparent backdrop. It
 * cannot be closed by touching outside, but the back key can dismiss it. It scales in and out from
 * its centre.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.zalvitro.databinding.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class ProgressPopup extends BasePopupWindow {


    public ProgressPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());

        // The all-zero alpha leaves the screen behind undimmed while the popup is showing.
        setBackgroundColor(Color.parseColor("#00000000"));

        setPopupGravity(Gravity.CENTER);

        // Touches outside neither pass through to the page nor close the popup, so the user has to
        // wait or press back.
        setOutSideTouchable(false);

        setOutSideDismiss(false);

        setBackPressEnable(true);

    }


    public View onCreateContentView() {
        return createPopupById(R.layout.layout_progress_popup);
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
