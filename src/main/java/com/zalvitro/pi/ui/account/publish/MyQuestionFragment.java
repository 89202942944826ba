/*
 * Lists the questions returned by getMyQuestionList page by page, with an empty view that leads
 * home. Requests go through DiscoverQuestionViewModel, which reports back through the
 * RefreshListener callbacks bound in initData; pageNum is shared with QuestionRefreshListener,
 * which increments it for load-more and resets it for refresh. EventBus release events reload the
 * list, remove a row or refresh it.
 */
package com.zalvitro.pi.ui.account.publish;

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
import com.zalvitro.pi.ui.question.DiscoverQuestionViewModel;
import com.zalvitro.pi.ui.question.QuestionDetailActivity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentDiscoverQuestionBinding;
import unnamed.RefreshListener;

public class MyQuestionFragment extends BaseNetFragment<FragmentDiscoverQuestionBinding, DiscoverQuestionViewModel> implements RefreshListener {

    /**
     * Page last requested; load-more raises it before requesting and onLoadMoreError lowers it
     * back, so a failed page is asked for again on the next pull.
     */
    int pageNum = 1;
    private QuestionAnswerAdapter adapter;

    private void initRecyclerView() {
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The empty view shows while the adapter holds no rows; its go-home button uses
        // GoHomeClickListener.
        adapter = new QuestionAnswerAdapter(null);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_my_question, null);
        view.findViewById(R.id.go_home).setOnClickListener(new GoHomeClickListener(this));
        adapter.setEmptyView(view);
        binding.listLayout.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((info, position) -> {
            QuestionInfo questionInfo = MyQuestionFragment.this.adapter.getItem(position);
            if (ObjectUtils.isEmpty(questionInfo)) {
                return;
            }
            QuestionDetailActivity.show(getActivity(), questionInfo.id, questionInfo.publisherId, position);
        });

    }

    private void initRefreshLayout() {
        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(new QuestionRefreshListener(this));
    }

    private boolean isNoMoreData() {
        // Treats each page as 10 items: after page 2 with 18 rows, 20 > 18 means no more data;
        // with exactly 20 rows more are still offered.
        return pageNum * 10 > adapter.getData().size();
    }

    /**
     * 根据回答数据是否为空,决定是否可加载更多及越界拖动
     */
    private void showFooterWhenAnswerEmpty(boolean needFooter) {
        // An empty list disables load-more and allows over-scroll dragging instead; a non-empty
        // list does the reverse.
        binding.listLayout.refreshLayout.setEnableLoadMore(!needFooter);
        binding.listLayout.refreshLayout.setEnableOverScrollDrag(needFooter);
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_discover_question;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        initRefreshLayout();
        initRecyclerView();
        viewModel.bindListener(this);
        viewModel.getMyQuestionList(pageNum);
    }

    @Override
    public void onLoadMoreError(Object data) {
        // Undoes the increment made by QuestionRefreshListener.onLoadMore.
        pageNum--;
        binding.listLayout.refreshLayout.finishLoadMore(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadMoreSuccess(Object data) {
        // An empty page adds nothing but still closes the footer and recomputes the no-more-data
        // state.
        if (ObjectUtils.isNotEmpty(data)) {
            adapter.addData((List<QuestionInfo>) data);
        }
        binding.listLayout.refreshLayout.finishLoadMore();
        binding.listLayout.refreshLayout.setNoMoreData(isNoMoreData());
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        viewModel.getMyQuestionList(pageNum);
    }

    @Override
    public void onRefreshError(Object data) {
        binding.listLayout.refreshLayout.finishRefresh();
        showPageError();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRefreshSuccess(Object data) {
        showPageContent();
        if (ObjectUtils.isNotEmpty(data)) {
            adapter.setNewData((List<QuestionInfo>) data);
        } else {
            // Passing null clears the list so the empty view shows.
            adapter.setNewData(null);
        }
        binding.listLayout.refreshLayout.finishRefresh();
        binding.listLayout.refreshLayout.setNoMoreData(isNoMoreData());
        showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseQuestion(ReleaseEvent event) {
        if (event == null) {
            return;
        }
        // Tags 2 and 6 with true reload page 1; the payload is unboxed as a Boolean.
        if (event.tag == 2 || event.tag == 6) {
            if ((boolean) event.data) {
                pageNum = 1;
                viewModel.getMyQuestionList(1);
            }
        }
        if (event.tag == 4) {
            // Tag 4 removes the row at the given position when in range, then rechecks whether the
            // list is now empty.
            int position = (int) event.data;
            if (adapter.getItemCount() > position && position >= 0) {
                adapter.remove(position);
                showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(adapter.getData()));
            }
        }
        // Tag 7 reloads from page 1, as a pull-down does.
        if (event.tag == 7) {
            onRefresh();
        }
    }
}
