/*
 * Fragment that shows a paged feed of YudoDay entries in a RecyclerView inside a refresh layout.
 * mPageNum is shared by the pull-to-refresh, load-more and failure paths. Responses come back
 * through onResponseSuccess, which replaces or appends entries and toggles an empty block in a
 * list header. Tapping an entry opens a detail, vote, web or topic screen depending on its
 * resType.
 */
package com.zalvitro.pi.ui.information;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.yudoday.YudoDayListData;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.information.adapter.YudoDayAdapter;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.ui.vote.VoteActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.RecyclerScrollHelper;
import com.zalvitro.pi.views.ScrollSpeedLinearLayoutManger;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.ResponseCallback;
import unnamed.UserSession;
import unnamed.FragmentYudoDayBinding;

public class YudoDayFragment extends BaseFragment<FragmentYudoDayBinding, YudoDayViewModel> implements ResponseCallback {
    /**
     * The current page, reset to 1 on refresh and pre-incremented on load-more.
     */
    private int mPageNum= 1;
    /**
     * Passed unchanged with every feed request.
     */
    private String type;
    /**
     * Header view holding the empty block. It starts hidden.
     */
    private View headView;
    private YudoDayAdapter mYudoDayAdapter;

    /**
     * Estimates pixels scrolled, assuming all items share the first visible child's height.
     * Example: position 3, height 200, decorated bottom 120 gives 4*200-120 = 680.
     */
    private int getDistance() {
        // Needs a LinearLayoutManager and at least one attached child. Otherwise the cast or
        // getHeight fails.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        View firstVisibleItem = binding.recyclerView.getChildAt(0);
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int itemHeight = firstVisibleItem.getHeight();
        return (firstItemPosition + 1) * itemHeight - layoutManager.getDecoratedBottom(firstVisibleItem);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initHead() {
        headView = View.inflate(getActivity(), R.layout.yudoday_list_empty_layout, null);
        // The header is added before setAdapter, so it sits above every entry and is not part of
        // the adapter's data.
        mYudoDayAdapter.addHeaderView(headView);
        headView.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(getContext()));
        mYudoDayAdapter = new YudoDayAdapter(null);
        initHead();
        binding.recyclerView.setAdapter(mYudoDayAdapter);
        mYudoDayAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            YudoDayListData.ListBean listBean = (YudoDayListData.ListBean) adapter.getData().get(position);
            int resType = listBean.getResType();
            switch (resType) {
                // Types 0 and 1 open the detail screen when voteType is 0, and the vote screen for
                // any other voteType.
                case 0:
                case 1:
                    if (listBean.getVoteType() == 0) {
                        bundle.putString("id", listBean.getId());
                        startActivity(YudoDayActivity.class, bundle);
                    } else {
                        bundle.putString("id", listBean.getId());
                        startActivity(VoteActivity.class, bundle);
                    }
                    break;
                case 2:
                    // Links to the share-content and invite pages require login. Other links open
                    // directly in WebActivity with their link type.
                    if (listBean.getLinkUrl().contains("202106/shareContent.html")
                            || listBean.getLinkUrl().contains("202106/invite.html")) {
                        if (!UserSession.iamLoggedIn()) {
                            LoginUtils.loginWithFinishToCurrent();
                        } else {
                            bundle.putString("web_url", listBean.getLinkUrl());
                            bundle.putInt("web_type", listBean.getLinkType());
                            startActivity(WebActivity.class, bundle);
                        }
                    } else {
                        bundle.putString("web_url", listBean.getLinkUrl());
                        bundle.putInt("web_type", listBean.getLinkType());
                        startActivity(WebActivity.class, bundle);
                    }
                    break;
                case 3:
                    // For topics, linkUrl holds the topic id.
                    bundle.putString("id", listBean.getLinkUrl());
                    startActivity(TopicDetailActivity.class, bundle);
                    break;
            }
        });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // Refresh reloads page 1 and resets mPageNum inside the argument.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.getYudoDayListData(type,mPageNum = 1));
        // The pre-increment asks for the next page. onResponseFailure rolls it back on error.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getYudoDayListData(type,++mPageNum));
    }

    @Override
    public void initData() {
        // The list and refresh views are set up and the listener is bound before the first
        // request, so the response finds its target.
        initRefreshLayout();
        initRecyclerView();
        viewModel.bindListener(this);
        viewModel.getYudoDayListData(type,mPageNum);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_yudo_day;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The helper links the refresh layout, the list and the scroll-top button, and starts
        // tracking scrolls.
        RecyclerScrollHelper recyclerScrollHelper = new RecyclerScrollHelper(binding.refreshLayout, binding.recyclerView, binding.scrollTopView);
        recyclerScrollHelper.addRecognizedScrollListener();

        // The scroll-top click uses a 500 ms debounce and the same helper.
        binding.scrollTopView.setOnClickListener(new YudoDayScrollToTopClickListener(this, 500, recyclerScrollHelper));
    }

    @Override
    public void onResponseFailure(int type, Object o) {
        // Undoes the failed load-more's increment. On page 3 a failure sets mPageNum to 2, so the
        // next load-more asks for 3 again. Page 1 is never decremented.
        if (mPageNum > 1) {
            mPageNum--;
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onResponseSuccess(int type, Object o) {
        binding.refreshLayout.finishRefresh();
        if(o==null) {
            // A null response shows the header and its empty block, clears the entries and ends
            // load-more.
            headView.setVisibility(View.VISIBLE);
            headView.findViewById(R.id.linear_empty).setVisibility(View.VISIBLE);
            mYudoDayAdapter.setNewData(null);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        YudoDayListData yudoDayListData= (YudoDayListData) o;
        // An empty list counts as empty only when type is 1. For other types it appends nothing.
        if (type==1&&(yudoDayListData ==null|| yudoDayListData.getList() ==null|| yudoDayListData.getList().size() <= 0)){
            headView.setVisibility(View.VISIBLE);
            headView.findViewById(R.id.linear_empty).setVisibility(View.VISIBLE);
            mYudoDayAdapter.setNewData(null);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Only the empty block is hidden. The header itself keeps whatever visibility it had.
        headView.findViewById(R.id.linear_empty).setVisibility(View.GONE);
        if (type==1){
            mYudoDayAdapter.setNewData(yudoDayListData.getList());
        }else {
            mYudoDayAdapter.addData(yudoDayListData.getList());
        }
        // At least 8 entries keeps load-more open. Fewer, for example 5, marks no more data.
        if (yudoDayListData.getList() != null && yudoDayListData.getList().size() >= 8){
            binding.refreshLayout.finishLoadMore();
            return;
        }
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any running refresh or load-more animation so the layout is not left mid-load when
        // the fragment returns.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}
