/*
 * Debounced click handler for JoinedActivity's floating image. It ignores clicks within
 * minimumInterval milliseconds of the previous one and otherwise asks the shared
 * RecyclerScrollHelper to scroll the list back to the top.
 */
package com.zalvitro.pi.ui.my.profile;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.utils.RecyclerScrollHelper;

class JoinedScrollTopClickListener extends ClickUtils.OnDebouncingClickListener {
    private final JoinedActivity joinedActivity;
    private final RecyclerScrollHelper scrollHelper;

    JoinedScrollTopClickListener(JoinedActivity joinedActivity, long minimumInterval, RecyclerScrollHelper helper) {
        super(minimumInterval);
        this.joinedActivity = joinedActivity;
        this.scrollHelper = helper;
    }
    @Override
    public void onDebouncingClick(View v) {
        this.scrollHelper.scrollToTop();
    }
}
