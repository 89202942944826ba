/*
 * Shows a centred spinner while a submit runs and, through loadComplete, turns it into a success
 * mark or stops it before running a follow-up action. The popup never dismisses itself; the
 * completion action is the place to do that.
 */
package com.zalvitro.pi.views.popup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseApplication;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class SubmitLoadingPopup extends BasePopupWindow {
    private ImageView loadingIcon;
    private TextView statusText;

    public SubmitLoadingPopup() {
        // Built on the application context, so callers pass no context; outside taps do not
        // dismiss it, but back does.
        super(BaseApplication.getInstance());
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#20000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setBackPressEnable(true);
        bindEvent();
    }

    private void bindEvent() {
        loadingIcon = findViewById(R.id.loadingIcon);
        statusText = findViewById(R.id.txt_status);
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setFillAfter(true);
        rotate.setStartOffset(0);
        // setAnimation attaches the 800 ms endless spin, which runs once the icon is drawn;
        // loadComplete later reads its duration.
        loadingIcon.setAnimation(rotate);
    }

    /**
     * Waits one spin duration (800 ms) and stops the spin; on success it swaps in the check icon
     * and saved text and runs completeAction 500 ms later, on failure it runs the action at once
     * with the icon unchanged. Call it only once, since clearAnimation removes the animation whose
     * duration this call reads.
     */
    public void loadComplete(boolean success, @NonNull Runnable completeAction) {
        loadingIcon.postDelayed(() -> {
            loadingIcon.clearAnimation();
            if (success) {
                loadingIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_submit_check));
                statusText.setText(getContext().getString(R.string.saved_to_server));
            }
            loadingIcon.postDelayed(completeAction, success ? 500 : 0);
        }, loadingIcon.getAnimation().getDuration());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_submit_loader);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }
}
