/*
 * Maps pull-to-refresh and load-more gestures on the sign-up user list to
 * SignUpUserViewModel.getSignUser. The page counter is kept in the activity's mPageNum field.
 */
package com.zalvitro.pi.ui.information;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class SignUpUserRefreshListener implements OnRefreshLoadMoreListener {
    final SignUpUserActivity activity;

    SignUpUserRefreshListener(SignUpUserActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        SignUpUserViewModel viewModel = activity.viewModel;
        // The pre-increment stores the next page before the call, so from page 3 this requests
        // page 4 and leaves mPageNum at 4.
        viewModel.getSignUser(activity.id, ++activity.mPageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        SignUpUserViewModel viewModel = activity.viewModel;
        // Refresh resets the shared counter to 1 and requests that first page.
        viewModel.getSignUser(activity.id, (activity.mPageNum = 1));
    }
}
