/*
 * Connects the refresh layout of QuestionDetailActivity to paged answer loading, with the
 * activity's pageNum as the shared cursor.
 */
package com.zalvitro.pi.ui.question;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class QuestionDetailRefreshListener implements OnRefreshLoadMoreListener {
    final QuestionDetailActivity activity;

    QuestionDetailRefreshListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The pre-increment moves the cursor first, so from page 1 this requests page 2.
        activity.viewModel.getAnswerList(activity.questionId, ++activity.pageNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the result count as a refresh in AnswerListObserver.
        activity.pageNum = 1;
        activity.viewModel.getAnswerList(activity.questionId, activity.pageNum);
    }
}
