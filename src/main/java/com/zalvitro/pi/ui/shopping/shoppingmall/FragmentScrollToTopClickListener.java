/*
 * Debounced click handler that scrolls the fragment's list back to the top through the shared
 * scroll helper.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.utils.RecyclerScrollHelper;

class FragmentScrollToTopClickListener extends ClickUtils.OnDebouncingClickListener {

	final ShoppingMallFragment fragment;
	final RecyclerScrollHelper scroller;

	/**
	 * millis is the debounce window given to the base class, and clicks inside that window are
	 * ignored.
	 */
	FragmentScrollToTopClickListener(ShoppingMallFragment fragment, long millis, RecyclerScrollHelper scroller) {
		super(millis);
		this.fragment = fragment;
		this.scroller = scroller;
	}

	@Override
	public void onDebouncingClick(View v) {
		this.scroller.scrollToTop();
	}

}
