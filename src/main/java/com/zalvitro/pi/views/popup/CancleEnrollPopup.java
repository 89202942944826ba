/*
 * Shows a single cancel-enrollment action that fades in and out over a transparent background. A
 * tap on it goes to the listener registered with setOnCancelEnrollClickListener. The popup does
 * not dismiss itself on that tap, so closing it is up to the listener or the caller.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import com.zalvitro.databinding.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class CancleEnrollPopup extends BasePopupWindow {

    public CancleEnrollPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.TRANSPARENT);
        //初始化点击监听事件
        bindEvent();
    }

    private void bindEvent() {
        // The tap handler is an OnClickHandler constructed with 500, and the work goes in its
        // onClickPost override.
        findViewById(R.id.cancleEnroll).setOnClickListener(new OnClickHandler(500) {
            @Override
            public void onClickPost(View v) {
                // The listener is read at tap time, so it may be registered after construction.
                // With no listener set, the tap does nothing.
                if(listener!=null)
                    listener.onClick();
            }
        });
    }

    /**
     * 创建视图
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_cancle_enroll);
    }

    /**
     * Package-private, and null until setOnCancelEnrollClickListener runs.
     */
    CancelEnrollListener listener;
    /**
     * 关闭动画
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(new AlphaConfig()
                        .from(1.0f)
                        .to(0.0f)
                        .duration(300))
                .toDismiss();
    }

    /**
     * 打开动画
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(new AlphaConfig()
                        .from(0.0f)
                        .to(1.0f)
                        .duration(300))
                .toShow();
    }

    /**
     * 点击监听接口
     */
    public interface CancelEnrollListener{
        void onClick();
    }
    /**
     * Returns this so the call can be chained after the constructor. A later call replaces the
     * earlier listener.
     */
    public CancleEnrollPopup setOnCancelEnrollClickListener(CancelEnrollListener listener){
        this.listener = listener;
        return this;
    }
}
