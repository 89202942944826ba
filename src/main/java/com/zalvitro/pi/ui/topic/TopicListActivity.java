/*
 * Lists topics in a paged, pull-to-refresh list and opens TopicDetailActivity for a tapped topic.
 * initData binds this activity as the view model's callback and installs TopicListRefreshListener
 * and the adapter. It then requests page mPageNum with an empty search string. onResponseSuccess
 * replaces the list when type is 1 and appends otherwise, and onResponseFailure steps mPageNum
 * back after a failed later page.
 */
package com.zalvitro.pi.ui.topic;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.topic.TopicListBean;
import com.zalvitro.pi.views.RefreshCarHeader;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.http.PageData;

import unnamed.ResponseCallback;
import unnamed.ActivityTopicListBinding;

public class TopicListActivity extends BaseNetActivity<ActivityTopicListBinding, TopicViewModel> implements ResponseCallback {

    TopicListAdapter mAdapter;

    /**
     * Page sent with each request. onRefresh reuses its current value rather than resetting it to
     * 1.
     */
    int mPageNum = 1;

    private void initRecyclerView() {
        binding.baseRefreshLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TopicListAdapter();
        mAdapter.setAnimationEnable(true);
        binding.baseRefreshLayout.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped topic's id is passed as a string under "id".
            bundle.putString("id", String.valueOf(mAdapter.getData().get(position).getId()));
            startActivity(TopicDetailActivity.class, bundle);
        });
    }


    private void initRefresh() {
        binding.baseRefreshLayout.refreshLayout.setOnRefreshLoadMoreListener(new TopicListRefreshListener(this));
        // Load-more runs only on an explicit pull, not automatically when the list reaches its
        // end.
        binding.baseRefreshLayout.refreshLayout.setEnableAutoLoadMore(false);
        binding.baseRefreshLayout.refreshLayout.setRefreshHeader(new RefreshCarHeader(this));
    }


    @Override
    public void initData() {
        super.initData();
        setCenterTextViewText("话题");

        viewModel.bindListener(this);

        showPageLoading();
        initRefresh();
        initRecyclerView();

        viewModel.getTopicSearchList(mPageNum,"");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topic_list;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


    @Override
    public void onResponseSuccess(int type, Object data) {
        //刷新界面
        binding.baseRefreshLayout.refreshLayout.finishRefresh();
        //获取成功，数据为空
        if (data == null) {
            // A null payload counts as empty for any page and clears the rows already shown.
            showPageCustomEmpty(-1, -1);
            mAdapter.setNewData(null);
            binding.baseRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData(); //完成加载并标记没有更多数据 ,此时就不会出发加载更多事件了
            return;
        }
        PageData<TopicListBean> datas = (PageData<TopicListBean>) data;
        // An empty list empties the screen only when type is 1. An empty later page falls through,
        // appends nothing and ends load-more below.
        if (type == 1 && (datas == null || datas.getList() == null || datas.getList().size() <= 0)) {
            showPageCustomEmpty(-1, -1);
            mAdapter.setNewData(null);
            binding.baseRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData(); //完成加载并标记没有更多数据 ,此时就不会出发加载更多事件了
            return;
        }
        showPageContent();
        if (type == 1) {
            mAdapter.setNewData(datas.getList());
        } else {
            mAdapter.addData(datas.getList());
        }

        // Ten or more rows leave load-more open, while 4 rows mark the end so no further page is
        // requested.
        if (datas.getList() != null && datas.getList().size() >= 10) {
            binding.baseRefreshLayout.refreshLayout.finishLoadMore();
        } else {
            binding.baseRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData(); //完成加载并标记没有更多数据 ,此时就不会出发加载更多事件了
        }
    }

    @Override
    protected void onRefresh() {
        showPageLoading();
        viewModel.getTopicSearchList(mPageNum,"");
    }

    @Override
    public void onResponseFailure(int type, Object data) {
        // A failure stops the spinners and leaves the current list unchanged.
        binding.baseRefreshLayout.refreshLayout.finishRefresh();
        binding.baseRefreshLayout.refreshLayout.finishLoadMore();
        // Step back from a failed load-more page so the next pull asks for it again.
        if (type > 1 && type == mPageNum) {
            mPageNum = type - 1;
        }
    }
}
