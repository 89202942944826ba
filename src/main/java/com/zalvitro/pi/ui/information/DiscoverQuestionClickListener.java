/*
 * Debounced click handler that opens the discover-question screen through the fragment it was
 * given, so rapid repeat taps do not open several screens.
 */
package com.zalvitro.pi.ui.information;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.question.DiscoverQuestionActivity;

class DiscoverQuestionClickListener extends ClickUtils.OnDebouncingClickListener {

    final EssenceFragment fragment;

    DiscoverQuestionClickListener(EssenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        fragment.startActivity(DiscoverQuestionActivity.class);
    }
}
