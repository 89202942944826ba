package com.zalvitro.pi.ui.order.center;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Drives paging for one UserGoodsOrderFragment by writing its pageNum directly.
 */
class UserGoodsOrderRefreshListener implements OnRefreshLoadMoreListener {

  final UserGoodsOrderFragment fragment;

  UserGoodsOrderRefreshListener(UserGoodsOrderFragment userGoodsOrderFragment) {
    fragment = userGoodsOrderFragment;
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    UserOrderViewModel viewModel = fragment.viewModel;
    fragment.pageNum = 1;
    viewModel.reqMyGoodsOrderList(fragment.pageNum);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    UserOrderViewModel viewModel = fragment.viewModel;
    // Pre-increment: the page number moves forward before the request is made.
    viewModel.reqMyGoodsOrderList(++fragment.pageNum);
  }
}
