/*
 * Multi-click handler that scrolls the list to the top only once the configured number of
 * consecutive clicks is reached.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.utils.RecyclerScrollHelper;

class FragmentTriggerClickListener extends ClickUtils.OnMultiClickListener {

	final ShoppingMallFragment fragment;
	final RecyclerScrollHelper scroller;

	/**
	 * count is the number of clicks the base class waits for before calling onTriggerClick; the
	 * fragment passes 2 for a double tap.
	 */
	FragmentTriggerClickListener(ShoppingMallFragment fragment, int count, RecyclerScrollHelper scroller) {
		super(count);
		this.fragment = fragment;
		this.scroller = scroller;
	}

	@Override
	public void onTriggerClick(View v) {
		this.scroller.scrollToTop();
	}

	@Override
	public void onBeforeTriggerClick(View v, int count) {
	}

}
