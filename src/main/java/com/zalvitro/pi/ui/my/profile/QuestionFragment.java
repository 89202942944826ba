/*
 * Profile tab listing one user's questions, paged 10 at a time. initData registers the root view
 * with the hosting WrapContentHeightViewPager at position 2, sets up the list and asks for page 1.
 * The view model answers through the RefreshListener callbacks: refresh results replace the list
 * and load-more results append. QuestionRefreshListener drives load-more by raising pageNum. The
 * EventBus handler reloads the list on ReleaseEvent tags 2, 6 and 7 and removes a row on tag 4.
 * Whether the viewer owns the profile decides which empty view appears.
 */
package com.zalvitro.pi.ui.my.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.question.QuestionInfo;
import com.zalvitro.pi.ui.information.adapter.QuestionAnswerAdapter;
import com.zalvitro.pi.ui.my.WrapContentHeightViewPager;
import com.zalvitro.pi.ui.question.DiscoverQuestionViewModel;
import com.zalvitro.pi.ui.question.QuestionDetailActivity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentQuestionBinding;
import unnamed.RefreshListener;
import unnamed.UserSession;

public class QuestionFragment extends BaseNetFragment<FragmentQuestionBinding, DiscoverQuestionViewModel> implements RefreshListener {

    /**
     * 1-based page last requested; shared with QuestionRefreshListener, which raises it for
     * load-more.
     */
    int pageNum = 1;
    private QuestionAnswerAdapter adapter;

    /**
     * Comes from the constructor or from initContentView; initData needs it to register the root
     * view.
     */
    private WrapContentHeightViewPager viewPager;
    String userId;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read again from the arguments and the container, which the system keeps when it recreates this page.
        userId = requireArguments().getString("user_id");
        viewPager = (WrapContentHeightViewPager) container;
        return R.layout.fragment_question;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Used when the system recreates this page; initContentView reads userId and viewPager again.
     */
    public QuestionFragment() {
    }

    private void initRecyclerView() {
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QuestionAnswerAdapter(null);
        // 判断用户Id
        View emptyView;
        // The profile owner gets an empty view with a publish button and other viewers get a plain
        // one. equals is called on the session id, so getUserId must return a non-null value.
        if (UserSession.getUserId().equals(userId)) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_profile_empty_guide, null);
            emptyView.findViewById(R.id.publish).setOnClickListener(new QuestionFragmentHomeClickListener(this));
        } else {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_profile_empty_visitor, null);
        }
        adapter.setEmptyView(emptyView);
        binding.listLayout.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((info, position) -> {
            QuestionInfo data = adapter.getItem(position);
            if (ObjectUtils.isEmpty(data)) {
                return;
            }
            QuestionDetailActivity.show(getActivity(), data.id, data.publisherId, position);
        });
        // Starts with the list hidden and the matching empty view shown; onRefreshSuccess reveals
        // the list only when data arrives.
        showEmptyView(true);

        binding.publishEmptyView.findViewById(R.id.publish).setOnClickListener(new ProfileHomeClickListener(this));
    }

    private void initRefreshLayout() {
        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(new QuestionRefreshListener(this));
    }

    private boolean isNoMoreData() {
        // Assumes 10 items per page. With pageNum 2 and 17 items loaded, 20 > 17, so load-more
        // stops; with 20 items it stays on.
        return pageNum * 10 > adapter.getData().size();
    }

    /**
     * Shows either the list or the empty view that fits the viewer, never both: the publish guide
     * for the owner and the visitor view for others.
     */
    private void showEmptyView(boolean show) {
        binding.listLayout.recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        if (UserSession.getUserId().equals(userId)) {
            binding.publishEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            binding.visitorEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * With no answers the load-more footer is turned off and over-scroll drag is turned on in its
     * place.
     */
    private void showFooterWhenAnswerEmpty(boolean isEmpty) {
        binding.listLayout.refreshLayout.setEnableLoadMore(!isEmpty);
        binding.listLayout.refreshLayout.setEnableOverScrollDrag(isEmpty);
    }

    @Override
    public void initData() {
        super.initData();

        viewPager.setViewForPosition(mRootView, 2);

        initRefreshLayout();
        initRecyclerView();

        viewModel.bindListener(this);
        viewModel.getMyQuestionList(pageNum, userId);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1. Tag 7 events also run this.
        pageNum = 1;
        viewModel.getMyQuestionList(pageNum, userId);
    }

    @Override
    public void onRefreshSuccess(Object data) {
        showPageContent();

        if (ObjectUtils.isNotEmpty(data)) {
            adapter.setNewData((List<QuestionInfo>) data);
            showEmptyView(false);
        } else {
            // With no data the list is cleared. If the list was already visible, the adapter's own
            // empty view set in initRecyclerView fills it.
            adapter.setNewData(null);
        }
        binding.listLayout.refreshLayout.finishRefresh();
        binding.listLayout.refreshLayout.setNoMoreData(isNoMoreData());
        showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(data));
    }

    @Override
    public void onRefreshError(Object data) {
        binding.listLayout.refreshLayout.finishRefresh();
        showPageError();
    }

    @Override
    public void onLoadMoreSuccess(Object data) {
        if (ObjectUtils.isNotEmpty(data)) {
            adapter.addData((List<QuestionInfo>) data);
        }
        binding.listLayout.refreshLayout.finishLoadMore();
        binding.listLayout.refreshLayout.setNoMoreData(isNoMoreData());
    }

    @Override
    public void onLoadMoreError(Object data) {
        // Undoes the page raise that QuestionRefreshListener made before the failed request.
        --pageNum;
        binding.listLayout.refreshLayout.finishLoadMore();
    }

    /**
     * Delivered on the main thread, so the adapter and views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseQuestion(ReleaseEvent releaseEvent) {
        if (releaseEvent == null) {
            return;
        }

        if ((releaseEvent.tag == 2 || releaseEvent.tag == 6)) {
            // For tags 2 and 6 the data is a Boolean, and only true reloads from page 1.
            if ((boolean)releaseEvent.data) {
                pageNum = 1;
                viewModel.getMyQuestionList(pageNum, userId);
            }
        }

        // 删除问题
        if (releaseEvent.tag == 4) {
            int deletePos = (int)releaseEvent.data;
            // Positions outside the current list are ignored, so a stale or negative index removes
            // nothing.
            if (adapter.getItemCount() > deletePos && deletePos >= 0) {
                adapter.remove(deletePos);
                showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(adapter.getData()));
            }
        }

        if (releaseEvent.tag == 7) {
            onRefresh();
        }
    }

    /**
     * initContentView later overwrites these fields from the arguments and the container, so the
     * bundle must carry the same user id.
     */
    public QuestionFragment(String userId, WrapContentHeightViewPager viewPager) {
        this.userId = userId;
        this.viewPager = viewPager;
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        setArguments(args);
    }
}
