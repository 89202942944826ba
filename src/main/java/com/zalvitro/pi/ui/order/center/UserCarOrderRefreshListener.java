package com.zalvitro.pi.ui.order.center;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Drives paging for UserCarOrderActivity by writing its pageNum directly.
 */
class UserCarOrderRefreshListener implements OnRefreshLoadMoreListener {

  final UserCarOrderActivity activity;
  
  UserCarOrderRefreshListener(UserCarOrderActivity userCarOrderActivity) {
    activity = userCarOrderActivity;
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    UserOrderViewModel viewModel = activity.viewModel;
    activity.pageNum = 1;
    viewModel.reqMyCarOrderList(activity.pageNum);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    UserOrderViewModel viewModel = activity.viewModel;
    // Pre-increment: the page number moves forward before the request, so the counter always holds
    // the page last asked for.
    viewModel.reqMyCarOrderList(++activity.pageNum);
  }
}
