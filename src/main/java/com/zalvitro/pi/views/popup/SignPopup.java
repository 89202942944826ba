/*
 * Shows a centred popup with the sign-in points text and closes it by itself about one second
 * later.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseApplication;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class SignPopup extends BasePopupWindow {
    /**
     * Everything, including the dismiss timer, is set up here, so the one-second countdown starts
     * when the popup is built, not when it is shown.
     */
    public SignPopup(Context context, long points) {
        super(context);
        setContentView(onCreateContentView());
        // A fully transparent backdrop, so only the popup content stands out.
        setBackgroundColor(Color.parseColor("#00000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        bindEvent(points);
    }

    private void bindEvent(long points) {
        TextView text = findViewById(R.id.tv_points);
        // points is passed to String.format with this resource, so the resource must hold a format
        // specifier that accepts a long.
        text.setText(String.format(BaseApplication.getInstance().getString(R.string.sign_success_points_add), points));
        text.postDelayed(this::dismiss, 1000);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_sign);
    }

    @Override
    protected Animation onCreateShowAnimation() {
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
}
