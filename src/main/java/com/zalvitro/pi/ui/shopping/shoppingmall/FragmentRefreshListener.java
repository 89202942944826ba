/*
 * Forwards pull-to-refresh and load-more gestures from the refresh layout to the shopping mall
 * fragment.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class FragmentRefreshListener implements OnRefreshLoadMoreListener {

	final ShoppingMallFragment fragment;

	FragmentRefreshListener(ShoppingMallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		fragment.onRefresh();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// Advances the fragment's shared page counter before the request; the fragment's
		// onLoadMoreError steps it back if the page fails.
		fragment.viewModel.reqMallGoodList(++fragment.mPageNum,true);
	}
}
