/*
 * Lists the topics a given user recently discussed, paged with pull-to-refresh and manual
 * load-more. JoinedTopicRefreshListener reads and changes the paging state (mPageNum, userId) and
 * calls latestTopics on viewModel. Results come back through onResponseSuccess, where requestCode
 * 1 replaces the list and other codes append. onResponseFailure undoes a load-more page increment.
 * The page-level loading, empty and content states come from BaseNetActivity.
 */
package com.zalvitro.pi.ui.my.profile;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.ui.topic.TopicListAdapter;
import com.zalvitro.pi.ui.topic.TopicViewModel;
import com.zalvitro.pi.views.RefreshCarHeader;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.http.PageData;

import unnamed.ActivityJoinedTopicBinding;
import unnamed.ResponseCallback;

public class JoinedTopicActivity extends BaseNetActivity<ActivityJoinedTopicBinding, TopicViewModel> implements ResponseCallback {

    /**
     * Package-private so that JoinedTopicRefreshListener can reset and raise it.
     */
    int mPageNum = 1;
    TopicListAdapter mAdapter;
    String userId;

    private void initRecyclerView() {
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TopicListAdapter();
        mAdapter.setAnimationEnable(true);
        binding.listLayout.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The topic id is sent as a string under "id".
            bundle.putString("id", String.valueOf(mAdapter.getData().get(position).getId()));
            startActivity(TopicDetailActivity.class, bundle);
        });
    }

    private void initRefresh() {
        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(new JoinedTopicRefreshListener(this));
        // Load-more runs only when the user pulls up, not automatically when the end of the list
        // is reached.
        binding.listLayout.refreshLayout.setEnableAutoLoadMore(false);
        binding.listLayout.refreshLayout.setRefreshHeader(new RefreshCarHeader(this));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_joined_topic;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        userId = getIntent().getStringExtra("user_id");

        setCenterTextViewText("最近讨论的话题");

        viewModel.bindListener(this);

        // The loading state covers the page until the first answer switches it to content or
        // empty.
        showPageLoading();

        initRefresh();
        initRecyclerView();
        viewModel.latestTopics(mPageNum, userId);
    }

    @Override
    protected void onRefresh() {
        showPageLoading();
        viewModel.latestTopics(mPageNum, userId);
    }

    @Override
    public void onResponseFailure(int requestCode, Object data) {
        binding.listLayout.refreshLayout.finishRefresh();
        binding.listLayout.refreshLayout.finishLoadMore();
        // Gives back the page that a failed load-more took, never going below 1.
        if (mPageNum > 1) {
            mPageNum--;
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object data) {
        binding.listLayout.refreshLayout.finishRefresh();
        if (data == null) {
            // Null data shows the empty page state, clears the list and closes load-more.
            showPageCustomEmpty(-1, -1);

            mAdapter.setNewData(null);
            binding.listLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        PageData dataList = (PageData)data;
        if (requestCode == 1) {
            if (dataList == null || dataList.getList() == null || dataList.getList().size() <= 0) {
                showPageCustomEmpty(-1, -1);

                mAdapter.setNewData(null);
                binding.listLayout.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
        }

        showPageContent();

        if (requestCode == 1) {
            mAdapter.setNewData(dataList.getList());
        } else {
            mAdapter.addData(dataList.getList());    // 加载更多的数据请求
        }

        // A page shorter than 10 items is treated as the last one: a page of 7 ends load-more,
        // while a page of 10 keeps it open.
        if (dataList.getList() == null || dataList.getList().size() < 10) {
            binding.listLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.listLayout.refreshLayout.finishLoadMore();
        }
    }

}
