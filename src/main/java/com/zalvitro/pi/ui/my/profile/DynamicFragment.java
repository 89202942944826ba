/*
 * Lists one user's published dynamics in a paged RecyclerView, as a page of a
 * WrapContentHeightViewPager, and starts or pauses video through VideoAutoPlayHelper. initData
 * registers the root view at pager slot 0, clears mData, wires load-more and the list, requests a
 * page from RecommendViewModel and observes its result. mData mirrors the adapter's items and is
 * handed to the video helper and the scroll helper, so every append, clear and removal must touch
 * both lists at the same index. Main-thread EventBus handlers replace, remove or reload items, and
 * the lifecycle and visibility callbacks start or pause video over the visible range.
 */
package com.zalvitro.pi.ui.my.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicLikeCommentData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.adapter.RecommendAdapter;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;
import com.zalvitro.pi.ui.information.recommend.RecommendViewModel;
import com.zalvitro.pi.ui.my.WrapContentHeightViewPager;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;
import com.zalvitro.pi.utils.RecyclerScrollHelper;
import com.zalvitro.pi.views.ScrollSpeedLinearLayoutManger;
import com.zalvitro.pi.views.itemcalculator.scrollgetter.ItemsPositionGetter;
import com.zalvitro.pi.views.itemcalculator.scrollgetter.LayoutItemPositionGetter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActiveItemCallback;
import unnamed.FragmentDynamicBinding;
import unnamed.ScrollStateListener;
import unnamed.UserSession;
import unnamed.VideoAutoPlayHelper;
import unnamed.VideoAutoPlayItem;

public class DynamicFragment extends BaseFragment<FragmentDynamicBinding, RecommendViewModel> {

    RecommendAdapter mRecommendAdapter;
    RecyclerScrollHelper mScrollTopUtil;
    private ItemsPositionGetter mItemsPositionGetter;
    private LinearLayoutManager mLayoutManager;
    private ScrollStateListener mVideoVisibilityCalculator;
    /**
     * Kept in step with the adapter; page 1 fills both lists, later pages append to both, and a
     * removal drops the same index from each.
     */
    private List<VideoAutoPlayItem> mData;
    private String userId;
    private WrapContentHeightViewPager viewPager;
    public DynamicFragment(){
    }

    /**
     * The id is also stored in the arguments, because initContentView reads it back from there on
     * every view creation.
     */
    public DynamicFragment(String userId, WrapContentHeightViewPager viewPager){
        this.userId = userId;
        this.viewPager = viewPager;
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        setArguments(args);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read again from the arguments and the container, which the system keeps when it recreates this page.
        userId = requireArguments().getString("user_id");
        viewPager = (WrapContentHeightViewPager) container;
        return R.layout.fragment_dynamic;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        viewPager.setViewForPosition(mRootView, 0);
        resetData();
        initRefresh();
        initRecyclerView();
        // The request is sent before the observer is attached. A value that is already set still
        // arrives, because LiveData hands its latest value to a newly active observer.
        viewModel.loadMyPublishDynamics(userId);
        getDynamics();
    }


    /**
     * A non-empty first page replaces the adapter contents and restarts video tracking through
     * setItemData, while later pages append. A successful but empty first page shows
     * ownEmptyLayout when the signed-in user's id equals userId, and otherEmptyLayout otherwise. A
     * null or failed response falls through to the error layout on page 1 only; a failure on a
     * later page changes no view.
     */
    private void getDynamics() {
        viewModel.getMyDynamicResult().observe(this, listBaseResponse -> {

            if (listBaseResponse != null) {
                binding.errorLayout.setVisibility(View.GONE);
                if (listBaseResponse.isSuccess()) {
                    if (listBaseResponse.getBody().getRecommendData() != null && listBaseResponse.getBody().getRecommendData().size() > 0) {
                        if (viewModel.getPage() == 1) {
                            binding.otherEmptyLayout.setVisibility(View.GONE);
                            binding.ownEmptyLayout.setVisibility(View.GONE);
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            SPUtils.getInstance("isSetContent").clear();
                            mData.addAll(listBaseResponse.getBody().getRecommendData());
                            mRecommendAdapter.replaceData(listBaseResponse.getBody().getRecommendData());
                            setItemData();
                        } else {
                            mData.addAll(listBaseResponse.getBody().getRecommendData());
                            mRecommendAdapter.addData(listBaseResponse.getBody().getRecommendData());
                        }
                    }else {
                        if (viewModel.getPage() == 1){
                            if (UserSession.getUserId().equals(userId)) {
                                binding.ownEmptyLayout.setVisibility(View.VISIBLE);
                            }else {
                                binding.otherEmptyLayout.setVisibility(View.VISIBLE);
                            }
                            binding.contentLayout.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
            }
            if (viewModel.getPage() == 1){
                binding.otherEmptyLayout.setVisibility(View.GONE);
                binding.ownEmptyLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The existing list is cleared rather than replaced, so the object handed to the helpers in
     * initCalculator and initViewObservable stays the one this fragment fills; a new list is made
     * only after onDestroy has nulled it.
     */
    private void resetData() {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mScrollTopUtil = new RecyclerScrollHelper(binding.refreshLayout, binding.recyclerView, binding.scrollTopButton);

        // Needs initData to have run initRecyclerView first, because the calculator, the position
        // getter and mData are passed here and would otherwise still be null.
        mScrollTopUtil.addRecognizedScrollListener(mVideoVisibilityCalculator, mItemsPositionGetter, mData);

        //返回顶部
        binding.scrollTopButton.setOnClickListener(new DynamicScrollTopClickListener(this, 500L));
    }

    /**
     * Must run after mLayoutManager is assigned in initRecyclerView, because
     * LayoutItemPositionGetter is given that manager.
     */
    private void initCalculator() {
        mVideoVisibilityCalculator = new VideoAutoPlayHelper(new ActiveItemCallback(), mData);
        mItemsPositionGetter = new LayoutItemPositionGetter(mLayoutManager, binding.recyclerView);
    }

    /**
     * Rich-text items open RichTextDetailActivity with the id as a string under "id". Other items
     * open DynamicDetailActivity with long values under "dynamic_post_id" and "user_id". A null
     * item is ignored.
     */
    private void initRecyclerView() {
        mRecommendAdapter = new RecommendAdapter(getActivity(), 5);
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicNewResponse.DynamicDataNew item = (DynamicNewResponse.DynamicDataNew) mRecommendAdapter.getItem(position);
            if (item == null) return;
            if(item.isRichText()){
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(item.getId()));
                startActivity(RichTextDetailActivity.class, bundle);
            }else {
                Bundle bundle = new Bundle();
                bundle.putLong("dynamic_post_id", item.getId());
                bundle.putLong("user_id", item.getUserId());
                startActivity(DynamicDetailActivity.class, bundle);
            }
        });
        mLayoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(mRecommendAdapter);
        initCalculator();

        // The empty-state button starts MainActivity with the int 0 under "p".
        binding.ownEmptyLayout.findViewById(R.id.my_emp_bt).setOnClickListener( (v) -> {
            Bundle bundle =  new Bundle();
            bundle.putInt("p", 0);
            startActivity(MainActivity.class, bundle);
        });

        // Retry clears mData, resets the page to 1 and requests again; the observer in getDynamics
        // then handles the result as a first page.
        binding.errorLayout.findViewById(R.id.error_bt).setOnClickListener( (v) -> {
            if (mData == null) {
                mData = new ArrayList<>();
            } else {
                mData.clear();
            }
            viewModel.setPage(1);
            viewModel.loadMyPublishDynamics(userId);
        });
    }
    /**
     * The page number is raised before the request. The footer is closed at once, based on
     * hasMore() at that moment, not when the response arrives. Auto load-more is off, so a new
     * page loads only on an explicit pull.
     */
    private void initRefresh() {
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (viewModel == null) return;
            viewModel.setPage(viewModel.getPage() + 1);
            viewModel.loadMyPublishDynamics(userId);
            if (viewModel.hasMore()) {
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        binding.refreshLayout.setEnableAutoLoadMore(false);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // mData is nulled after clearing, so a later resetData builds a new list instead of
        // clearing this one.
        if (mData != null) {
            mData.clear();
            mData = null;
        }
        if (mRecommendAdapter != null) {
            mRecommendAdapter.clearData();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The instanceof check also fails while the field is still null, so these calls do nothing
        // before initCalculator has run; the visible range comes from RecyclerScrollHelper.
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            if (!hidden) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            }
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
    public void onResume() {
        super.onResume();
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
        }
    }

    /**
     * This can be called before any view exists, when the calculator is still null and the
     * instanceof check skips the video call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            if (isVisibleToUser) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            }
        }
    }


    /**
     * mData is cleared only on page 1. On a later page, for example page 3, the same page is
     * requested again and the observer appends its items to both lists.
     */
    public void refreshData() {
        if (viewModel.getPage() == 1) {
            resetData();
        }
        viewModel.loadMyPublishDynamics(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(DynamicLikeCommentData data) {
        if (data == null) return;
        // Only events whose type is 5 apply. The adapter item at the event's position is replaced,
        // and mData is left unchanged.
        if (data.getType() != 5) return;
        mRecommendAdapter.setData(data.getPosition(), data.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReleaseEvent(ReleaseEvent data) {
        if (data == null) return;
        // Tag 1 with a true payload reloads from page 1. Tag 5 carries a long id that getPosition
        // turns into an index; a result of -1 or any index outside the adapter returns early. If
        // the match is the only item left, the empty layout for owner or visitor shows before
        // removal. For example, an id found at index 2 drops index 2 from both the adapter and
        // mData, and mData.remove takes the int index overload.
        if(data.tag == 1 && (boolean)data.data) {
            resetData();
            viewModel.setPage(1);
            viewModel.loadMyPublishDynamics(userId);
        }
        if(data.tag == 5) {
            int position = getPosition((long) data.data);
            if (position<0 || position>=mRecommendAdapter.getItemCount()) return;
            if (mRecommendAdapter.getItemCount() == 1){
                if (UserSession.getUserId().equals(userId)) {
                    binding.ownEmptyLayout.setVisibility(View.VISIBLE);
                }else {
                    binding.otherEmptyLayout.setVisibility(View.VISIBLE);
                }
                binding.contentLayout.setVisibility(View.GONE);
            }
            mRecommendAdapter.removeAt(position);
            mData.remove(position);
        }
    }

    /**
     * Scans the adapter's items in order and returns the first index whose id matches, or -1 when
     * none does.
     */
    private int getPosition(long id) {
        for(int i=0; i<mRecommendAdapter.getData().size(); i++){
            if(id == ((DynamicNewResponse.DynamicDataNew) mRecommendAdapter.getData().get(i)).getId()){
                return i;
            }
        }
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDynamicUpdate(DynamicNewResponse.DynamicDataNew data) {
        if (data == null) return;
        // Updates for ids not in the list are ignored; a match replaces the adapter item at its
        // index.
        int position = getPosition(data.getId());
        if(position<0) return;
        mRecommendAdapter.setData(position, data);
    }



    /**
     * Resets the video helper, gives it the current mData, and 500 ms later runs onScrollStateIdle
     * over the first and last visible positions. Items already on screen are therefore evaluated
     * without any scroll. The cast holds because initCalculator always creates a
     * VideoAutoPlayHelper.
     */
    private void setItemData() {
        if (mVideoVisibilityCalculator != null) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).clearData();
        }
        if (!mData.isEmpty()) {
            if (mVideoVisibilityCalculator != null) {
                // 更新 VideoVisibilityCalculator 中的数据
                VideoAutoPlayHelper videoAutoPlayHelper = (VideoAutoPlayHelper) mVideoVisibilityCalculator;
                videoAutoPlayHelper.setListItemData(mData);
            }
            binding.recyclerView.postDelayed(()->{
                mVideoVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
            }, 500L);
        }
    }

}
