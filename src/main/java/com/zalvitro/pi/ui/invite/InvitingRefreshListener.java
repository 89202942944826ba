package com.zalvitro.pi.ui.invite;

import unnamed.RefreshContainer;
import unnamed.RefreshLoadMoreListener;

class InvitingRefreshListener implements RefreshLoadMoreListener {

    final InvitingFragment fragment;

    InvitingRefreshListener(InvitingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshContainer refreshLayout) {
        fragment.viewModel.getInvitationList(0, 0);
    }


    @Override
    public void onLoadMore(RefreshContainer refreshLayout) {
        fragment.binding.bindingComponent.refreshLayout.finishLoadMore();
        fragment.binding.bindingComponent.refreshLayout.setNoMoreData(true);
    }
}
