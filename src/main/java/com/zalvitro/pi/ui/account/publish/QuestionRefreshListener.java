/*
 * Connects the question fragment's pull-to-refresh and load-more gestures to its view model:
 * load-more advances the shared pageNum before requesting that page, and refresh resets it to 1.
 */
package com.zalvitro.pi.ui.account.publish;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class QuestionRefreshListener implements OnRefreshLoadMoreListener {
	final MyQuestionFragment fragment;

	QuestionRefreshListener(MyQuestionFragment myQuestionFragment) {
		this.fragment = myQuestionFragment;
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		int pageNum = ++fragment.pageNum;
		fragment.viewModel.getMyQuestionList(pageNum);
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		fragment.pageNum = 1;
		fragment.viewModel.getMyQuestionList(1);

	}
}
