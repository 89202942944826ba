/*
 * Turns pull-to-refresh and load-more gestures into list requests, updating the fragment's
 * mPageNum first: load-more pre-increments it and refresh resets it to 1.
 */
package com.zalvitro.pi.ui.question;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

class RefreshLoadMoreListener implements OnRefreshLoadMoreListener {
    final DiscoverQuestionFragment fragment;
    
    RefreshLoadMoreListener(DiscoverQuestionFragment fragment) {
        this.fragment=fragment;
    }
    
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The pre-increment sends the new page number; onLoadMoreError decrements it again if the
        // request fails.
        fragment.viewModel.getQuestionList(++fragment.mPageNum, 15, fragment.type);
    }
    
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.viewModel.getQuestionList(fragment.mPageNum = 1, 15, fragment.type);
    }
}
