/*
 * Turns pull-to-refresh and load-more gestures into goods order page requests, keeping the page
 * counter in the fragment's pageNum field.
 */
package com.zalvitro.pi.ui.order.center;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class UserGoodsOrderRefreshListener implements OnRefreshLoadMoreListener {

  final UserGoodsOrderFragment fragment;

  UserGoodsOrderRefreshListener(UserGoodsOrderFragment userGoodsOrderFragment) {
    fragment = userGoodsOrderFragment;
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // Refresh starts over at page 1.
    fragment.pageNum = 1;
    fragment.viewModel.reqMyGoodsOrderList(fragment.pageNum);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The pre-increment advances pageNum before the call, so a fragment on page 2 requests page 3.
    fragment.viewModel.reqMyGoodsOrderList(++fragment.pageNum);
  }
}
