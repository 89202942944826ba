/*
 * Drives paging for the more-goods activity: refresh starts again at page 1, and load-more
 * requests the next page of the same subarea.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class MoreActivityRefreshListener implements OnRefreshLoadMoreListener {

	final ShoppingMallMoreActivity activity;

	MoreActivityRefreshListener(ShoppingMallMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		activity.pageNum = 1;
		activity.viewModel.reqMallGoodList(activity.subareaId,activity.pageNum);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// The counter is advanced before the request, and the activity's onLoadMoreError
		// decrements it if that page fails.
		activity.viewModel.reqMallGoodList(activity.subareaId,++activity.pageNum);
	}
}
