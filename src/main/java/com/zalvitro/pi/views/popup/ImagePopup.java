/*
 * Centred dialog showing the popup_image layout over a half-transparent black backdrop, scaling in
 * and out from its centre. Outside taps are neither passed through nor used to close it, so only
 * the cancel icon or the back key dismiss it.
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
import razerdp.util.animation.ScaleConfig;

public class ImagePopup extends BasePopupWindow {
    public ImagePopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);//不允许点透
        setOutSideDismiss(false);
        setBackPressEnable(true);

        bindEvent();
    }

    private void bindEvent() {
        ImageView cancel = findViewById(R.id.image_cancel);
        // The close icon is the only view wired here; the dialog has no listener and reports
        // nothing to its caller.
        cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_image);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Show and dismiss both scale about the centre, so the content grows from and shrinks to
        // the middle of the screen.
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
