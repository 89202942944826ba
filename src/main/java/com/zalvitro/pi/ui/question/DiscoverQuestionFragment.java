/*
 * Shows one paged list of questions whose type is the tab position passed to instance. initData
 * reads that type, sets up pull-to-refresh and the RecyclerView, binds itself as the view model's
 * RefreshListener and requests page 1. Replies come back through onRefreshSuccess/onRefreshError
 * for page 1 and through onLoadMoreSuccess/onLoadMoreError for later pages. mPageNum is shared
 * state: RefreshLoadMoreListener increments it for load-more and resets it to 1 for refresh, and
 * the event handlers reset it too. EventBus login and release events trigger reloads or remove a
 * single item.
 */
package com.zalvitro.pi.ui.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.question.QuestionInfo;
import com.zalvitro.pi.ui.information.adapter.QuestionAnswerAdapter;
import com.zalvitro.pi.utils.RecyclerScrollHelper;
import com.zalvitro.pi.views.ScrollSpeedLinearLayoutManger;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentDiscoverQuestionBinding;
import unnamed.RefreshListener;

public class DiscoverQuestionFragment extends BaseNetFragment<FragmentDiscoverQuestionBinding, DiscoverQuestionViewModel> implements RefreshListener {
    
    private QuestionAnswerAdapter mAdapter;
    /**
     * Page last requested, starting at 1. It is package-visible so that RefreshLoadMoreListener
     * can increment or reset it.
     */
    int mPageNum = 1;
    /**
     * RefreshLoadMoreListener passes the same 15 as a literal, so the two values must change
     * together.
     */
    private final int mPageSize = 15;
    /**
     * List type sent with every request, taken from the "type" argument in initData.
     */
    int type;
    
    private void initRecyclerView() {
        binding.listLayout.recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(getContext()));
        mAdapter = new QuestionAnswerAdapter(null);
        binding.listLayout.recyclerView.setAdapter(mAdapter);
        // If the item at the position is empty, nothing opens. Otherwise the detail screen gets
        // the question id, the publisher id and the list position.
        mAdapter.setOnItemClickListener((info, position) -> {
            QuestionInfo item = mAdapter.getItem(position);
            if (ObjectUtils.isEmpty(item)) {
                return;
            }
            QuestionDetailActivity.show(getActivity(), item.id, item.publisherId, position);
        });
    }
    
    private void initRefreshLayout() {
        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(new RefreshLoadMoreListener(this));
    }
    
    /**
     * Stores the tab position under "type" in the arguments so it survives fragment recreation.
     * initData reads it back and defaults to 0.
     */
    public static Fragment instance(int position) {
        Fragment questionFragment = new DiscoverQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        questionFragment.setArguments(bundle);
        return questionFragment;
    }
    
    /**
     * Example: on page 2 with 15 per page, 30 items are expected. With 27 loaded, 30 > 27 flags no
     * more data; with 30 loaded, another load is allowed.
     */
    private boolean isNoMoreData() {
        // 判断是否已加载所有数据
        return mPageNum * mPageSize > mAdapter.getItemCount();
    }
    
    /**
     * Ends the refresh and clears the no-more-data flag, then shows the empty page when isEmpty is
     * true and the error page when it is false.
     */
    private void showEmptyView(boolean isEmpty) {
        binding.listLayout.refreshLayout.finishRefresh();
        binding.listLayout.refreshLayout.resetNoMoreData();
        if (isEmpty) {
            showPageEmpty();
        } else {
            showPageError();
        }
    }
    
    /**
     * With an empty list, load-more is turned off and over-scroll drag is turned on; with items,
     * the reverse.
     */
    private void showFooterWhenAnswerEmpty(boolean isEmpty) {
        binding.listLayout.refreshLayout.setEnableLoadMore(!isEmpty);
        binding.listLayout.refreshLayout.setEnableOverScrollDrag(isEmpty);
    }
    
    @Override
    public void initData() {
        super.initData();
        type = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        
        initRefreshLayout();
        initRecyclerView();
        viewModel.bindListener(this);
        viewModel.getQuestionList(mPageNum, mPageSize, type);
    }
    
    @Override
    public void onLoadMoreError(Object data) {
        mPageNum--;
        binding.listLayout.refreshLayout.finishLoadMore(false);
    }
    
    @Override
    public void onLoadMoreSuccess(Object data) {
        if (ObjectUtils.isNotEmpty(data)) {
            mAdapter.addData((List<QuestionInfo>) data);
        }
        binding.listLayout.refreshLayout.finishLoadMore();
        binding.listLayout.refreshLayout.setNoMoreData(isNoMoreData());
    }
    
    @Override
    public void onRefreshError(Object data) {
        showEmptyView(false);
    }
    
    @Override
    public void onRefreshSuccess(Object data) {
        if (ObjectUtils.isNotEmpty(data)) {
            showPageContent();
            mAdapter.setNewData((List<QuestionInfo>) data);
        } else {
            mAdapter.setNewData(null);
            showEmptyView(true);
        }
        binding.listLayout.refreshLayout.finishRefresh();
        binding.listLayout.refreshLayout.setNoMoreData(isNoMoreData());
        showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(data));
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Reloads the first page of this fragment's own list type.
        if (viewModel != null) {
            // The assignment inside the call resets mPageNum to 1 before the request, so the reply
            // is routed to the refresh callbacks.
            viewModel.getQuestionList(mPageNum = 1, mPageSize, type);
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseQuestion(ReleaseEvent event) {
        if (event == null) return;
        // 重新加载第一页
        if (event.tag == 2 || event.tag == 6) {
            // Tags 2 and 6 must carry a Boolean success flag in data; only true reloads page 1.
            boolean isSuccess = (boolean) event.data;
            if (isSuccess) {
                mPageNum = 1;
                viewModel.getQuestionList(mPageNum, mPageSize, type);
            }
        }
        // 删除指定位置的数据
        if (event.tag == 4) {
            // Tag 4 carries the list position to remove as an Integer. Out-of-range positions are
            // ignored, and the footer state is re-evaluated in case the list has become empty.
            int position = (int) event.data;
            if (mAdapter.getItemCount() > position && position >= 0) {
                mAdapter.remove(position);
                showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(mAdapter.getData()));
            }
        }
        if (event.tag == 7) {
            // Tag 7 reloads page 1 through onRefresh.
            onRefresh();
        }
    }
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131493061;
    }
    
    @Override
    public int initVariableId() {
        return 2;
    }
    
    @Override
    public void onRefresh() {
        viewModel.getQuestionList(mPageNum = 1, mPageSize, type);
    }
    
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        RecyclerScrollHelper scrollHelper = new RecyclerScrollHelper(binding.listLayout.refreshLayout, binding.listLayout.recyclerView, binding.scrollTopButton, 10);
        scrollHelper.addRecognizedScrollListener();
        // Clicks on the scroll-to-top button are debounced to 500 ms, and each accepted click
        // calls scrollHelper.scrollToTop.
        binding.scrollTopButton.setOnClickListener(new DebounceClickListener(this, 500, scrollHelper));
    }
}
