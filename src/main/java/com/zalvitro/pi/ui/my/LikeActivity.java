/*
 * Shows a user's liked posts grouped by month. Pages come from MyInfoViewModel into the list
 * mData, which LikeAdapter displays. When viewing another user whose like record is hidden, a
 * privacy view replaces the list and nothing is requested. Refresh clears mData and asks for page
 * 1, and load more appends the next page to the same list. The count of posts across all month
 * groups decides when no more pages are offered.
 */
package com.zalvitro.pi.ui.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.LikeResponse;
import com.zalvitro.pi.ui.my.profile.LikeAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ResponseCallback;
import unnamed.ActivityLikeBinding;

/*
* 我的-点赞页
*/
public class LikeActivity extends BaseActivity<ActivityLikeBinding, MyInfoViewModel> implements ResponseCallback {
    private boolean isSelfPage = true;
    /**
     * Read only when viewing another user; true unless the intent hides the record.
     */
    private boolean isShowLikeRecord = true;

    private LikeResponse likeResponse;
    LikeAdapter likeAdapter;

    private int mPageNum = 1;
    /**
     * This same list object is handed to LikeAdapter, so appending to it and calling
     * notifyDataSetChanged updates the rows without a new adapter.
     */
    private List<LikeResponse.MonthLikeItem> mData  = new ArrayList<>();
    private int TAG_REFRESH = 0, TAG_LOAD_MORE = 1;

    private String userId;

    /**
     * Counts posts, not month groups. Example: groups with 8 and 7 posts give 15.
     */
    private int getTotalItem() {
        int totalItem = 0;
        for (int i=0; i < mData.size(); i++) {
            LikeResponse.MonthLikeItem item = mData.get(i);
            totalItem += item.getDynamicNewResponseList().size();
        }

        return totalItem;
    }

    // 初始化下拉刷新
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is cleared before the request, so the refreshed page lands in an empty list
            // rather than after the old groups.
            resetData();
            mPageNum = 1;
            viewModel.getLikeList(TAG_REFRESH, 1, userId);
        });

        // The pre-increment passes the new page number, so after page 1 this asks for page 2.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout ->
        viewModel.getLikeList(TAG_LOAD_MORE, ++ mPageNum, userId));
    }

    private boolean isNoMoreData() {
        // Assumes 20 posts per page. Example: page 1 with 15 posts gives 20 > 15, so there is no
        // more data; with 20 posts load more stays enabled.
        return mPageNum * 20 > getTotalItem();
    }

    private void resetData() {
        // The existing list is cleared rather than replaced, so an adapter already holding it sees
        // the emptied content.
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_like;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        viewModel.bindListener(this);

        isSelfPage = getIntent().getBooleanExtra("extra_is_self", true);
        userId = getIntent().getStringExtra("user_id");
        isShowLikeRecord = getIntent().getBooleanExtra("extra_show_like_record", true);
        if (isSelfPage) {
            binding.titleBar.getCenterTextView().setText("我的点赞");
        } else {
            binding.titleBar.getCenterTextView().setText("TA的点赞");
        }

        if (!isSelfPage) {
            if (isShowLikeRecord) {
                // userId comes straight from the intent; the self branch below passes it unchanged
                // as well.
                viewModel.getLikeList(TAG_REFRESH, mPageNum, userId);
            } else {
                binding.privacyView.setVisibility(View.VISIBLE);
                binding.listContainer.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.GONE);
            }
        } else {
            viewModel.getLikeList(TAG_REFRESH, mPageNum, userId);
        }

        // The adapter is attached later in onResponseSuccess, so only the layout manager is set
        // here.
        LinearLayoutManager _linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(_linearLayoutManager);

        initRefreshLayout();
    }

    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((view, type, extra) -> {
            if (type == 1 || type == 2) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResponseFailure(int tag, Object responseObject) {
        // Only failures without a body are handled. A failed load more turns off further loading
        // instead of retrying, and mPageNum keeps its increment.
        if (responseObject == null) {
            if (tag == TAG_REFRESH) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.refreshLayout.finishRefresh();
            } else if (tag == TAG_LOAD_MORE) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onResponseSuccess(int tag, Object responseObject) {
        if (null == responseObject) return;

        if (tag == TAG_REFRESH) {
            // An empty response clears the existing adapter's rows. A non-empty one builds a new
            // adapter over mData.
            if (!ObjectUtils.isNotEmpty(responseObject)) {
                likeAdapter.setNewData(null);
            } else {
                likeResponse = (LikeResponse) responseObject;
                // mData is empty here on first load and after the refresh listener cleared it, so
                // it holds just this page.
                mData.addAll(likeResponse.getLikeList());
                if(mData.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
                likeAdapter = new LikeAdapter(mData, this);
                binding.recyclerView.setAdapter(likeAdapter);
            }
            getTotalItem();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.setNoMoreData(isNoMoreData());
        } else if (tag == TAG_LOAD_MORE) {
            // An empty load-more response changes no rows, but loading still ends and the
            // no-more-data state is checked again.
            if (ObjectUtils.isNotEmpty(responseObject)) {
                likeResponse = (LikeResponse) responseObject;
                mData.addAll(likeResponse.getLikeList());
                likeAdapter.notifyDataSetChanged();
            }
            getTotalItem();
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setNoMoreData(isNoMoreData());
        }
    }
}
