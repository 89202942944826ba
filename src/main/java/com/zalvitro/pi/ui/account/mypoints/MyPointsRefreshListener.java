/*
 * Turns the refresh layout's gestures into page requests on the activity's view model: load-more
 * increments the shared pageNum before requesting it, and refresh resets pageNum to 1, which
 * PointsObserver treats as a refresh.
 */
package com.zalvitro.pi.ui.account.mypoints;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class MyPointsRefreshListener implements OnRefreshLoadMoreListener {
  final MyPointsActivity activity;

  MyPointsRefreshListener(MyPointsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    activity.viewModel.requestMyPointList(activity.pageSize, ++activity.pageNum);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    activity.viewModel.requestMyPointList(activity.pageSize, activity.pageNum = 1);
  }
}
