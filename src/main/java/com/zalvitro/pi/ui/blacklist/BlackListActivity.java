/*
 * Shows the blacklist as a paged list with pull-to-refresh, and lets each row be deleted. initData
 * builds the refresh layout and adapter, then asks the view model for page 1. The LiveData
 * observer puts each page into both mData and the adapter, which hold the same rows in the same
 * order so a tapped position can be looked up in mData. A delete tap sends the row's id to the
 * view model, and on success the row is removed from both lists at one index. A separate listener
 * handles paging and refresh by setting the view model's page and reading these fields directly.
 */
package com.zalvitro.pi.ui.blacklist;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.blacklist.BlackUsers;
import com.zalvitro.pi.views.RefreshCarHeader;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetActivity;

import unnamed.ActivityBlackListBinding;

public class BlackListActivity extends BaseNetActivity<ActivityBlackListBinding, BlackListViewModel> {

    List<BlackUsers.BlackUser> mData;
    BlackUserAdapter mAdapter;

    /**
     * Refetches whatever page the view model currently holds; the page is not reset to 1 here.
     */
    @Override
    protected void onRefresh() {
        showPageLoading();
        viewModel.loadBlackUsers();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_black_list;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * mAdapter is created in initRecyclerView before loadBlackUsers runs, because the result
     * observer adds rows to it.
     */
    @Override
    public void initData() {
        super.initData();
        mData = new ArrayList<>();
        setCenterTextViewText(R.string.black_list_title);
        showPageLoading();
        initRefresh();
        initRecyclerView();

        viewModel.loadBlackUsers();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // A null result means the request failed, and a body with no users means an empty page.
        // Either one shows a full-page error or empty state only when nothing is listed and the
        // page is 1, so a failed or empty later page leaves the shown rows in place.
        viewModel.getBlackUsersResult().observe(this, result -> {
            if (result != null) {
                if (result.getBlackUsers() != null && result.getBlackUsers().size() > 0) {
                    if (viewModel == null) return;
                    // Page 1 replaces rows instead of appending them. Both lists are cleared
                    // first, so reloading page 1 does not duplicate rows.
                    if (viewModel.getPage() == 1) {
                        showPageContent();
                        if (mData == null) mData = new ArrayList<>();
                        else mData.clear();
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }

                    // Both lists get the same rows in the same order, which keeps adapter
                    // positions equal to mData indexes.
                    mData.addAll(result.getBlackUsers());
                    mAdapter.addData(result.getBlackUsers());

                } else {
                    if (viewModel == null) return;
                    if (ObjectUtils.isEmpty(mData) && viewModel.getPage() == 1) {
                        showPageCustomEmpty(-1, -1);
                        // On the empty or error state, load-more is switched off while over-scroll
                        // drag is switched on.
                        binding.content.refreshLayout.setEnableLoadMore(false);
                        binding.content.refreshLayout.setEnableOverScrollDrag(true);
                    }
                }
            } else {
                if (viewModel == null) return;
                if (ObjectUtils.isEmpty(mData) && viewModel.getPage() == 1) {
                    showPageError();
                    binding.content.refreshLayout.setEnableLoadMore(false);
                    binding.content.refreshLayout.setEnableOverScrollDrag(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mData) {
            mData.clear();
            mData = null;
        }
    }

    private void initRecyclerView() {
        binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BlackUserAdapter();
        mAdapter.setAnimationEnable(true);
        binding.content.recyclerView.setAdapter(mAdapter);
        binding.content.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.click_delete) {
                // The adapter position is used as an index into mData, which works only while both
                // lists hold the same rows.
                final BlackUsers.BlackUser user = mData.get(position);
                viewModel.deleteBlackUser(user.getId(), success -> {
                    if (success != null && success) {
                        // The index is looked up again when the reply arrives, because a refresh
                        // may have cleared or reordered the rows in the meantime. A result of -1
                        // means the user is no longer listed, so nothing is removed.
                        int index = mData.indexOf(user);
                        if (index < 0) return;
                        mAdapter.remove(index);
                        mData.remove(index);
                        // Deleting the last remaining row leaves both sizes at 0, and the empty
                        // page is then shown.
                        if (mData.size() == 0 && mAdapter.getData().size() == 0) {
                            showPageCustomEmpty(-1, -1);
                        }
                    }
                });
            }
        });

    }

    /**
     * Auto load-more is off, so the next page loads only on an explicit pull-up.
     */
    private void initRefresh() {
        binding.content.refreshLayout.setOnRefreshLoadMoreListener(new BlackListRefreshListener(this));
        binding.content.refreshLayout.setEnableAutoLoadMore(false);
        binding.content.refreshLayout.setRefreshHeader(new RefreshCarHeader(this));
    }
}
