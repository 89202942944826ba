/*
 * Shows a paged list of rich text entries with pull-to-refresh and load-more. Each request carries
 * a refresh or load-more tag, and the view model reports back through the ResponseCallback methods
 * with that tag. A refresh resets the page to 1 and swaps in a new adapter for the first page.
 * Load more raises the page and appends, and a failed load more rolls the page back. A release
 * event with tag 8 also triggers a refresh.
 */
package com.zalvitro.pi.ui.richtext;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.richtext.RichTextListResponse;
import com.zalvitro.pi.ui.richtext.adapter.RichTextListAdapter;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.ActivityRichTextListBinding;

public class RichTextListActivity extends BaseNetActivity<ActivityRichTextListBinding, RichTextViewModel> implements ResponseCallback {
    /**
     * Request tags passed to the view model and echoed in the callbacks; they only tell refresh
     * responses and load-more responses apart.
     */
    private int TAG_REFRESH = 0;
    private int TAG_LOAD_MORE = 1;
    /**
     * Page being requested, starting at 1. It is raised before a load-more request, so a failure
     * must undo it.
     */
    private int mPageNum = 1;
    LinearLayoutManager linearLayoutManager;
    RichTextListAdapter richTextListAdapter;
    List<RichTextListResponse.RichTextListInfo> richTextList;

    @Override
    public void initData() {
        // The listener is bound before the first request so that its response has somewhere to go.
        viewModel.bindListener(this);
        initRefreshLayout();
        setCenterTextViewText(R.string.rich_text_list);
        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        showPageContent();
        viewModel.getRichTextList(TAG_REFRESH, mPageNum);

    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);

        richTextListAdapter = new RichTextListAdapter(null);
        richTextListAdapter.setAnimationEnable(true);
        binding.recyclerView.setAdapter(richTextListAdapter);

        //刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.getRichTextList(TAG_REFRESH, mPageNum = 1);
        });
        //加载
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            viewModel.getRichTextList(TAG_LOAD_MORE, mPageNum);
        });
    }

    private boolean isNoMoreData() {
        // Assumes pages of 10. On page 2 with 15 items loaded, 20 exceeds 15, so there is no more
        // data; with 20 items it does not, and loading stays enabled.
        return mPageNum * 10 > richTextListAdapter.getData().size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReleaseEvent(ReleaseEvent event) {
        if (event == null) return;
        if (event.tag == 8) {
            viewModel.getRichTextList(TAG_REFRESH, mPageNum = 1);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rich_text_list;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void onResponseFailure(int tag, Object data) {
        if (TAG_LOAD_MORE == tag) {
            mPageNum--;
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishRefresh();
        }
        // The error page appears only when nothing is on screen, so a failed load more keeps the
        // existing list visible.
        if (richTextListAdapter.getData().isEmpty()) {
            showPageError();
        }
    }

    @Override
    public void onResponseSuccess(int tag, Object data) {
        if (data == null) return;

        richTextList = ((RichTextListResponse) data).getRichTextListInfoList();

        if (TAG_REFRESH == tag) {
            // An empty first page shows the empty view and leaves the no-more-data state as it
            // was.
            if (richTextList.size() == 0) {
                binding.refreshLayout.finishRefresh();
                showPageCustomEmpty(-1, -1);
                return;
            }
            // A refresh swaps in a new adapter that holds only this page, so earlier pages are
            // dropped.
            richTextListAdapter = new RichTextListAdapter(richTextList);
            binding.recyclerView.setAdapter(richTextListAdapter);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.setNoMoreData(isNoMoreData());
        }

        if (TAG_LOAD_MORE == tag) {
            richTextListAdapter.addData(richTextList);
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setNoMoreData(isNoMoreData());
        }
    }
}
