/*
 * Turns refresh and load-more gestures on the user-search screen into
 * UserSearchViewModel.getUserSearchList calls. Each call uses the activity's mPageNum counter and
 * the trimmed search-box text as the query.
 */
package com.zalvitro.pi.ui.information;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class UserSearchRefreshListener implements OnRefreshLoadMoreListener {
    final UserSearchActivity activity;

    UserSearchRefreshListener(UserSearchActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        UserSearchViewModel viewModel = activity.viewModel;
        // The pre-increment advances the shared counter before the call, so after page 2 this
        // fetches page 3 for the current query.
        viewModel.getUserSearchList(++activity.mPageNum, activity.binding.searchEdit.getText().toString().trim());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        UserSearchViewModel viewModel = activity.viewModel;
        // Refresh sets the counter back to 1, so later load-more calls continue from page 2.
        viewModel.getUserSearchList((activity.mPageNum = 1), activity.binding.searchEdit.getText().toString().trim());
    }
}
