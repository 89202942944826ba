/*
 * Shows a paged list of users that someone follows or that follow them, either for the signed-in
 * user or for the user id taken from the intent. initData reads the extras, sets the title and
 * asks MyInfoViewModel for page 1. The view model answers through onResponseSuccess or
 * onResponseFailure with the tag it was given. A refresh tag builds a new FollowUserAdapter, and a
 * load-more tag appends to the existing one. mPageNum and a 20-per-page check decide when the
 * refresh layout stops offering more.
 */
package com.zalvitro.pi.ui.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.FollowUserResponse;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ResponseCallback;
import unnamed.ActivityFollowerBinding;
import unnamed.UserSession;

public class FollowerUserActivity extends BaseActivity<ActivityFollowerBinding, MyInfoViewModel> implements ResponseCallback {
    /**
     * Each request carries one of these tags, and the callbacks get it back to tell a refresh from
     * a page append.
     */
    private int TAG_REFRESH = 0;
    private int TAG_LOAD_MORE = 1;

    /**
     * True selects the session user's id and false selects the userId field.
     */
    private boolean isSelfPage = true;
    /**
     * 1 requests the "follow" list and 2 the "fans" list. Any other value makes the initial load,
     * refresh and load more all request nothing. initData replaces this 0 with the intent extra,
     * which defaults to 1.
     */
    private int followingOrFollower = 0;
    List<FollowUserResponse.FollowUser> followUserList;
    private String userId;

    LinearLayoutManager linearLayoutManager;
    FollowUserAdapter followUserAdapter;

    // 初始化下拉刷新
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        // A pull to refresh always restarts at page 1, so later load-more requests count up from
        // there.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isSelfPage) {
                if (followingOrFollower == 1) {
                    mPageNum = 1;
                    viewModel.getUserFollowList(TAG_REFRESH, 1, UserSession.getUserId(),"follow");
                } else if (followingOrFollower == 2) {
                    mPageNum = 1;
                    viewModel.getUserFollowList(TAG_REFRESH, 1, UserSession.getUserId(),"fans");
                }
            } else {
                if (followingOrFollower == 1) {
                    mPageNum = 1;
                    viewModel.getUserFollowList(TAG_REFRESH, 1, userId,"follow");
                } else if (followingOrFollower == 2) {
                    mPageNum = 1;
                    viewModel.getUserFollowList(TAG_REFRESH, 1, userId,"fans");
                }
            }
        });
        // The page counter advances before the request is made; a failed request rolls it back.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isSelfPage) {
                if (followingOrFollower == 1) {
                    viewModel.getUserFollowList(TAG_LOAD_MORE,  ++mPageNum, UserSession.getUserId(),"follow");
                } else if (followingOrFollower == 2) {
                    viewModel.getUserFollowList(TAG_LOAD_MORE,  ++mPageNum, UserSession.getUserId(),"fans");
                }
            } else {
                if (followingOrFollower == 1) {
                    viewModel.getUserFollowList(TAG_LOAD_MORE,  ++mPageNum, userId,"follow");
                } else if (followingOrFollower == 2) {
                    viewModel.getUserFollowList(TAG_LOAD_MORE,  ++mPageNum, userId,"fans");
                }
            }
        });
    }

    /**
     * Page last requested: it starts at 1, is reset by refresh, incremented by load more and
     * decremented when a load more fails.
     */
    private int mPageNum = 1;
    private boolean isNoMoreData() {
        // Assumes 20 rows per page. Example: after page 2 with 35 rows, 40 > 35 means the last
        // page was short, so there is no more data; with 40 rows loading stays open. Page 1 with
        // exactly 20 rows also stays open.
        return mPageNum * 20 > followUserAdapter.getData().size();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_follower;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        viewModel.bindListener(this);

        // The listeners read isSelfPage, followingOrFollower and userId only when they fire, and
        // these fields are set a few lines below.
        initRefreshLayout();
        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // Missing extras default to the signed-in user's follow list.
        isSelfPage = getIntent().getBooleanExtra("extra_is_self", true);
        followingOrFollower = getIntent().getIntExtra("extra_follower_or_following", 1);
        userId = getIntent().getStringExtra("user_id");

        if (isSelfPage) {
            if (followingOrFollower == 1) {
                binding.titleBar.getCenterTextView().setText("我的关注");
                viewModel.getUserFollowList(TAG_REFRESH, mPageNum, UserSession.getUserId(),"follow");
            } else if (followingOrFollower == 2) {
                binding.titleBar.getCenterTextView().setText("我的粉丝");
                viewModel.getUserFollowList(TAG_REFRESH, mPageNum, UserSession.getUserId(),"fans");
            }
        } else {
            if (followingOrFollower == 1) {
                binding.titleBar.getCenterTextView().setText("TA的关注");
                viewModel.getUserFollowList(TAG_REFRESH, mPageNum, userId,"follow");
            } else if (followingOrFollower == 2) {
                binding.titleBar.getCenterTextView().setText("TA的粉丝");
                viewModel.getUserFollowList(TAG_REFRESH, mPageNum, userId,"fans");
            }
        }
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
        // Any failure shows the empty view, even when rows are already on screen.
        binding.emptyView.setVisibility(View.VISIBLE);
        if (TAG_LOAD_MORE == tag) {
            // Undoes the increment made by the load-more listener, so the next attempt asks for
            // the same page.
            mPageNum--;
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResponseSuccess(int tag, Object responseObject) {
        // A null result returns here before the refresh or load-more indicator is finished.
        if (null == responseObject) return;

        FollowUserResponse response = (FollowUserResponse) responseObject;
        if (TAG_REFRESH == tag) {
            followUserList = response.getFollowUserList();

            // An empty first page shows the empty view. The previous adapter is still replaced.
            if(followUserList.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            }
            // Each refresh creates a fresh adapter over the returned list instead of reusing the
            // old one.
            followUserAdapter = new FollowUserAdapter(followUserList, this);
            binding.recyclerView.setAdapter(followUserAdapter);

            binding.refreshLayout.finishRefresh();
            // The no-more-data check reads the new adapter's size, which is the first page's row
            // count at this point.
            binding.refreshLayout.setNoMoreData(isNoMoreData());
        }

        if (TAG_LOAD_MORE == tag) {
            // Needs the adapter from an earlier refresh.
            followUserAdapter.addData(response.getFollowUserList());
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setNoMoreData(isNoMoreData());
        }
    }
}
