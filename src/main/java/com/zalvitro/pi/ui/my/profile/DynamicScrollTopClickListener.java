/*
 * Debounced click handler that asks the hosting profile screen to scroll back to the top. The base
 * class drops clicks that come closer together than the delay given to the constructor.
 */
package com.zalvitro.pi.ui.my.profile;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.my.ProfileActivity;

/**
 * 点击事件，回到顶部
 */
class DynamicScrollTopClickListener extends ClickUtils.OnDebouncingClickListener {

    private final DynamicFragment dynamicFragment;

    DynamicScrollTopClickListener(DynamicFragment fragment, long delay) {
        super(delay);
        this.dynamicFragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        ProfileActivity profileActivity = (ProfileActivity)dynamicFragment.getActivity();
        // getActivity returns null once the fragment is detached, so a click at that point is
        // ignored.
        if (null != profileActivity) {
            profileActivity.scrolltoTop();
        }
    }
}
