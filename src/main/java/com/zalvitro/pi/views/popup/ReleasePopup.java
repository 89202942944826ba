/*
 * Full-screen popup over a dimmed backdrop that fades in and out over 300 ms. It wires two views,
 * the fog area and the release button, to separate listener classes, each given this popup and the
 * value 500L. Callers register a ReleaseClickListener through setOnReleaseClickListener. The field
 * is package-visible, so those listener classes can reach it.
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

public class ReleasePopup extends BasePopupWindow {
    // ---------------------------- 回调接口 ------------------------------------------
    public interface ReleaseClickListener {
        void onReleaseClick(int position);
    }

    /**
     * Package-private and nullable until setOnReleaseClickListener is called.
     */
    ReleaseClickListener clickListener;

    public ReleasePopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));

        bindEvent();

    }

    private void bindEvent() {
        // The two views get distinct listener classes but the same constructor arguments.
        findViewById(R.id.fog).setOnClickListener(new ReleaseFirstClickListener(this, 500L));

        findViewById(R.id.release).setOnClickListener(new ReleaseSecondClickListener(this, 500L));
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.layout_release_popup);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(0f).to(1f).duration(300L)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(1f).to(0f).duration(300L)).toDismiss();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ReleasePopup setOnReleaseClickListener(ReleaseClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

}
