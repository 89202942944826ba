/*
 * Offers two release-configuration actions in a fading popup over a dimmed background and reports
 * the chosen one to a ReleaseListener as an integer type. bindEvent gives each action view its own
 * click listener object, constructed with this popup and 500. setOnReleaseClickListener stores the
 * ReleaseListener in a package-private field, which stays null until it is called.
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

public class ConfigPopup extends BasePopupWindow {

    public ConfigPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        // No gravity or alignment is set here, so placement follows the popup's defaults rather
        // than the bottom anchoring used by the sheets.
        setBackgroundColor(Color.parseColor("#80000000"));
        //初始化点击监听事件
        bindEvent();
    }

    private void bindEvent() {
        // releaseFrame reports type 1 (change the configuration) and releaseNote type 2 (clear
        // it), the types CarBannerButtomView acts on; each closes the popup.
        findViewById(R.id.releaseFrame).setOnClickListener(new ConfigChangeClickListener(this, 500));
        findViewById(R.id.releaseNote).setOnClickListener(new ConfigClearClickListener(this, 500));
    }

    /**
     * 创建视图
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_release_config);
    }

    /**
     * Package-private, so classes in this package can read it. Null until
     * setOnReleaseClickListener runs.
     */
    ReleaseListener listener;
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
        // Fades in over 300 ms; the dismiss fade runs the same range in reverse.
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
    public interface ReleaseListener{
        /**
         * type is 1 or 2, as set in bindEvent.
         */
        void onReleaseClick(int type);
    }
    /**
     * Returns this so the call can be chained after the constructor. A later call replaces the
     * earlier listener.
     */
    public ConfigPopup setOnReleaseClickListener(ReleaseListener listener){
        this.listener = listener;
        return this;
    }
}
