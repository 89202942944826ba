/*
 * Pull-to-refresh and load-more handler that drives the view model's page counter and the refresh
 * layout state. Requests are asynchronous, and the layout's refresh and load-more animations end
 * right away instead of when data arrives.
 */
package com.zalvitro.pi.ui.maintenance.maintenanceshop;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class ReserveShopRefreshListener implements OnRefreshLoadMoreListener {
    final ReserveShopActivity activity;

    ReserveShopRefreshListener(ReserveShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The request is asynchronous, so hasMore below still reflects the previous response.
        // Load-more finishes immediately without waiting for this page.
        activity.viewModel.setPage(activity.viewModel.getPage() + 1);
        activity.viewModel.loadShops(activity.mLocationCity, activity.mStoreType);
        if (activity.viewModel.hasMore()) {
            activity.binding.refreshLayout.finishLoadMore();
        } else {
            // With no more pages, the no-more-data footer is shown only when rows exist; an empty
            // list just ends the load-more.
            if (ObjectUtils.isEmpty(activity.mData)) {
                activity.binding.refreshLayout.finishLoadMore();
            } else {
                activity.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 and clears mData; the adapter itself is emptied when the page 1
        // response arrives.
        if (activity.mData == null) {
            activity.mData = new ArrayList<>();
        } else {
            activity.mData.clear();
        }
        activity.viewModel.setPage(1);
        activity.viewModel.loadShops(activity.mLocationCity, activity.mStoreType);
        // Also asks for a new location fix, which on success reloads page 1 a second time with
        // fresh distances.
        activity.startLocate();
        activity.binding.refreshLayout.finishRefresh();
        // Clears any no-more-data state left by an earlier load-more so loading more works again
        // on the new list.
        activity.binding.refreshLayout.resetNoMoreData();
    }
}
