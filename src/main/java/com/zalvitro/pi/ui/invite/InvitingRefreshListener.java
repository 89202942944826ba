/*
 * Drives pull-to-refresh and load-more for the inviting list. A refresh requests the list from the
 * view model with first argument 0, where the invited listener passes 1.
 */
package com.zalvitro.pi.ui.invite;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class InvitingRefreshListener implements OnRefreshLoadMoreListener {

    final InvitingFragment fragment;

    InvitingRefreshListener(InvitingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.viewModel.getInvitationList(0, 0);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No further page is fetched: load-more finishes immediately and the footer is set to show
        // no more data.
        fragment.binding.bindingComponent.refreshLayout.finishLoadMore();
        fragment.binding.bindingComponent.refreshLayout.setNoMoreData(true);
    }
}
