/*
 * Shows a paged feed of posts under a header that holds a topic strip and newest/hottest tabs.
 * Data is loaded through NowViewModel, and results come back through the ResponseCallback methods.
 * A separate list, mData, holds one blank placeholder followed by the loaded posts and is handed
 * to the video auto-play helper. That helper starts or pauses videos in the visible range on
 * scroll, visibility and lifecycle changes. Refresh, login and release events reset mData and
 * reload page 1. Load-more raises mPageNum, and a failed later page lowers it again. EventBus
 * events also update or remove single posts, found by id.
 */
package com.zalvitro.pi.ui.information;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicLikeCommentData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.event.VideoEvent;
import com.zalvitro.pi.model.topic.TopicListBean;
import com.zalvitro.pi.ui.information.adapter.RecommendAdapter;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.ui.topic.TopicListActivity;
import com.zalvitro.pi.views.RefreshCarHeader;
import com.zalvitro.pi.views.ScrollControlLayoutManger;
import com.zalvitro.pi.views.ScrollSpeedLinearLayoutManger;
import com.zalvitro.pi.views.SpaceItemDecoration;
import com.zalvitro.pi.views.itemcalculator.scrollgetter.LayoutItemPositionGetter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetFragment;
import me.goldze.mvvmhabit.http.PageData;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.FragmentNowBinding;
import unnamed.ActiveItemCallback;
import unnamed.ScrollStateListener;
import unnamed.VideoAutoPlayHelper;
import unnamed.VideoAutoPlayItem;

/**
 * 描述: 今日
 */
public class NowFragment extends BaseNetFragment<FragmentNowBinding, NowViewModel> implements ResponseCallback {

    RecommendAdapter mNowAdapter;
    private NowTopicItemAdapter itemAdapter;
    /**
     * Request code for the topic call. Any other code that reaches the callbacks is treated as a
     * feed page.
     */
    private final int GET_TOPIC = 0;
    /**
     * Current feed page, counted from 1. It is set back to 1 on every reload and raised before
     * each load-more request.
     */
    int mPageNum = 1;
    /**
     * Passed unchanged as the feed type of every feed request.
     */
    int type;
    com.zalvitro.pi.utils.RecyclerScrollHelper mScrollTopUtil;
    private LinearLayoutManager mLayoutManager;
    private com.zalvitro.pi.views.itemcalculator.scrollgetter.ItemsPositionGetter mItemsPositionGetter;
    private ScrollStateListener mVideoVisibilityCalculator;
    //视频数据
    private List<VideoAutoPlayItem> mData = new ArrayList<>();
    /**
     * Header inflated once in initHead. It holds the empty-state and post-prompt views that the
     * response and delete handlers show or hide.
     */
    private View headView;

    /**
     * Tag 1 with a true payload reloads page 1. Tag 5 removes the post whose id is the payload.
     * Tag 7 resets and refreshes. Other tags are ignored. Each cast assumes the payload type
     * matches its tag, for example a Boolean for tag 1 and a long for tag 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReleaseEvent(ReleaseEvent releaseEvent) {
        if (null == releaseEvent) {
            return;
        }
        if (releaseEvent.tag == 1) {
            boolean isRefresh = (Boolean) releaseEvent.data;
            if (isRefresh) {
                resetData();
                viewModel.getNowData(type, mPageNum = 1);
            }
        }
        if (releaseEvent.tag == 5) {
            long id = (long) releaseEvent.data;
            int position = getPosition(id);
            if (position < 0 || position >= mNowAdapter.getItemCount()) {
                return;
            }
            // mData holds the placeholder at index 0, so the post at adapter data index p sits at
            // mData index p + 1. For example, deleting the post at p = 2 removes mData[3].
            if (null != mData && position + 1 < mData.size()) {
                mData.remove(position + 1);
            }
            // Deleting the last remaining post shows the empty state and turns off load-more
            // instead of removing the row.
            if (mNowAdapter.getData().size() == 1) {
                headView.findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.rl_ver_post).setVisibility(View.VISIBLE);
                mNowAdapter.replaceData(new ArrayList<>());
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                mNowAdapter.removeAt(position);
            }
        }
        if (releaseEvent.tag == 7) {
            resetData();
            onRefresh();
        }
    }

    /**
     * Searches the adapter's data linearly by post id and returns -1 when the id is absent. Every
     * item is cast to DynamicDataNew, so the adapter must hold only that type.
     */
    private int getPosition(long id) {
        for (int i = 0; i < mNowAdapter.getData().size(); i++) {
            //动态id
            if (id == ((DynamicNewResponse.DynamicDataNew) mNowAdapter.getData().get(i)).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 动态点赞、评论、分享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(DynamicLikeCommentData likeCommentData) {
        if (null == likeCommentData) {
            return;
        }
        // Only type 2 events apply to this feed. The event's position is used as given, as the
        // adapter data index.
        if (likeCommentData.getType() != 2) {
            return;
        }
        mNowAdapter.setData(likeCommentData.getPosition(), likeCommentData.getData());
    }

    /**
     * 更新动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDynamicUpdate(DynamicNewResponse.DynamicDataNew data) {
        if (null == data) {
            return;
        }
        // The post is found by id rather than by a given position, so an update for a post not in
        // this feed is dropped.
        int position = getPosition(data.getId());
        if (position < 0) {
            return;
        }
        mNowAdapter.setData(position, data);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_now;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        // resetData must run first so mData holds its placeholder. initRecyclerView then creates
        // the adapter and the video helpers that later callbacks use. The listener is bound before
        // both requests so that their results reach this fragment.
        resetData();
        initRefreshLayout();
        initRecyclerView();
        viewModel.bindListener(this);
        viewModel.getNowData(type, mPageNum);
        viewModel.getNowTopic(GET_TOPIC);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Receives the video helper, the position getter and mData created in initData, so those
        // must already exist here.
        mScrollTopUtil = new com.zalvitro.pi.utils.RecyclerScrollHelper(binding.refreshLayout, binding.recyclerView, binding.imageView, 10);
        mScrollTopUtil.addRecognizedScrollListener(mVideoVisibilityCalculator, mItemsPositionGetter, mData);
        // Taps within 500 ms of the last accepted tap are ignored.
        binding.imageView.setOnClickListener(new ClickUtils.OnDebouncingClickListener(500L) {
            @Override
            public void onDebouncingClick(View view) {
                //返回到顶部
                binding.recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    private void initRecyclerView() {
        mLayoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        mNowAdapter = new RecommendAdapter(getActivity(), 2);
        // initHead attaches the header to mNowAdapter, so the adapter has to be created first.
        initHead();

        binding.recyclerView.setAdapter(mNowAdapter);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(null);

        // Rich-text posts open with their id as a string. Other posts open the dynamic detail with
        // the post id and the author id as longs.
        mNowAdapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicNewResponse.DynamicDataNew data = (DynamicNewResponse.DynamicDataNew) mNowAdapter.getItem(position);
            if (data == null) {
                return;
            }

            if (data.isRichText()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(data.getId()));
                startActivity(RichTextDetailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putLong("dynamic_post_id", data.getId());
                bundle.putLong("user_id", data.getUserId());
                startActivity(DynamicDetailActivity.class, bundle);
            }
        });
        // Runs after mLayoutManager is set, because the position getter is built from it.
        initCalculator();
    }

    private void initCalculator() {
        mVideoVisibilityCalculator = new VideoAutoPlayHelper(new ActiveItemCallback(), mData);
        mItemsPositionGetter = new LayoutItemPositionGetter(mLayoutManager, binding.recyclerView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initHead() {
        headView = View.inflate(getActivity(), R.layout.item_head, null);
        TextView newestTab = headView.findViewById(R.id.tv_new);
        TextView hottestTab = headView.findViewById(R.id.tv_hot);
        newestTab.setOnClickListener(new NowNewestClickListener(this, newestTab, hottestTab));
        hottestTab.setOnClickListener(new NowHottestClickListener(this, newestTab, hottestTab));
        RecyclerView topicRecyclerView = headView.findViewById(R.id.rv_topic);
        SpaceItemDecoration decoration = new SpaceItemDecoration(10.0F, getActivity());
        topicRecyclerView.addItemDecoration(decoration);
        // The topic strip scrolls horizontally, and scrolling is turned on explicitly on the
        // custom layout manager.
        topicRecyclerView.setLayoutManager(new ScrollControlLayoutManger(getActivity(), RecyclerView.HORIZONTAL, false));
        ScrollControlLayoutManger layoutManager = (ScrollControlLayoutManger) topicRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setScrollEnabled(true);
        }
        itemAdapter = new NowTopicItemAdapter();
        itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the ll_topic child open the topic detail, with the topic id passed as a
            // string.
            TopicListBean item = (TopicListBean) adapter.getItem(position);
            if (view.getId() == R.id.ll_topic) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(item.getId()));
                startActivity(TopicDetailActivity.class, bundle);
            }
        });
        headView.findViewById(R.id.iv_more).setOnClickListener(v -> startActivity(TopicListActivity.class));
        topicRecyclerView.setAdapter(itemAdapter);
        // Added as a header view, so it stays above every page of posts and is not part of the
        // adapter's data.
        mNowAdapter.addHeaderView(headView);
    }

    private void initRefreshLayout() {

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh reloads page 1 and the topics, the same way onRefresh does.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetData();
            viewModel.getNowData(type, mPageNum = 1);
            viewModel.getNowTopic(GET_TOPIC);
        });
        // mPageNum is raised before the request. For example, after page 2 the next call asks for
        // page 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getNowData(type, ++mPageNum));
        setRefreshHeader();
    }

    /**
     * Empties mData and adds one blank placeholder item, which keeps mData one entry ahead of the
     * adapter's data. The list is recreated if onDestroy has set it to null.
     */
    private void resetData() {
        if (null == mData) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.add(new VideoAutoPlayItem());
    }


    @Override
    protected void onRefresh() {
        resetData();
        viewModel.getNowData(type, mPageNum = 1);
        viewModel.getNowTopic(GET_TOPIC);
    }

    @Override
    public void onResponseSuccess(int requestCode, Object data) {
        // A null or empty payload is ignored entirely, so neither the refresh nor the load-more
        // indicator is stopped here.
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        // Topics replace the strip only when the list is non-empty. An empty list leaves the
        // earlier topics in place.
        if (requestCode == GET_TOPIC) {
            PageData baseResponse = (PageData) data;
            if (baseResponse != null && baseResponse.getList() != null) {
                if (baseResponse.getList().size() > 0) {
                    itemAdapter.setNewInstance(baseResponse.getList());
                }
            }
        } else {
            // Any other request code is a feed page, and the view model tags each feed request
            // with its page number.
            binding.refreshLayout.finishRefresh();
            DynamicNewResponse dynamicResponse = (DynamicNewResponse) data;
            if (ObjectUtils.isEmpty(dynamicResponse) || ObjectUtils.isEmpty(dynamicResponse.getRecommendData())) {
                // Only an empty first page shows the empty state and stops load-more. An empty
                // later page marks that no more data follows.
                if (requestCode == 1&&mPageNum==1) {
                    headView.findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
                    headView.findViewById(R.id.rl_ver_post).setVisibility(View.VISIBLE);
                    mNowAdapter.replaceData(new ArrayList<>());
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            }
            // Recreates mData if onDestroy has set it to null.
            if (null == mData) {
                mData = new ArrayList<>();
            }
            binding.refreshLayout.setEnableLoadMore(true);
            // Page 1 replaces the adapter's items and restarts video tracking. Later pages are
            // appended to both mData and the adapter.
            if (requestCode == 1) {
                showPageContent();
                headView.findViewById(R.id.layout_empty).setVisibility(View.GONE);
                headView.findViewById(R.id.rl_ver_post).setVisibility(View.GONE);
                // Clears every value stored in the isSetContent preferences file.
                SPUtils.getInstance("isSetContent").clear();
                mData.addAll(dynamicResponse.getRecommendData());
                mNowAdapter.replaceData(dynamicResponse.getRecommendData());
                setItemData();
            } else {
                mData.addAll(dynamicResponse.getRecommendData());
                mNowAdapter.addData(dynamicResponse.getRecommendData());
            }
            // Each request asks for 10 posts. A page of 8 or more keeps load-more open, while a
            // page of, say, 5 marks the end of the data.
            if (dynamicResponse.getRecommendData() != null && dynamicResponse.getRecommendData().size() >= 8) {
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    /**
     * Resets the video helper, gives it mData, and then asks it to pick the active item across the
     * first-to-last visible range.
     */
    private void setItemData() {
        if (null != mVideoVisibilityCalculator) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).clearData();
        }
        if (mData.isEmpty()) {
            return;
        }
        if (null != mVideoVisibilityCalculator) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).setListItemData(mData);
        }
        //延迟后再计算可见条目，等待视频View初始化
        binding.recyclerView.postDelayed(() -> mVideoVisibilityCalculator.onScrollStateIdle(
                mItemsPositionGetter,
                mLayoutManager.findFirstVisibleItemPosition(),
                mLayoutManager.findLastVisibleItemPosition()), 500);
    }

    /**
     * For example, a failed load of page 3 sets mPageNum back to 2, so the next load-more asks for
     * page 3 again. A topic failure only stops the indicators.
     */
    @Override
    public void onResponseFailure(int requestCode, Object data) {
        // The error page appears only for a failed first feed page. A failed later page is
        // requested again on the next load. Both indicators are stopped in every case.
        if (requestCode != GET_TOPIC && mPageNum == 1) {
            showPageError();
        } else if (requestCode != GET_TOPIC) {
            mPageNum--;
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

    }

    @Override
    public void onDestroy() {
        // mData is set to null here, which is why resetData and the response handler recreate it
        // when it is null.
        super.onDestroy();
        if (null != mData) {
            mData.clear();
            mData = null;
        }
        if (null != mNowAdapter) {
            mNowAdapter.clearData();
        }
    }

    /**
     * Fragment的显示与隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment starts videos in the visible range and hiding it pauses them. The
        // range comes from the scroll helper.
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            if (hidden == false) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());

            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            }
        }

    }

    /**
     * Fragment的显示与隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same start and pause rule as onHiddenChanged, driven by the user-visible hint.
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            if (isVisibleToUser == true) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses videos in the visible range, and onResume starts them again.
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
        }
    }

    /**
     * 视频播放状态变化时开始或暂停播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoStatus(VideoEvent videoEvent) {
        if (videoEvent == null) {
            return;
        }
        // isPause false starts playback in the visible range, and true pauses it.
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            if (videoEvent.isPause == false) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            }
        }
    }

    /**
     * 登录后数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        // After login only the feed reloads. The topic strip is not requested again.
        resetData();
        viewModel.getNowData(type, mPageNum = 1);

    }


    @Override
    public void onResume() {
        super.onResume();
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
        }
    }

    /**
     * Acts only when the refresh header is a RefreshCarHeader. While the user pulls down, the
     * helper's data is cleared and the helper is marked as refreshing.
     */
    private void setRefreshHeader() {
        //头部监听
        if (binding.refreshLayout.getRefreshHeader() instanceof RefreshCarHeader) {
            ((RefreshCarHeader) binding.refreshLayout.getRefreshHeader()).setOnRefreshStateListener(refreshState -> {
                if (refreshState == RefreshState.PullDownToRefresh) {
                    //下拉时清除视频数据
                    if (null != mVideoVisibilityCalculator) {
                        ((VideoAutoPlayHelper) mVideoVisibilityCalculator).clearData();
                        //设置刷新
                        ((VideoAutoPlayHelper) mVideoVisibilityCalculator).setRefresh(true);
                    }
                }
            });
        }

    }
}
