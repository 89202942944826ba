/*
 * Maps refresh and load-more gestures to loan car order requests for the fragment's current
 * status, storing the page number in the fragment's pageNum.
 */
package com.zalvitro.pi.ui.order.center;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class UserLoanBuyCarOrderRefreshListener implements OnRefreshLoadMoreListener {

  final UserLoanBuyCarOrderFragment fragment;

  UserLoanBuyCarOrderRefreshListener(
      UserLoanBuyCarOrderFragment userLoanBuyCarOrderFragment) {
    fragment = userLoanBuyCarOrderFragment;
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // Refresh starts over at page 1 for the same status.
    fragment.pageNum = 1;
    fragment.viewModel.reqLoanBuyCarOrderList(fragment.viewModel.status.get(), fragment.pageNum);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The pre-increment advances pageNum before the call, so a fragment on page 3 asks for page 4.
    // The fragment steps it back if that load fails.
    fragment.viewModel.reqLoanBuyCarOrderList(fragment.viewModel.status.get(), ++fragment.pageNum);
  }
}
