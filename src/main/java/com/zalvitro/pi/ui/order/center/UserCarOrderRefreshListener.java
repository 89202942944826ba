/*
 * Turns pull-to-refresh and load-more gestures into car order page requests, keeping the page
 * counter in the activity's pageNum field.
 */
package com.zalvitro.pi.ui.order.center;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class UserCarOrderRefreshListener implements OnRefreshLoadMoreListener {

  final UserCarOrderActivity activity;
  
  UserCarOrderRefreshListener(UserCarOrderActivity userCarOrderActivity) {
    activity = userCarOrderActivity;
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // Refresh starts over at page 1.
    activity.pageNum = 1;
    activity.viewModel.reqMyCarOrderList(activity.pageNum);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The pre-increment stores the next page before asking for it, so an activity on page 1
    // requests page 2.
    activity.viewModel.reqMyCarOrderList(++activity.pageNum);
  }
}
