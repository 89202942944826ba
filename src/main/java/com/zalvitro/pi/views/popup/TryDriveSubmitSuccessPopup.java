/*
 * Centred, scale-animated confirmation popup whose only control, the Confirm button, reports index
 * 1 to a listener set through setClick. Outside taps and the back key cannot close it, and Confirm
 * does not dismiss it, so closing is left to the listener.
 */
package com.zalvitro.pi.views.popup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseApplication;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class TryDriveSubmitSuccessPopup extends BasePopupWindow {

    private TryDriveSubmitClickListener clickListener;

    public TryDriveSubmitSuccessPopup() {
        super(BaseApplication.getInstance());
        // The content view must be set before bindEvent, since findViewById looks inside it.
        setContentView(onCreateContentView());

        // ARGB colour with alpha 0x80, a half-transparent black dim behind the popup.
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setBackPressEnable(false);

        bindEvent();
    }

    private void bindEvent() {
        View Confirm = findViewById(R.id.Confirm);

        Confirm.setOnClickListener(view -> {
            // With no listener set the tap does nothing.
            if (clickListener != null) clickListener.onItemClick(1);
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_try_drive_submit_success);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();

    }

    public void setClick(TryDriveSubmitClickListener listener) {
        this.clickListener = listener;
    }

    public interface TryDriveSubmitClickListener {
        void onItemClick(int index);
    }

}
