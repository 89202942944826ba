/*
 * Centred modal dialog with a single finish action. Outside taps and the back key cannot close it.
 * Tapping finish only reports code 1 to the listener and does not dismiss, so the receiver must
 * close the dialog itself.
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

public class EvaluatePopup extends BasePopupWindow {

    private EvaluateClickListener listener;

    /**
     * Uses the application context from BaseApplication, which is why the constructor takes no
     * arguments.
     */
    public EvaluatePopup() {
        super(BaseApplication.getInstance());
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);//不允许点透
        setOutSideDismiss(false);
        setBackPressEnable(false);

        bindEvent();
    }

    private void bindEvent() {
        View finish = findViewById(R.id.text_finish);
        finish.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(1);
            }

        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_evaluate);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Show and dismiss both scale about the centre, so the dialog grows from and shrinks to
        // the middle.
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

    public void setClick(EvaluateClickListener listener) {
        this.listener = listener;
    }

    public interface EvaluateClickListener {
        void onItemClick(int index);
    }
}
