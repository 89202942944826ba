/*
 * Drives pull-to-refresh and load-more for the invited list. A refresh requests the list from the
 * view model with first argument 1, where the inviting listener passes 0.
 */
package com.zalvitro.pi.ui.invite;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class InvitedRefreshListener implements OnRefreshLoadMoreListener {

    final InvitedFragment fragment;

    InvitedRefreshListener(InvitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.viewModel.getInvitationList(1, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more stops at once and is flagged as exhausted, so no page beyond a refresh is ever
        // requested.
        fragment.binding.bindingComponent.refreshLayout.finishLoadMore();
        fragment.binding.bindingComponent.refreshLayout.setNoMoreData(true);
    }
}
