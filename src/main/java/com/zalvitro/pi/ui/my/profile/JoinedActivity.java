/*
 * Shows a paged list of YudoDay entries for the user id passed in the intent, with pull-to-refresh
 * and load-more. initData reads the id, wires the refresh layout and the list, registers this
 * activity as the view model's callback and requests page 1. Each refresh or load-more changes
 * mPageNum and calls getYudoDayListDataById. The view model answers through onResponseSuccess or
 * onResponseFailure: requestCode 1 replaces the list and any other code appends to it. Tapping an
 * entry opens a detail, web or topic screen chosen by its resType, and the floating image scrolls
 * the list back to the top.
 */
package com.zalvitro.pi.ui.my.profile;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.yudoday.YudoDayListData;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.information.YudoDayActivity;
import com.zalvitro.pi.ui.information.YudoDayViewModel;
import com.zalvitro.pi.ui.information.adapter.YudoDayAdapter;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.RecyclerScrollHelper;
import com.zalvitro.pi.views.ScrollSpeedLinearLayoutManger;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ResponseCallback;
import unnamed.UserSession;
import unnamed.ActivityJoinedBinding;

public class JoinedActivity extends BaseActivity<ActivityJoinedBinding, YudoDayViewModel> implements ResponseCallback {

    /**
     * Read from the "user_id" intent extra in initData and sent unchanged with every page request.
     */
    private String userId;

    /**
     * 1-based page to request next. It is reset to 1 on refresh, raised on load-more and lowered
     * again when a load fails.
     */
    private int mPageNum = 1;
    private YudoDayAdapter mYudoDayAdapter;

    /**
     * Estimates the scroll offset in pixels by assuming every row has the height of the first
     * visible child. With first visible position 3, row height 200 and that child's decorated
     * bottom at 150, the result is 4*200-150 = 650. It needs at least one laid-out child.
     */
    private int getDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) (binding.recyclerView.getLayoutManager());
        View firstVisibleItemView = binding.recyclerView.getChildAt(0);
        return (layoutManager.findFirstVisibleItemPosition() + 1) * firstVisibleItemView.getHeight() - layoutManager.getDecoratedBottom(firstVisibleItemView);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(this));
        mYudoDayAdapter = new YudoDayAdapter(null);
        binding.recyclerView.setAdapter(mYudoDayAdapter);

        //  事件点击事件
        mYudoDayAdapter.setOnItemClickListener((adapter, view, position) -> {
            // resType picks the destination: 0 or 1 open the YudoDay detail by id, 2 opens the
            // link URL in WebActivity, and 3 treats the link URL as a topic id. Any other value
            // does nothing.
            YudoDayListData.ListBean listBean = (YudoDayListData.ListBean) adapter.getData().get(position);
            int resType = listBean.getResType();
            Bundle bundle = new Bundle();
            if (resType == 0 || resType == 1) {
                bundle.putString("id", listBean.getId());
                startActivity(YudoDayActivity.class, bundle);
            } else if (resType == 2) {
                //  邀请逻辑
                if (listBean.getLinkUrl().contains("202106/shareContent.html") ||
                        listBean.getLinkUrl().contains("202106/invite.html")) {
                    // Invitation and share pages need a logged-in user, so a guest is sent to
                    // login instead of the web page.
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
            } else if (resType == 3) {
                //  话题
                bundle.putString("id", listBean.getLinkUrl());
                startActivity(TopicDetailActivity.class, bundle);
            }
        });

        binding.recyclerView.addOnScrollListener(new JoinedScrollListener(this));
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts from page 1 and, through requestCode 1, replaces the whole
            // list.
            mPageNum = 1;
            viewModel.getYudoDayListDataById(userId, mPageNum);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; onResponseFailure lowers it again if the
            // request fails.
            mPageNum += 1;
            viewModel.getYudoDayListDataById(userId, mPageNum);
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_joined;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("user_id");

        initRefreshLayout();
        initRecyclerView();

        // The callback must be bound before the first request so that its answer reaches
        // onResponseSuccess or onResponseFailure.
        viewModel.bindListener(this);
        viewModel.getYudoDayListDataById(userId, mPageNum);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The helper ties the refresh layout, the list and imageView together; the click listener
        // below shares it to scroll to the top.
        RecyclerScrollHelper scrollHelper = new RecyclerScrollHelper(binding.refreshLayout, binding.recyclerView, binding.imageView);
        scrollHelper.addRecognizedScrollListener();
        binding.imageView.setOnClickListener(new JoinedScrollTopClickListener(this, 500L, scrollHelper));

        binding.titleBar.setListener((v, action, extra) -> {
            // Title bar actions 1 and 2 both act as back.
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResponseFailure(int requestCode, Object data) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A failed load-more gives back its page so the next attempt asks for it again.
        if (mPageNum > 1) {
            mPageNum -= 1;
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object data) {
        binding.refreshLayout.finishRefresh();
        // A null answer is treated as an empty list and closes load-more, whatever the
        // requestCode.
        if (data == null) {
            mYudoDayAdapter.setNewData(null);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        YudoDayListData yudoDayListData = (YudoDayListData) data;
        if (requestCode == 1) {
            // For the first-page request (requestCode 1), a missing or empty list clears the
            // adapter and stops load-more.
            if (yudoDayListData == null || yudoDayListData.getList() == null || yudoDayListData.getList().size() <= 0) {
                mYudoDayAdapter.setNewData(null);
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
        }

        if (requestCode == 1) {
            mYudoDayAdapter.setNewData(yudoDayListData.getList());
        } else {
            mYudoDayAdapter.addData(yudoDayListData.getList());     // 加载更多的数据请求
        }
        // A page shorter than 8 items is treated as the last one: a page of 5 ends load-more,
        // while a page of 8 leaves it open.
        if (yudoDayListData.getList() == null || yudoDayListData.getList().size() < 8) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

}
