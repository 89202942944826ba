/*
 * Pull-to-refresh and load-more handler for JoinedTopicActivity that works directly on the
 * activity's package-private mPageNum, userId and viewModel. Load-more raises the page by one and
 * requests it, and refresh resets to page 1. Answers arrive through the activity's onResponse
 * callbacks.
 */
package com.zalvitro.pi.ui.my.profile;

import com.zalvitro.pi.ui.topic.TopicViewModel;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

class JoinedTopicRefreshListener implements OnRefreshLoadMoreListener {
    final JoinedTopicActivity joinedTopicActivity;

    JoinedTopicRefreshListener(JoinedTopicActivity joinedTopicActivity) {
        this.joinedTopicActivity = joinedTopicActivity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        TopicViewModel model = joinedTopicActivity.viewModel;
        ++joinedTopicActivity.mPageNum;
        model.latestTopics(joinedTopicActivity.mPageNum, joinedTopicActivity.userId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        TopicViewModel model = joinedTopicActivity.viewModel;
        joinedTopicActivity.mPageNum = 1;
        model.latestTopics(joinedTopicActivity.mPageNum, joinedTopicActivity.userId);
    }
}
