/*
 * Scrolls a list back to its top on click, while ClickUtils drops any repeat click that arrives
 * within the mTime milliseconds passed to the superclass constructor.
 */
package com.zalvitro.pi.ui.question;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.utils.RecyclerScrollHelper;

class DebounceClickListener extends ClickUtils.OnDebouncingClickListener {
    final DiscoverQuestionFragment fragment;
    final RecyclerScrollHelper scrollHelper;
    
    DebounceClickListener(DiscoverQuestionFragment fragment, long mTime, RecyclerScrollHelper scrollHelper) {
        super(mTime);
        this.fragment = fragment;
        this.scrollHelper = scrollHelper;
    }
    
    @Override
    public void onDebouncingClick(View v) {
        scrollHelper.scrollToTop();
    }
}
