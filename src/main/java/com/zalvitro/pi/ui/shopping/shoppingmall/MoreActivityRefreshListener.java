package com.zalvitro.pi.ui.shopping.shoppingmall;

import unnamed.RefreshLayout;
import unnamed.RefreshLoadMoreListener;

class MoreActivityRefreshListener implements RefreshLoadMoreListener {

	final ShoppingMallMoreActivity activity;

	MoreActivityRefreshListener(ShoppingMallMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// Refresh restarts at page 1 in the current subarea.
		activity.pageNum = 1;
		activity.viewModel.reqMallGoodList(activity.subareaId,activity.pageNum);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// Pre-increments the page; the activity rolls it back if the load fails.
		activity.viewModel.reqMallGoodList(activity.subareaId,++activity.pageNum);
	}
}
