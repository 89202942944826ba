/*
 * Topic picker screen: it lists topics page by page, searches again as the user types, and hands
 * the chosen topic back to its caller through setResult. The view model has this activity bound as
 * its ResponseCallback, so each search reply arrives in onResponseSuccess or onResponseFailure
 * with the page it asked for. mPageNum is shared with TopicSearchRefreshListener and
 * TopicSearchTextWatcher, which reset or advance it before each request.
 */
package com.zalvitro.pi.ui.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.topic.TopicListBean;
import com.zalvitro.pi.views.RefreshCarHeader;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.http.PageData;

import unnamed.ActivityTopicSearchBinding;
import unnamed.ResponseCallback;

public class TopicSearchActivity extends BaseNetActivity<ActivityTopicSearchBinding,
        TopicViewModel> implements ResponseCallback {

    TopicSearchAdapter mAdapter;
    View headView;
    /**
     * Last page requested, 1-based; the refresh listener and text watcher set it, and
     * onResponseFailure can step it back.
     */
    int mPageNum = 1;
    /**
     * Read from the launching intent and echoed back unchanged in the result when an item is
     * picked.
     */
    private boolean from;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topic_search;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        from = getIntent().getBooleanExtra("from", false);
        // Binding must come before the first request, because the search observer calls the
        // listener without a null check.
        viewModel.bindListener(this);
        showPageLoading();

        //初始化上下拉刷新的监听
        initRefresh();

        //初始化RecyclerView
        initRecyclerView();

        viewModel.getTopicSearchList(mPageNum, "");

        // Added after the initial request, so every later edit starts a new page-1 search.
        binding.searchEdit.addTextChangedListener(new TopicSearchTextWatcher(this));

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mBaseBinding.titleBar.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // Back still returns RESULT_OK, so the caller tells a cancel from a choice by the
        // chooseTopic extra, not by the result code.
        Intent intent = new Intent();
        intent.putExtra("chooseTopic", false);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onRefresh() {
        showPageLoading();
        viewModel.getTopicSearchList(mPageNum, binding.searchEdit.getText().toString().trim());
    }

    private void initRecyclerView() {
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TopicSearchAdapter();
        mAdapter.setAnimationEnable(true);
        // 添加头布局
        headView = View.inflate(this, R.layout.item_topci_search, null);
        mAdapter.addHeaderView(headView);
        binding.listLayout.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("chooseTopic", true);
            intent.putExtra("topicTitle", mAdapter.getData().get(position).getTopicTitle());
            intent.putExtra("topicId", mAdapter.getData().get(position).getId());
            intent.putExtra("from", from);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void initRefresh() {
        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(new TopicSearchRefreshListener(this));
        // With auto load-more off, a next page is fetched only when the user pulls up.
        binding.listLayout.refreshLayout.setEnableAutoLoadMore(false);
        binding.listLayout.refreshLayout.setRefreshHeader(new RefreshCarHeader(this));
    }

    /**
     * @param pageNum 当前页
     * @param result  返回结果
     */
    @Override
    public void onResponseSuccess(int pageNum, Object result) {
        // Stopped first so the refresh header ends on every success path, including the early
        // returns.
        binding.listLayout.refreshLayout.finishRefresh();
        // A null result on any page clears the list, shows the empty view and stops further
        // load-more.
        if (result == null) {
            binding.emptyView.setVisibility(View.VISIBLE);
            mAdapter.setNewData(null);
            binding.listLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        PageData body = (PageData) result;
        // Only page 1 treats an empty list as no topics; an empty later page falls through, adds
        // nothing and then ends load-more through the size check.
        if (pageNum == 1) {
            if (body == null || body.getList() == null || body.getList().size() <= 0) {
                showPageContent();
                binding.emptyView.setVisibility(View.VISIBLE);
                mAdapter.setNewData(null);
                binding.listLayout.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        binding.emptyView.setVisibility(View.GONE);
        showPageContent();
        // Page 1 replaces the adapter data so a new search never mixes with earlier results; later
        // pages append.
        if (pageNum == 1) {
            mAdapter.setNewData(body.getList());
        } else {
            mAdapter.addData(body.getList());
        }
        // A page shorter than the fixed size of 10 is taken as the last, e.g. 7 items ends
        // load-more, while exactly 10 allows another pull.
        if (body.getList() == null || body.getList().size() < 10){
            binding.listLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            binding.listLayout.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onResponseFailure(int pageNum, Object result) {
        // Both spinners are stopped because a failure can answer either a refresh or a load-more.
        binding.listLayout.refreshLayout.finishRefresh();
        binding.listLayout.refreshLayout.finishLoadMore();
        // Step back from a failed load-more page so the next pull asks for it again.
        if (pageNum > 1 && pageNum == mPageNum) {
            // e.g. a failed page 3 while mPageNum is 3 sets it to 2, so the next pull asks for 3
            // again; a late failure for an older page leaves it alone.
            mPageNum = pageNum - 1;
        }
    }

}
