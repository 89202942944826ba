/*
 * Supplies fixed settings for the Mojito image viewer: the error drawable, drag ratio, animation
 * duration and whether the navigation bar is transparent. YunduApplication hands one instance to
 * Mojito.initialize during startup.
 */
package com.zalvitro.pi.app;

import com.zalvitro.databinding.R;

import net.mikaelzero.mojito.interfaces.IMojitoConfig;

class MojitoViewConfig implements IMojitoConfig {

    final YunduApplication application;

    MojitoViewConfig(YunduApplication application) {
        this.application = application;
    }

    @Override
    public int errorDrawableResId() {
        return R.drawable.ic_tab_me;
    }

    @Override
    public float maxTransYRatio() {
        return 0.16f;
    }

    @Override
    public long duration() {
        return 300;
    }

    @Override
    public boolean transparentNavigationBar() {
        return true;
    }
}
