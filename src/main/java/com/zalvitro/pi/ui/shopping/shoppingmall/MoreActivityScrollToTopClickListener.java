/*
 * Debounced click handler for the more-goods activity that scrolls its list back to the top
 * through the shared scroll helper.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.utils.RecyclerScrollHelper;

class MoreActivityScrollToTopClickListener extends ClickUtils.OnDebouncingClickListener {

	final ShoppingMallMoreActivity activity;
	final RecyclerScrollHelper scroller;

	/**
	 * millis sets the debounce window; the activity passes 500 ms.
	 */
	MoreActivityScrollToTopClickListener(ShoppingMallMoreActivity activity, long millis, RecyclerScrollHelper scroller) {
		super(millis);
		this.activity = activity;
		this.scroller = scroller;
	}

	@Override
	public void onDebouncingClick(View v) {
		this.scroller.scrollToTop();
	}

}
