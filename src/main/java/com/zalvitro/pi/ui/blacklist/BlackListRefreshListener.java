package com.zalvitro.pi.ui.blacklist;

import com.blankj.utilcode.util.ObjectUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Drives paging for BlackListActivity by reaching directly into its view model, binding, mData and
 * adapter.
 */
class BlackListRefreshListener implements OnRefreshLoadMoreListener {

    final BlackListActivity activity;

    BlackListRefreshListener(BlackListActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // page is advanced before the request, so the observer sees the page that was fetched.
        activity.viewModel.setPage(activity.viewModel.getPage() + 1);
        activity.viewModel.loadBlackUsers();
        if (activity.viewModel.hasMore()) {
            activity.binding.content.refreshLayout.finishLoadMore();
        } else {
            // When hasMore is false and rows are already listed, the footer switches to no more
            // data.
            if (ObjectUtils.isEmpty(activity.mData)) {
                activity.binding.content.refreshLayout.finishLoadMore();
            } else {
                activity.binding.content.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Both lists are emptied and page is reset to 1, so the observer replaces rows instead of
        // appending, and no row is left to tap while mData waits for the reply.
        if (activity.mData == null) activity.mData = new ArrayList<>();
        else activity.mData.clear();
        activity.mAdapter.getData().clear();
        activity.mAdapter.notifyDataSetChanged();
        activity.viewModel.setPage(1);
        activity.viewModel.loadBlackUsers();
        activity.binding.content.refreshLayout.finishRefresh();
        // Re-enables load more after an earlier no-more-data state.
        activity.binding.content.refreshLayout.resetNoMoreData();
    }
}
