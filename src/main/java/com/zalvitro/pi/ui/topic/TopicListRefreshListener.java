/*
 * Pull handlers for the topic list screen that keep the activity's mPageNum in step with each
 * request; both search with an empty keyword.
 */
package com.zalvitro.pi.ui.topic;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class TopicListRefreshListener implements OnRefreshLoadMoreListener {

    final TopicListActivity activity;

    TopicListRefreshListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        TopicViewModel viewModel = activity.viewModel;
        // Pre-increment sends the next page, e.g. mPageNum 2 becomes 3 and page 3 is requested.
        viewModel.getTopicSearchList(++activity.mPageNum, "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        TopicViewModel viewModel = activity.viewModel;
        viewModel.getTopicSearchList(activity.mPageNum = 1, "");
    }

}
