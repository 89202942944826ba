/*
 * Pull handlers for the search screen: both resend the current trimmed search text and set the
 * activity's mPageNum before the request, with refresh starting from page 1 and load-more asking
 * for the next page.
 */
package com.zalvitro.pi.ui.topic;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class TopicSearchRefreshListener implements OnRefreshLoadMoreListener {

    final TopicSearchActivity activity;

    TopicSearchRefreshListener(TopicSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        TopicViewModel viewModel = activity.viewModel;
        // e.g. after page 2 has loaded, pulling up sets mPageNum to 3 and requests page 3.
        viewModel.getTopicSearchList(++activity.mPageNum, activity.binding.searchEdit.getText().toString().trim());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        TopicViewModel viewModel = activity.viewModel;
        viewModel.getTopicSearchList(activity.mPageNum = 1, activity.binding.searchEdit.getText().toString().trim());
    }
    
}
