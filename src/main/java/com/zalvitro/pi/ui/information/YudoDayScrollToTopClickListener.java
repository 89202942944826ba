/*
 * Scrolls the given RecyclerScrollHelper target to the top on click. Repeat clicks within the
 * debounce time d passed to ClickUtils are ignored.
 */
package com.zalvitro.pi.ui.information;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.utils.RecyclerScrollHelper;

class YudoDayScrollToTopClickListener extends ClickUtils.OnDebouncingClickListener {
    final YudoDayFragment fragment;
    final RecyclerScrollHelper scrollTarget;

    YudoDayScrollToTopClickListener(YudoDayFragment _fragment, long d, RecyclerScrollHelper _target) {
        super(d);
        fragment = _fragment;
        scrollTarget = _target;
    }

    @Override
    public void onDebouncingClick(View v) {
        scrollTarget.scrollToTop();
    }
}
