/*
 * Shows essence list type 1 as a paged, pull-to-refresh list with a header of category shortcuts
 * above the articles. initData sets up the refresh layout and list, binds this fragment as the
 * view model's response listener and asks for the first page. Replies come back through
 * onResponseSuccess and onResponseFailure, which close the refresh or load-more spinner. mPageNum
 * is shared by two handlers: load-more advances it before requesting, and a failure steps it back.
 * A back-to-top button scrolls the list through a scroll helper created in initViewObservable.
 */
package com.zalvitro.pi.ui.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.essence.EssenceInfo;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.information.adapter.EssenceAdapter;
import com.zalvitro.pi.utils.RecyclerScrollHelper;
import com.zalvitro.pi.views.ScrollSpeedLinearLayoutManger;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.FragmentEssenceBinding;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class EssenceFragment extends BaseFragment<FragmentEssenceBinding, EssenceViewModel> implements ResponseCallback {
    private EssenceAdapter mEssenceAdapter;
    /**
     * Last page requested; starts at 1 and goes back to 1 on every refresh.
     */
    private int mPageNum = 1;

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(getContext()));
        mEssenceAdapter = new EssenceAdapter(null);

        View headerView = View.inflate(getActivity(), R.layout.essence_list_header, null);
        headerView.findViewById(R.id.essenceType2).setOnClickListener(new OwnerStoriesClickListener(this));
        headerView.findViewById(R.id.essenceType3).setOnClickListener(new OfficialTopicsClickListener(this));
        headerView.findViewById(R.id.essenceType5).setOnClickListener(new OwnerSharesClickListener(this));
        headerView.findViewById(R.id.essenceType4).setOnClickListener(new EventHighlightsClickListener(this));
        headerView.findViewById(R.id.discoverQuestion).setOnClickListener(new DiscoverQuestionClickListener(this));
        headerView.findViewById(R.id.userManual).setOnClickListener(new UserManualClickListener(this));

        // The inflated header has no parent and is added to the adapter as a header row, so it
        // scrolls with the articles.
        mEssenceAdapter.addHeaderView(headerView);

        binding.recyclerView.setAdapter(mEssenceAdapter);

        // Opens WebActivity with "web_url" built from the base URL, the article's redirect path
        // and its id; e.g. redirect path "a/detail" and id 42 give baseUrl +
        // "a/detail?articleId=42".
        mEssenceAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            EssenceInfo.ArticleListBean bean = (EssenceInfo.ArticleListBean) adapter.getData().get(position);
            bundle.putString("web_url", RetrofitClient.baseUrl + bean.getRedirectUrl() + "?articleId=" + bean.getId());
            startActivity(WebActivity.class, bundle);
        }));
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            viewModel.getEssenceList(1, 1);
        });
        // Pre-increment: after page 1 the first load-more asks for page 2, and onResponseFailure
        // undoes the step if that request fails.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getEssenceList(1, ++mPageNum));
    }

    @Override
    public void initData() {
        initRefreshLayout();
        initRecyclerView();
        viewModel.bindListener(this);
        viewModel.getEssenceList(1, mPageNum);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        RecyclerScrollHelper scrollHelper = new RecyclerScrollHelper(binding.refreshLayout, binding.recyclerView, binding.taskBack);
        scrollHelper.addRecognizedScrollListener();
        binding.taskBack.setOnClickListener(new ScrollToTopClickListener(this, 500, scrollHelper));
    }

    @Override
    public void onResponseFailure(int requestCode, Object data) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Step back over the failed page so the next load-more requests it again; e.g. a failed
        // page 3 leaves mPageNum at 2 and the retry asks for 3. The check keeps it at 1 or above.
        if (mPageNum > 1) {
            mPageNum--;
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object data) {
        binding.refreshLayout.finishRefresh();
        if (data == null) {
            binding.refreshLayout.finishLoadMore();
            return;
        }
        EssenceInfo info = (EssenceInfo) data;
        if (info == null) {
            return;
        }
        // Request code 1 replaces the adapter's data; any other code appends the new page.
        if (requestCode == 1) {
            mEssenceAdapter.setNewInstance(info.getList());
        } else {
            mEssenceAdapter.addData(info.getList());
        }
        // a full page of 8 items means more may follow
        if (info.getList() != null && info.getList().size() >= 8) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.fragment_essence;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
