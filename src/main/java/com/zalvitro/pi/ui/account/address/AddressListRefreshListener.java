package com.zalvitro.pi.ui.account.address;

import unnamed.RefreshContainer;
import unnamed.RefreshLoadMoreListener;

/**
 * Paging for the address list. pageNum lives on the activity: refresh resets it to 1, and
 * load-more advances it.
 */
class AddressListRefreshListener implements RefreshLoadMoreListener {

    final AddressListActivity activity;

    AddressListRefreshListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshContainer refreshlayout) {
        // Pre-increment: after page 1 it requests page 2.
        activity.viewModel.requestAddressList(activity.pageSize, ++activity.pageNum);
    }

    @Override
    public void onRefresh(RefreshContainer refreshlayout) {
        activity.viewModel.requestAddressList(activity.pageSize, activity.pageNum = 1);
    }
}
