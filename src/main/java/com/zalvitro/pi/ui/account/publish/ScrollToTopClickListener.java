/*
 * Debounced click handler, with the interval given to its constructor, that scrolls the dynamics
 * list back to the top through the fragment's RecyclerScrollHelper.
 */
package com.zalvitro.pi.ui.account.publish;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class ScrollToTopClickListener extends ClickUtils.OnDebouncingClickListener {
	final MyDynamicFragment fragment;

	ScrollToTopClickListener(MyDynamicFragment fragment, long i) {
		super(i);
		this.fragment = fragment;
	}

	@Override
	public void onDebouncingClick(View v) {
		fragment.mScrollTopUtil.scrollToTop();
	}
}
