/*
 * Shows the dynamics returned by the view model's loadMyPublishDynamics in a paged list, filled by
 * pull-to-refresh and pull-up load-more, and hands the same items to a VideoAutoPlayHelper that
 * starts and pauses videos for the visible range. The mData list is passed by reference to that
 * helper and to the scroll listener, and is kept index-aligned with the adapter: a page-1 result
 * is added to mData only after a caller has cleared it, and later pages append to both.
 * initViewObservable and the lifecycle callbacks rely on the list, adapter, helper and position
 * getter that initData creates. EventBus events reload the list, remove a deleted item or replace
 * an edited one.
 */
package com.zalvitro.pi.ui.account.publish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicLikeCommentData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.adapter.RecommendAdapter;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;
import com.zalvitro.pi.ui.information.recommend.RecommendViewModel;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;
import com.zalvitro.pi.utils.RecyclerScrollHelper;
import com.zalvitro.pi.views.RefreshCarHeader;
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
import unnamed.FragmentMyDynamicBinding;
import unnamed.ScrollStateListener;
import unnamed.VideoAutoPlayHelper;
import unnamed.VideoAutoPlayItem;

public class MyDynamicFragment extends BaseFragment<FragmentMyDynamicBinding, RecommendViewModel> {
    /**
     * Created in initViewObservable; the lifecycle callbacks below and ScrollToTopClickListener
     * dereference it, so it must exist before they run.
     */
    RecyclerScrollHelper mScrollTopUtil;
    RecommendAdapter mRecommendAdapter;
    private ScrollStateListener mVideoVisibilityCalculator;
    private ItemsPositionGetter mItemsPositionGetter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Items given to the video helper; null after onDestroy until resetData recreates it.
     */
    private List<VideoAutoPlayItem> mData;

    /**获取动态列表*/
    private void getDynamics() {
        // Registers one observer tied to this fragment's lifecycle; results for every page arrive
        // here, and the branch taken depends on viewModel.getPage() at that moment.
        viewModel.getMyDynamicResult().observe(this, dynamicResponseResponse -> {
            if (dynamicResponseResponse != null) {
                // Any non-null response hides the error view, even one reporting failure, whose
                // page-1 branch then shows it again.
                binding.errorContainer.setVisibility(View.GONE);
                if (dynamicResponseResponse.isSuccess()) {
                    if (dynamicResponseResponse.getBody().getRecommendData() != null && dynamicResponseResponse.getBody().getRecommendData().size() > 0) {
                        // Page 1 replaces the adapter rows, but mData is only added to, so callers
                        // must clear it before requesting page 1, as refresh, the retry button and
                        // the release event do.
                        if (viewModel.getPage() == 1) {
                            // loadingContainer acts as the empty view here, since it holds the
                            // go-home button, so it is hidden once rows exist.
                            binding.loadingContainer.setVisibility(View.GONE);
                            binding.divider.setVisibility(View.VISIBLE);
                            // Clears every entry of the "isSetContent" preferences store whenever
                            // a fresh first page arrives.
                            SPUtils.getInstance("isSetContent").clear();
                            mData.addAll(dynamicResponseResponse.getBody().getRecommendData());
                            mRecommendAdapter.replaceData(dynamicResponseResponse.getBody().getRecommendData());
                            // Re-feeds the video helper after the page-1 reset; appended pages
                            // skip this call.
                            setItemData();
                        } else {
                            mData.addAll(dynamicResponseResponse.getBody().getRecommendData());
                            mRecommendAdapter.addData(dynamicResponseResponse.getBody().getRecommendData());
                        }
                    }else {
                        // An empty page 1 shows the empty view and clears the adapter; an empty
                        // later page changes nothing.
                        if (viewModel.getPage() == 1) {
                            binding.loadingContainer.setVisibility(View.VISIBLE);
                            binding.divider.setVisibility(View.GONE);
                            mRecommendAdapter.replaceData(new ArrayList<>());
                            setItemData();
                        }
                    }
                } else { //网络请求失败
                    // A failed page 1 shows the error view with its retry button; failures on
                    // later pages leave the current rows in place.
                    if (viewModel.getPage() == 1) {
                        binding.loadingContainer.setVisibility(View.GONE);
                        binding.errorContainer.setVisibility(View.VISIBLE);
                        binding.divider.setVisibility(View.GONE);
                    }
                }
            } else { //网络请求失败
                if (viewModel.getPage() == 1) {
                    binding.loadingContainer.setVisibility(View.GONE);
                    binding.errorContainer.setVisibility(View.VISIBLE);
                    binding.divider.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Linear scan over the adapter rows by id, returning the first matching index or -1; rows with
     * ids 7, 9, 12 give 1 for id 9 and -1 for id 5. Each row is cast to DynamicDataNew, so the
     * adapter must hold only that type.
     */
    private int getPosition(long dynamicId){
        for (int i =0;i  < mRecommendAdapter.getData().size();i++){
            if (dynamicId == ((DynamicNewResponse.DynamicDataNew) mRecommendAdapter.getData().get(i)).getId()){
                return i;
            }
        }
        return -1;
    }

    //初始化计算播放的类
    private void initCalculator() {
        // The helper receives the current mData instance, which is why resetData and the retry
        // button clear that list in place rather than replacing it.
        mVideoVisibilityCalculator = new VideoAutoPlayHelper(new ActiveItemCallback(), mData);
        mItemsPositionGetter = new LayoutItemPositionGetter(mLayoutManager, binding.recyclerView);
    }

    private void initRecyclerView() {
        mRecommendAdapter = new RecommendAdapter(getActivity(), 3);
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicNewResponse.DynamicDataNew dynamicData = (DynamicNewResponse.DynamicDataNew) mRecommendAdapter.getItem(position);
            if (dynamicData == null) {
                return;
            }
            // Rich-text posts open with their id as a string under "id"; others pass the post id
            // and author id as longs.
            if (dynamicData.isRichText()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(dynamicData.getId()));
                startActivity(RichTextDetailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putLong("dynamic_post_id", dynamicData.getId());
                bundle.putLong("user_id", dynamicData.getUserId());
                startActivity(DynamicDetailActivity.class, bundle);
            }
        });
        // Must be assigned before initCalculator, which hands it to the position getter.
        mLayoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // With no item animator, the replaceData, setData and removeAt calls update rows without
        // animation.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(mRecommendAdapter);

        initCalculator();
        // Empty-view button: opens MainActivity with "p" set to 0, as GoHomeClickListener does for
        // questions.
        binding.loadingContainer.findViewById(R.id.go_home).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("p", 0);
            startActivity(MainActivity.class, bundle);
        });
        // Retry clears mData and requests page 1 again; the adapter keeps its rows until the
        // response replaces them.
        binding.errorContainer.findViewById(R.id.refresh).setOnClickListener(view -> {
            if (mData == null) {
                mData = new ArrayList<VideoAutoPlayItem>();
            } else {
               mData.clear();
            }
            viewModel.setPage(1);
            viewModel.loadMyPublishDynamics();
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (viewModel == null) {
                return;
            }
            // Clears mData before the page-1 request so the response's addAll starts from an empty
            // list.
            resetData();
            viewModel.setPage(1);
            viewModel.loadMyPublishDynamics();
            // The refresh indicator is closed as soon as the request is sent, not when the
            // response arrives; resetNoMoreData re-enables load-more after an earlier no-more-data
            // state.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.resetNoMoreData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (viewModel == null) {
                return;
            }
            // Advances the page before loading so the observer takes the append branch; hasMore()
            // then chooses between a normal finish and the no-more-data footer.
            viewModel.setPage(viewModel.getPage() + 1);
            viewModel.loadMyPublishDynamics();
            if (viewModel.hasMore()){
                binding.refreshLayout.finishLoadMore();
            }else{
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Load-more fires only when the user pulls up, not automatically on reaching the end.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        setRefreshHeader();
    }

    /**初始化数据*/
    private void resetData() {
        if (mData == null) {
            mData = new ArrayList<VideoAutoPlayItem>();
        } else {
            mData.clear();
        }
    }

    /** 适配器赋值滚动视频算法 */
    private void setItemData() {
        // Clears the helper first, so an empty list leaves it with no items; otherwise it is given
        // mData again.
        if (mVideoVisibilityCalculator != null){
            ((VideoAutoPlayHelper)mVideoVisibilityCalculator).clearData();
        }
        if (mData.isEmpty()) {
            return;
        }
        if (mVideoVisibilityCalculator != null){
            ((VideoAutoPlayHelper)mVideoVisibilityCalculator).setListItemData(mData);
        }
        // After 500 ms, giving the new rows time to lay out, the helper is run as if scrolling had
        // stopped over the first to last visible positions, without waiting for a real scroll.
        binding.recyclerView.postDelayed(() -> mVideoVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition()), 500);
    }

    /**  刷新状态回调，下拉时清除视频播放数据 */
    private void setRefreshHeader() {
        // Only a RefreshCarHeader reports pull states; with any other header this hook is not
        // installed.
        if (binding.refreshLayout.getRefreshHeader() instanceof RefreshCarHeader) {
            ((RefreshCarHeader)binding.refreshLayout.getRefreshHeader()).setOnRefreshStateListener(state -> {
                // On pull-down the helper's items are cleared and it is flagged as refreshing,
                // ahead of the reload.
                if (state == RefreshState.PullDownToRefresh) {
                    if (mVideoVisibilityCalculator != null){
                        ((VideoAutoPlayHelper)mVideoVisibilityCalculator).clearData();
                        ((VideoAutoPlayHelper)mVideoVisibilityCalculator).setRefresh(true);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(DynamicLikeCommentData obj) {
        if (obj == null) {
            return;
        }
        // Only type 3 events apply; the row at the event's position is replaced with its data, so
        // that position must be a valid adapter index.
        if (obj.getType() == 3) {
            mRecommendAdapter.setData(obj.getPosition(), obj.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReleaseEvent(ReleaseEvent info) {
        if (info == null) {
            return;
        }
        // Tag 1 with true reloads from page 1; the payload is unboxed as a Boolean, so another
        // type for this tag would throw.
        if (info.tag == 1) {
            if ((boolean) info.data){
                resetData();
                viewModel.setPage(1);
                viewModel.loadMyPublishDynamics();
            }
        }
        // Tag 5 carries a deleted dynamic's id as a Long; an id not found (-1) leaves the list
        // unchanged.
        if (info.tag == 5) {
            long dynamicId = (long) info.data;
            int position = getPosition(dynamicId);
            if (position < 0 || position >= mRecommendAdapter.getItemCount()) {
            } else {
                // Removing the last row shows the empty view and hides the divider before the
                // adapter empties.
                if (mRecommendAdapter.getItemCount() == 1){
                    binding.loadingContainer.setVisibility(View.VISIBLE);
                    binding.divider.setVisibility(View.GONE);
                }
                mRecommendAdapter.removeAt(position);
                // Removes the same index from mData to keep it aligned with the adapter; the bound
                // check covers mData being shorter.
                if (position < mData.size()) {
                    mData.remove(position);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDynamicUpdate(DynamicNewResponse.DynamicDataNew event) {
        if (event == null) {
            return;
        }
        // An edited dynamic replaces the row with the same id; unknown ids are ignored.
        int position = getPosition(event.getId());
        if (position < 0) {
            return;
        }
        mRecommendAdapter.setData(position,event);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my_dynamic;
    }
    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        // resetData runs before initRecyclerView so initCalculator hands the helper a non-null
        // list; the result observer is registered only after the first load request.
        super.initData();
        resetData();
        initRefresh();
        initRecyclerView();
        viewModel.loadMyPublishDynamics();
        getDynamics();
    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mScrollTopUtil = new RecyclerScrollHelper(binding.refreshLayout,binding.recyclerView,binding.backImage);
        // Passes the helper, position getter and mData created in initData to the scroll listener,
        // so initData must have run first.
        mScrollTopUtil.addRecognizedScrollListener(mVideoVisibilityCalculator, mItemsPositionGetter, mData);
        binding.backImage.setOnClickListener(new ScrollToTopClickListener(this, 500));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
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
        // Showing or hiding starts or pauses videos in the range reported by mScrollTopUtil; the
        // instanceof check skips this before the helper exists, but mScrollTopUtil must already be
        // set.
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
        // Pauses videos in the visible range while the fragment is paused; onResume restarts them.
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
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes from a pager start or pause videos the same way as onHiddenChanged.
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            if (isVisibleToUser) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(mScrollTopUtil.getFirstVisiblePosition(),mScrollTopUtil.getLastVisiblePosition());
            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(mScrollTopUtil.getFirstVisiblePosition(), mScrollTopUtil.getLastVisiblePosition());
            }
        }
    }
}
