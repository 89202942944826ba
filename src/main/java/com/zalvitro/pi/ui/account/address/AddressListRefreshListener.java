/*
 * Turns the refresh and load-more gestures into address list requests. It uses the activity's
 * pageSize and pageNum as the shared paging state.
 */
package com.zalvitro.pi.ui.account.address;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class AddressListRefreshListener implements OnRefreshLoadMoreListener {

    final AddressListActivity activity;

    AddressListRefreshListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The pre-increment moves the counter before the request is sent. For example, pageNum 1
        // requests page 2 and stays at 2 even if that request fails.
        activity.viewModel.requestAddressList(activity.pageSize, ++activity.pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The assignment resets the counter and passes 1, which the list observer treats as a
        // refresh.
        activity.viewModel.requestAddressList(activity.pageSize, activity.pageNum = 1);
    }
}
