/*
 * Shows the posts of one topic in a paged, pull-to-refresh list whose video rows auto-play.
 * initData reads the type and id arguments, wires the refresh layout and list, and asks the view
 * model for page 1. Results come back through onResponseSuccess or onResponseFailure with the page
 * number, and the adapter rows are replaced or appended. mData gathers every loaded item and is
 * handed to the VideoAutoPlayHelper and the RecyclerScrollHelper, which start or pause videos in
 * the visible range as the fragment is shown, hidden, resumed or paused. EventBus handlers reload
 * page 1, patch single rows, or remove deleted posts.
 */
package com.zalvitro.pi.ui.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicLikeCommentData;
import com.zalvitro.pi.model.community.DynamicNewResponse.DynamicDataNew;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.event.VideoEvent;
import com.zalvitro.pi.model.topic.TopicDetail;
import com.zalvitro.pi.ui.information.adapter.RecommendAdapter;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;
import com.zalvitro.pi.utils.RecyclerScrollHelper;
import com.zalvitro.pi.views.RefreshCarHeader;
import com.zalvitro.pi.views.ScrollSpeedLinearLayoutManger;
import com.zalvitro.pi.views.itemcalculator.scrollgetter.ItemsPositionGetter;
import com.zalvitro.pi.views.itemcalculator.scrollgetter.LayoutItemPositionGetter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.FragmentTopicBinding;
import unnamed.ActiveItemCallback;
import unnamed.ScrollStateListener;
import unnamed.VideoAutoPlayHelper;
import unnamed.VideoAutoPlayItem;

/**
 * 话题
 */
public class TopicFragment extends BaseNetFragment<FragmentTopicBinding, TopicViewModel> implements ResponseCallback {

    /**
     * Page last requested. Load-more increments it before the request and onResponseFailure
     * decrements it again, so after page 3 fails it is 2 and the next load-more asks for page 3
     * again.
     */
    private int mPageNum = 1;

    /**
     * Both are filled from the arguments in initData, with type defaulting to 1. id must be a
     * decimal string, because every request parses it with Long.parseLong.
     */
    private int type;
    private String id;

    RecommendAdapter mNowAdapter;

    private View headView;

    /**
     * Every item loaded since the last reset, in page order. The same list object is given to both
     * helpers, and resetData clears it in place so that shared reference is kept.
     */
    private List<VideoAutoPlayItem> mData = new ArrayList<>();

    private LinearLayoutManager mLayoutManager;

    /**
     * 用于监听播放列表滚动
     */
    private ScrollStateListener mVideoVisibilityCalculator;
    /**
     * Reads item positions from mLayoutManager and the list, and is built together with the
     * visibility helper in initCalculator.
     */
    private ItemsPositionGetter mItemsPositionGetter;

    RecyclerScrollHelper mScrollTopUtil;

    /**
     * Scans the adapter's data linearly for the post with this id and returns its index in that
     * data, or -1. Every element is cast to DynamicDataNew, so the data must hold only that type.
     */
    private int getPosition(long id) {
        for (int i = 0; i < mNowAdapter.getData().size(); i++) {
            if (id == ((DynamicDataNew) mNowAdapter.getData().get(i)).getId()) {
                return i;
            }
        }
        return -1;
    }

    private void initCalculator() {
        mVideoVisibilityCalculator = new VideoAutoPlayHelper(new ActiveItemCallback(), mData);
        // This needs mLayoutManager, so initCalculator is called only at the end of
        // initRecyclerView, after the layout manager has been created.
        mItemsPositionGetter = new LayoutItemPositionGetter(mLayoutManager, binding.recyclerView);
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        mLayoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        mNowAdapter = new RecommendAdapter(getActivity(), 4);
        // The header is inflated without a parent and kept in a field, because the response and
        // release handlers toggle its content and no_content_info views to show an empty topic.
        headView = View.inflate(getActivity(), R.layout.view_recycler_header, null);
        mNowAdapter.addHeaderView(headView);
        binding.recyclerView.setAdapter(mNowAdapter);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // With no item animator, rows replaced through setData redraw in place without change
        // animations.
        binding.recyclerView.setItemAnimator(null);
        mNowAdapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicDataNew dynamicDataNew = (DynamicDataNew) mNowAdapter.getItem(position);
            if (null == dynamicDataNew) {
                return;
            }
            // Rich-text posts open with their id as a string under "id". Other posts pass the post
            // id and the author id as longs.
            if (dynamicDataNew.isRichText()) {
                //富文本进入
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(dynamicDataNew.getId()));
                startActivity(RichTextDetailActivity.class, bundle);
            } else {
                //动态进入
                Bundle bundle = new Bundle();
                bundle.putLong("dynamic_post_id", dynamicDataNew.getId());
                bundle.putLong("user_id", dynamicDataNew.getUserId());
                startActivity(DynamicDetailActivity.class, bundle);
            }
        });

        initCalculator();
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);//刷新
        binding.refreshLayout.setEnableLoadMore(true);
        // A pull-down empties mData and restarts at page 1, the same steps taken by onRefresh,
        // onLogin and the reload events.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetData();
            mPageNum = 1;
            viewModel.getTopicDetail(Long.parseLong(id),type, mPageNum);
        });
        // ++mPageNum raises the counter before the call, so page N+1 is requested.
        // onResponseFailure undoes the increment if that request fails.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getTopicDetail(Long.parseLong(id),type, ++mPageNum));

        // This runs before initRecyclerView, so the listener reads mVideoVisibilityCalculator only
        // when a state arrives. Its null check covers a state that comes in before initCalculator
        // has run.
        setRefreshHeader();

    }

    /**
     * 创建实例
     *
     * @return instance
     */
    public static Fragment instance(int type,String id) {
        // initData reads the values back from the keys "type" and "id".
        Fragment fragment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears mData in place when it exists, so the list held by the helpers stays the same object.
     * A new list is made only after onDestroy has set it to null.
     */
    private void resetData() {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }

    /**
     * 给Recyclerview添加数据
     */
    private void setItemData() {
        // The helper's data is cleared first, so an empty mData leaves it with nothing to play.
        if (mVideoVisibilityCalculator != null) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).clearData();
        }

        // For a non-empty list the helper gets mData and is told the list is idle 500 ms later.
        // The first and last visible positions are read when the delayed task runs, not when it is
        // posted, so they reflect the layout after the new rows were bound.
        if (!mData.isEmpty()) {
            if (mVideoVisibilityCalculator != null) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).setListItemData(mData);
            }
            //延迟500获取视频播放
            binding.recyclerView.postDelayed(() -> mVideoVisibilityCalculator.onScrollStateIdle(
                    mItemsPositionGetter,
                    mLayoutManager.findFirstVisibleItemPosition(),
                    mLayoutManager.findLastVisibleItemPosition()), 500);
        }
    }

    private void setRefreshHeader() {
        // Only a RefreshCarHeader reports refresh states; with any other header no listener is
        // installed.
        if (binding.refreshLayout.getRefreshHeader() instanceof RefreshCarHeader) {
            ((RefreshCarHeader) binding.refreshLayout.getRefreshHeader()).setOnRefreshStateListener(refreshState -> {
                // On pull-down, the helper drops its items and gets setRefresh(true) before the
                // new data arrives.
                if (refreshState == RefreshState.PullDownToRefresh) {
                    if (mVideoVisibilityCalculator != null) {
                        ((VideoAutoPlayHelper) mVideoVisibilityCalculator).clearData();
                        ((VideoAutoPlayHelper) mVideoVisibilityCalculator).setRefresh(true);
                    }
                }
            });
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_topic;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void onRefresh() {
        resetData();
        mPageNum = 1;
        viewModel.getTopicDetail(Long.parseLong(id),type, mPageNum);
    }


    @Override
    public void initData() {
        super.initData();
        resetData();
        // The refresh layout and list are set up before the arguments are read. This works because
        // both refresh listeners parse id only when they fire, after id has been assigned below.
        initRefreshLayout();
        initRecyclerView();

        type = getArguments().getInt("type",1);
        id = getArguments().getString("id");

        viewModel.bindListener(this);
        // The first request uses mPageNum, which is 1 on a fresh fragment.
        viewModel.getTopicDetail(Long.parseLong(id),type, mPageNum);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Receives the helper, the position getter and mData that initData created in
        // initRecyclerView. If this ran before initData, they would still be null.
        mScrollTopUtil = new RecyclerScrollHelper(binding.refreshLayout, binding.recyclerView, binding.emptyImage);
        mScrollTopUtil.addRecognizedScrollListener(mVideoVisibilityCalculator, mItemsPositionGetter, mData);
        binding.emptyImage.setOnClickListener(new TopicFragmentScrollTopListener(this, 500));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The instanceof test is false while the helper is null, so this callback and the
        // lifecycle callbacks below do nothing before initCalculator has run.
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            if (!hidden) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Uses the same start/pause rule as onHiddenChanged, keyed on the visibility hint instead.
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            if (isVisibleToUser) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mData is dropped here. onResponseSuccess makes a new list if a response arrives
        // afterwards.
        if (mData != null) {
            mData.clear();
            mData = null;
        }

        if (mNowAdapter != null) {
            mNowAdapter.clearData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts playback over the range that mScrollTopUtil reports as visible, and
        // onPause pauses the same range.
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
        }
    }

    @Override
    public void onResponseSuccess(int page, Object data) {
        // The refresh spinner stops on every success, before the payload is checked.
        showPageContent();
        binding.refreshLayout.finishRefresh();//结束刷新
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        TopicDetail topicDetail = (TopicDetail) data;
        if (ObjectUtils.isEmpty(topicDetail) || ObjectUtils.isEmpty(topicDetail.getList())) {
            // An empty first page shows the header's no-content views, empties the adapter and
            // stops load-more. An empty later page only ends load-more with no more data.
            if (page == 1) {
                headView.findViewById(R.id.content).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.no_content_info).setVisibility(View.VISIBLE);
                mNowAdapter.replaceData(new ArrayList<>());
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        // A new list is made only when onDestroy has nulled it.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Re-enabled here because an empty first page, or removing the last post, turns load-more
        // off.
        binding.refreshLayout.setEnableLoadMore(true);
        // mData accumulates across pages, while the adapter is replaced on page 1 and appended to
        // on later pages.
        mData.addAll(topicDetail.getList());
        headView.findViewById(R.id.content).setVisibility(View.GONE);
        headView.findViewById(R.id.no_content_info).setVisibility(View.GONE);

        if (page == 1) {
            // Clears the "isSetContent" preference store before a new first page is shown.
            SPUtils.getInstance("isSetContent").clear();
            //显示数据
            mNowAdapter.replaceData(topicDetail.getList());
            // Only page 1 re-registers the items with the video helper, through setItemData.
            setItemData();
        } else {
            mNowAdapter.addData(topicDetail.getList());
        }
        // Ten rows count as a full page: 10 or more leave load-more open, while 7 mark the end so
        // no further page is requested.
        if (topicDetail.getList() != null && topicDetail.getList().size() >= 10) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onResponseFailure(int type, Object data) {
        // -1 shows the custom empty page and -2 the error page; any other code only stops the
        // spinners.
        if (type == -1) {
            showPageCustomEmpty(-1, -1);
        } else if (type == -2) {
            showPageError();
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Undoes the increment made by load-more, so a failed page 3 leaves mPageNum at 2. Page 1
        // is never decremented.
        if (mPageNum > 1) {
            mPageNum--;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        // A login event reloads from page 1, with the same reset as a pull-down refresh.
        resetData();
        mPageNum = 1;
        viewModel.getTopicDetail(Long.parseLong(id),type, mPageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoStatus(VideoEvent videoEvent) {
        if (null == videoEvent) return;

        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            // isPause false starts the videos in the visible range and true pauses them.
            if (!videoEvent.isPause) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            }
        }
    }

    /**
     * 点赞
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(DynamicLikeCommentData event) {
        if (null == event) return;
        // Only events of type 4 are applied. The row is replaced at the event's own position, not
        // looked up by id.
        if (event.getType() == 4) {
            mNowAdapter.setData(event.getPosition(), event.getData());
        }
    }

    /**
     * 公共用的发布动态
     *
     * @param subscribersEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReleaseEvent(ReleaseEvent subscribersEvent) {
        if (subscribersEvent == null) {
            return;
        }
        // The tags are tested one after another, not as alternatives. Tag 1 reloads only when its
        // data is true, while tag 7 always reloads.
        if (subscribersEvent.tag == 1 && (boolean) subscribersEvent.data) {
            resetData();
            mPageNum = 1;
            viewModel.getTopicDetail(Long.parseLong(id),type, mPageNum);
        }
        if (subscribersEvent.tag == 5) {
            // For tag 5 the data is a post id. An id that is not in the list gives -1, and nothing
            // is removed.
            int pos = getPosition((long) subscribersEvent.data);
            if (pos >= 0 && pos < mNowAdapter.getItemCount()) {
                // Removing the last remaining post shows the header's empty views, empties the
                // adapter and disables load-more, just as an empty first page does.
                if (mNowAdapter.getData().size() == 1) {
                    headView.findViewById(R.id.content).setVisibility(View.VISIBLE);
                    headView.findViewById(R.id.no_content_info).setVisibility(View.VISIBLE);
                    mNowAdapter.replaceData(new ArrayList<>());
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    mNowAdapter.removeAt(pos);
                }
            }
        }
        if(subscribersEvent.tag == 7){
            resetData();
            mPageNum = 1;
            viewModel.getTopicDetail(Long.parseLong(id),type, mPageNum);
        }
    }

    /**
     * 更新动态数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDynamicUpdate(DynamicDataNew event) {
        if (null == event) return;
        // Posts that are not loaded here are ignored; a match is replaced at the index found by
        // id.
        int position = getPosition(event.getId());
        if (position < 0) return;
        mNowAdapter.setData(position, event);
    }
}
