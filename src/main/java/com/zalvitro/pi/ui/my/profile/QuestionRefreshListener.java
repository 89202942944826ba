/*
 * Refresh-layout handler for QuestionFragment. Load-more raises the fragment's pageNum and
 * requests that page of the user's questions, and the pull-to-refresh callback changes nothing.
 */
package com.zalvitro.pi.ui.my.profile;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class QuestionRefreshListener implements OnRefreshLoadMoreListener {
    final QuestionFragment questionFragment;

    QuestionRefreshListener(QuestionFragment questionFragment) {
        this.questionFragment = questionFragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If the request fails, onLoadMoreError rolls the page back.
        ++questionFragment.pageNum;
        questionFragment.viewModel.getMyQuestionList(questionFragment.pageNum, questionFragment.userId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
