/*
 * Connects pull-to-refresh and load-more gestures on the service order list to the activity's
 * paged request. The current page is kept in the activity's pageNum field.
 */
package com.zalvitro.pi.ui.order.center;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class ServiceOrderRefreshListener implements OnRefreshLoadMoreListener {

    final UserServiceOrderActivity activity;

    ServiceOrderRefreshListener(UserServiceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The pre-increment stores the next page before requesting it, so with pageNum at 1 this
        // asks for page 2.
        activity.viewModel.reqMyGoodsOrderList(++activity.pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh resets pageNum as well as requesting page 1, so the next load-more continues
        // from page 2.
        activity.pageNum = 1;
        activity.viewModel.reqMyGoodsOrderList(1);
    }
}
