/*
 * Shows a home recommendation feed: a header with a banner carousel, a horizontal quick-entry row
 * and a rank entrance image, above a paged list of posts, votes and articles. Network results
 * arrive as LiveData from the view model and are pushed into the adapter, and mirrored into mData,
 * the list that drives video auto-play. Pull-to-refresh reloads page 1 and load-more asks for the
 * next page. EventBus events edit, remove or reload rows, and lifecycle and visibility callbacks
 * start or pause videos. initData must run before initViewObservable, because the second wires
 * listeners onto objects the first creates.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.ArticleResponse;
import com.zalvitro.pi.model.community.BannerResponse;
import com.zalvitro.pi.model.community.DynamicLikeCommentData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.VoteRecommendResponse;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.event.VideoEvent;
import com.zalvitro.pi.model.event.VoteEvent;
import com.zalvitro.pi.model.vote.VoteEventResponse;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.information.EssenceListActivity;
import com.zalvitro.pi.ui.information.YudoDayActivity;
import com.zalvitro.pi.ui.information.adapter.FamilyItemAdapter;
import com.zalvitro.pi.ui.information.adapter.RecommendAdapter;
import com.zalvitro.pi.ui.information.adapter.HomeBannerAdapter;
import com.zalvitro.pi.ui.rank.RankActivity;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;
import com.zalvitro.pi.ui.richtext.RichTextListActivity;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.utils.RecyclerScrollHelper;
import com.zalvitro.pi.utils.CountDownTimerManager;
import com.zalvitro.pi.views.RefreshCarHeader;
import com.zalvitro.pi.views.ScrollSpeedLinearLayoutManger;
import com.zalvitro.pi.views.SpaceItemDecoration;
import com.zalvitro.pi.views.itemcalculator.scrollgetter.ItemsPositionGetter;
import com.zalvitro.pi.views.itemcalculator.scrollgetter.LayoutItemPositionGetter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetFragment;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.PageStatistics;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActiveItemCallback;
import unnamed.FragmentInfoRecommendBinding;
import unnamed.ScrollStateListener;
import unnamed.VideoAutoPlayHelper;
import unnamed.VideoAutoPlayItem;

/**
 * 首页 - 推荐.
 */
public class RecommendFragment extends BaseNetFragment<FragmentInfoRecommendBinding, RecommendViewModel> {

    private static final String TAG = "RecommendFragment";
    /**
     * Filled in getHeaderView. initBanner and the banner observer rely on it.
     */
    Banner mBanner;
    RecommendAdapter mRecommendAdapter;
    HomeBannerAdapter mBannerImageAdapter;
    RecyclerScrollHelper mScrollTopUtil;

    private TextView entryTv;
    private RecyclerView entryRecycle;
    private FamilyItemAdapter familyAdapter;

    /**
     * Auto-play list that runs beside the adapter data. resetData always puts one placeholder at
     * index 0, so adapter item i is mData item i + 1.
     */
    private List<VideoAutoPlayItem> mData;
    private ItemsPositionGetter mItemsPositionGetter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Created in initCalculator. Until then it is null, which is why the lifecycle hooks test it
     * with instanceof before use.
     */
    private ScrollStateListener mVideoVisibilityCalculator;
    private ImageView ivRankListEntrance;

    /**
     * The last vote sent by onVoteStatus. updateVoteState reads it when the vote result arrives,
     * so a newer vote event replaces the one still pending.
     */
    private VoteEvent mVoteEvent;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        return R.layout.fragment_info_recommend;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    private View getHeaderView() {
        // Inflated with no parent because the adapter attaches it as a header. The lookups below
        // must come before initBanner and initQuickEntry, which use mBanner and entryRecycle.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.recommend_banner, null);
        mBanner = headerView.findViewById(R.id.banner_home);
        ivRankListEntrance = headerView.findViewById(R.id.ivRankListEntrance);
        try {
            // Turns off nested scrolling on the ViewPager2's inner RecyclerView so the carousel
            // doesn't take part in the outer list's nested scrolling. Any exception from this
            // lookup is ignored and the header is still built.
            if (mBanner.getViewPager2().getChildAt(0) instanceof RecyclerView){
                ((RecyclerView) mBanner.getViewPager2().getChildAt(0)).setNestedScrollingEnabled(false);
            }
        }catch (Exception e){}

        entryTv = headerView.findViewById(R.id.tvEntryTitle);
        entryRecycle = headerView.findViewById(R.id.recyclerEntry);
        ivRankListEntrance.setOnClickListener((v)->{startActivity(RankActivity.class);});
        initBanner();
        initQuickEntry();
        return headerView;
    }

    /**
     * Returns the index in the adapter data, with the header not counted, of the first dynamic
     * item with this id, or -1 when none matches. Votes and articles in the list are skipped.
     */
    private int getPosition(long id){
        List<MultiItemEntity> items = mRecommendAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            MultiItemEntity item = items.get(i);
            if (item instanceof DynamicNewResponse.DynamicDataNew) {
                if(id == ((DynamicNewResponse.DynamicDataNew) item).getId()){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Parses selectVoteId as an int on each loop pass. A non-numeric id throws
     * NumberFormatException, and an id that matches no option gives -1.
     */
    private int getVoteOptionsIndexById(String selectVoteId, List<VoteEventResponse.VoteOptions> options) {
        for (int i = 0; i < options.size(); i++) {
            VoteEventResponse.VoteOptions vote = options.get(i);
            if (vote.id == Integer.valueOf(selectVoteId).intValue()){
                return i;
            }
        }
        return -1;
    }

    private void initBanner() {
        if (mBanner == null) {
            return;
        }
        // Built with no data here. The banner observer supplies the images later.
        mBannerImageAdapter = new HomeBannerAdapter(null,this);
        Banner banner = mBanner.setAdapter(mBannerImageAdapter);
        banner.setIndicator(new RectangleIndicator(getContext()));
        // Indicator bars are 4 dp wide when unselected and 18 dp when selected. Both are 4 dp
        // high.
        banner.setIndicatorWidth(BannerUtils.dp2px(4),BannerUtils.dp2px(18));
        banner.setIndicatorHeight(BannerUtils.dp2px(4));
        banner.setIndicatorSpace(BannerUtils.dp2px(5));
        banner.setIndicatorRadius(BannerUtils.dp2px(2));
        banner.setBannerGalleryEffect(0,0,1.0F);
    }

    private void initCalculator() {
        // Gets the same mData list object that resetData later clears and refills in place.
        mVideoVisibilityCalculator = new VideoAutoPlayHelper(new ActiveItemCallback(), mData, 1);
        // Needs mLayoutManager and the bound RecyclerView, so initRecyclerView calls this only
        // after both are set.
        mItemsPositionGetter = new LayoutItemPositionGetter(mLayoutManager, binding.recyclerView);
    }

    private void initQuickEntry() {
        familyAdapter = new FamilyItemAdapter();
        entryRecycle.addItemDecoration(new SpaceItemDecoration(11.0F, getContext()));
        LinearLayoutManager cmanager = new LinearLayoutManager(getContext());
        cmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        entryRecycle.setLayoutManager(cmanager);
        entryRecycle.setAdapter(familyAdapter);
    }

    private void initRecyclerView() {
        // Header is added before the adapter is attached, so it is in place on the first layout.
        mRecommendAdapter = new RecommendAdapter(getActivity(),1);
        mRecommendAdapter.addHeaderView(getHeaderView());
        mLayoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // With no item animator, rows replaced through setData redraw without the default change
        // animation.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(mRecommendAdapter);
        initCalculator();
    }

    private void initRefresh() {
        // A refresh clears mData back to the placeholder and goes back to page 1 before asking for
        // the banner, list, floating button and rank data again.
        binding.refreshLayout.setOnRefreshListener((refreshLayout)->{
            resetData();
            viewModel.setPage(1);
            viewModel.loadAppBanner();
            viewModel.loadRecommendData();   //重新进行推荐列表的网络请求
            viewModel.reqBuyCarIconData();//刷新浮窗内容
            viewModel.reqRankEntranceImg();
            // The refresh spinner is closed right away, without waiting for the requests to
            // return.
            binding.refreshLayout.finishRefresh();//刷新完成
            binding.refreshLayout.resetNoMoreData();//重置加载更多状态
        });
        binding.refreshLayout.setOnLoadMoreListener((refreshLayout)->{
            // Moves the page forward before the request, so the recommend observer sees page > 1
            // and closes the load-more state when the data comes.
            viewModel.setPage(viewModel.getPage() + 1);
            viewModel.loadRecommendData();
        });
        binding.refreshLayout.setEnableAutoLoadMore(false); //关闭自动加载更多
        setRefreshHeader();
    }

    private void resetData() {
        // Clearing in place keeps the same list object that was handed to the helpers in
        // initCalculator and initViewObservable.
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.add(new VideoAutoPlayItem());
    }

    /**
     * Hands the freshly loaded mData to the auto-play helper after clearing what it held. The
     * idle-scroll check runs 500 ms later, after the new rows have been set, using the layout
     * manager's first and last visible positions at that moment.
     */
    private void setItemData() {
        if (mVideoVisibilityCalculator != null) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).clearData();
        }
        // mData always holds the placeholder after resetData, so this is false only when it was
        // never reset.
        if (!mData.isEmpty()) {
            if (mVideoVisibilityCalculator != null) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).setListItemData(mData);
            }
            binding.recyclerView.postDelayed(
                    () -> mVideoVisibilityCalculator.onScrollStateIdle(
                            mItemsPositionGetter,
                            mLayoutManager.findFirstVisibleItemPosition(),
                            mLayoutManager.findLastVisibleItemPosition()),
                    500);
        }
    }

    private void setRefreshHeader(){
        if (binding.refreshLayout.getRefreshHeader() instanceof RefreshCarHeader){
            ((RefreshCarHeader)binding.refreshLayout.getRefreshHeader()).setOnRefreshStateListener((refreshState)->{
                // When the user starts pulling down, the helper's data is cleared and it is put in
                // refresh mode before the reload begins.
                if (refreshState == RefreshState.PullDownToRefresh){
                    if (mVideoVisibilityCalculator != null){
                        ((VideoAutoPlayHelper)mVideoVisibilityCalculator).clearData();
                        ((VideoAutoPlayHelper)mVideoVisibilityCalculator).setRefresh(true);
                    }
                }
            });
        }
    }

    /**
     * 监听数据
     */
    private void showDataByUi() {
        /// 网络请求数据
        viewModel.loadAppBanner();
        // Starts the first loads. The observers below handle their results.
        viewModel.loadRecommendData();
        viewModel.reqBuyCarIconData();
        viewModel.reqRankEntranceImg();
        // 投票
        viewModel.getVoteResult().observe(this, voteEventResponseResponse -> {
            // A null vote response is ignored, so the local counts change only after a response
            // arrives.
            if (voteEventResponseResponse != null){
                updateVoteState();
            }
        });
        viewModel.getVoteListResult().observe(this, voteOptions -> {

        });
        viewModel.getRecommendResult().observe(this, data -> {
            Log.d(TAG, "getRecommendResult data="+data);
            // Empty or null data turns into an error page only on page 1 with nothing already
            // shown. An empty later page adds nothing and only ends the load-more state below.
            if (data == null || data.size() <= 0) {
                if (viewModel.getPage() == 1 && mRecommendAdapter.getData().size() <= 0) {
                    showPageError();
                }
            } else { //设置数据
                // Page 1 replaces the adapter list and appends to mData, which resetData has cut
                // back to the placeholder. For example, 10 items give 10 adapter rows and an mData
                // size of 11.
                if (viewModel.getPage() == 1) {
                    showPageContent();
                    // Clears every entry in the "isSetContent" preferences on each first-page
                    // load.
                    SPUtils.getInstance("isSetContent").clear();
                    mRecommendAdapter.setList(data);
                    mData.addAll(data);
                    setItemData();
                } else {
                    // Later pages append to both lists, keeping the one-slot offset between them.
                    mData.addAll(data);
                    mRecommendAdapter.addData(data);
                }
            }
            // Load-more state is closed only for pages after the first. hasMore decides whether
            // more pages can still be requested.
            if (viewModel.getPage()>1){
                // For example, if page 3 comes back and hasMore is false, the footer switches to
                // no-more-data and further load-more pulls stop until a refresh resets it.
                if (viewModel.hasMore()){
                    binding.refreshLayout.finishLoadMore();
                }else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        viewModel.getBannerResult().observe(this,new BannerObserver(this));
        viewModel.getFamilyResult().observe(this,familyData -> {
          // A null family list shows the error page. An empty list hides the quick-entry title and
          // row, and a non-empty one shows them and fills the adapter.
          if (familyData!=null){
              showPageContent();
              if (familyAdapter != null){
                  boolean isShow = familyData.size()!=0?true:false;
                  entryTv.setVisibility(isShow?View.VISIBLE:View.GONE);
                  entryRecycle.setVisibility(isShow?View.VISIBLE:View.GONE);
                  if (isShow)familyAdapter.setList(familyData);
              }
          }else {
              showPageError();
          }
        });
        viewModel.getBuyCarIconDataResult().observe(this, data -> { //设置购车活动显示或隐藏
            // A value of 1 shows the floating button and loads its icon, with a local placeholder
            // while loading. Any other value hides it.
            binding.floatButton.setVisibility(data.getValue() == 1 ? View.VISIBLE : View.GONE);
            if (data.getValue() == 1) { Glide.with(this).load(data.getIconUrl()).placeholder(R.mipmap.floatbutton_icon)
                    .into(binding.floatButton);
            }
        });
        viewModel.getRankIconResult().observe(this, data -> { //设置排行榜入口显示或隐藏
            // Hidden when there is no data or the image URL is empty. Memory and disk caching are
            // turned off, so each result loads the image again from its URL.
            if (data != null && !TextUtils.isEmpty(data.getImgUrl())){
                ivRankListEntrance.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(data.getImgUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivRankListEntrance);

            }else {
                ivRankListEntrance.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Updates the voted row on the client side, without reloading the list. The row must still be
     * at the stored list index and its id must equal the event id as a string, or nothing changes.
     */
    private void updateVoteState() {
        List<MultiItemEntity> items = mRecommendAdapter.getData();

        if (mVoteEvent != null){
            int index = mVoteEvent.getListIndex();
            Log.d(TAG, "updateVoteState listIndex/="+index);
            if (index >= 0 && index < items.size()){
                MultiItemEntity item = items.get(index);
                if (item instanceof VoteRecommendResponse.VoteData){
                    VoteRecommendResponse.VoteData voteData = (VoteRecommendResponse.VoteData) item;
                    if (voteData.id.equals(String.valueOf(mVoteEvent.getId()))){
                        // Marks the vote as cast and counts one more voter, whatever the number of
                        // options picked.
                        voteData.isVote = 1;
                        voteData.voteNum++;
                        List<VoteEventResponse.VoteOptions> options = voteData.voteOptions;
                        List<String> selectOptionsId = mVoteEvent.getVoteIndex();
                        // Each picked option id is matched against the options and its count
                        // raised by one. For example, picks "7" and "9" against option ids 5, 7
                        // and 8 mark only the option at index 1, and "9" is skipped.
                        for (int i = 0; i < selectOptionsId.size(); i++) {
                            int optionsIndex = getVoteOptionsIndexById(selectOptionsId.get(i),options);
                            if (optionsIndex != -1){
                                VoteEventResponse.VoteOptions selectOption = options.get(optionsIndex);
                                selectOption.isSelected = 1;
                                selectOption.selectNum ++;
                                options.set(optionsIndex,selectOption);
                            }
                        }
                        voteData.voteOptions = options;

                        Log.d(TAG, "updateVoteState listIndex="+index);

                        // Replacing the item at its index makes the adapter redraw that row with
                        // the new counts.
                        mRecommendAdapter.setData(index,voteData);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(DynamicLikeCommentData data) {
        // Only events of type 1 are handled, and their position is used directly as an index into
        // the adapter data.
        if (data == null || data.getType() != 1) return;
        mRecommendAdapter.setData(data.getPosition(), data.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReleaseEvent(ReleaseEvent releaseEvent) {
        if (releaseEvent == null) return;

        // Tag 1 reloads page 1 when its data is true. The boolean cast runs only once the tag
        // check has passed, so other tags may carry other data types.
        if (releaseEvent.tag==1 && (boolean)releaseEvent.data) {
            resetData();
            viewModel.setPage(1);
            viewModel.loadRecommendData();
        }

        if (releaseEvent.tag==5) {
            // For tag 5 the data is a post id, which must be a Long for this cast. If no row has
            // that id, nothing is removed.
            int index = getPosition((long)releaseEvent.data);
            if (index < 0){
                return;
            }
            mRecommendAdapter.removeAt(index);
            // mData holds only the placeholder while a reload is on its way.
            if (index + 1 < mData.size()) {
                // The + 1 skips the placeholder at mData index 0.
                mData.remove(index + 1);
            }
        }
        if (releaseEvent.tag==7){
            resetData();
            viewModel.setPage(1);
            // Tag 7 resets to page 1 and reloads through onRefresh, which fetches the banner and
            // the list.
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDynamicUpdate(DynamicNewResponse.DynamicDataNew dynamicData) {
        if (dynamicData == null) return;
        // A changed post replaces the row with the same id. Posts not in the list are ignored.
        int index = getPosition(dynamicData.getId());
        if (index < 0){
            return;
        }
        mRecommendAdapter.setData(index, dynamicData);
    }

    @Override
    public void initData() {
        super.initData();
        // mData must exist before initRecyclerView, because initCalculator passes it to the
        // auto-play helper.
        resetData();
        initRefresh();
        initRecyclerView();
        showDataByUi();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();


        // Passes in the calculator, position getter and mData made in initData, so they must
        // already exist here.
        mScrollTopUtil = new RecyclerScrollHelper(binding.refreshLayout, binding.recyclerView, binding.emptyImage);
        mScrollTopUtil.addRecognizedScrollListener(mVideoVisibilityCalculator, mItemsPositionGetter, mData);
        binding.emptyImage.setOnClickListener(new ScrollTopClickListener(this, 500L));
        familyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            BannerResponse.BannerData bannerData = (BannerResponse.BannerData) adapter.getItem(position);
            if (viewId == R.id.card_layout) { //广告图点击
                // Resource type 3 opens the activity page and 4 opens the topic detail, both with
                // linkParams as the id. Type 0 does nothing, and any other type opens the web page
                // only if it has a link URL.
                if (bannerData.getResType() == 3 || bannerData.getResType() == 4) {//如果是活动页面或者话题详情页面
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bannerData.getLinkParams());
                    startActivity(bannerData.getResType() == 3 ? YudoDayActivity.class : TopicDetailActivity.class, bundle);
                } else if (bannerData.getResType() != 0) {  //h5
                    if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(bannerData.getLinkUrl())){
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", bannerData.getLinkUrl());
                        bundle.putInt("web_type",bannerData.getLinkType());
                        bundle.putLong("web_seriesId", bannerData.getSeriesId());
                        startActivity(WebActivity.class, bundle);
                        // Links whose URL contains "carActivity" also post a page-statistics event
                        // on the default EventBus.
                        if (bannerData.getLinkUrl().contains("carActivity")){
                            PageStatistics.PageEvent event = new PageStatistics.PageEvent("1",0L,"");
                            EventBus.getDefault().post(event);  //页面埋点
                        }
                    }
                }
            }
        });
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getItem(position) instanceof DynamicNewResponse.DynamicDataNew){
                DynamicNewResponse.DynamicDataNew model = (DynamicNewResponse.DynamicDataNew)adapter.getItem(position);
                if (model == null) return;
                // Rich-text posts open by their id as a string. Other posts open the dynamic
                // detail with both the post id and the author's user id.
                if (model.isRichText()){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(model.getId()));
                    startActivity(RichTextDetailActivity.class,bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("dynamic_post_id", model.getId());
                    bundle.putLong("user_id", model.getUserId());
                    startActivity(DynamicDetailActivity.class, bundle);
                }

            }
        });
        mRecommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            Object childData = adapter.getItem(position);
            if (viewId == R.id.tvSeeMore && childData instanceof ArticleResponse.ArticleData){ //点击查看更多
                int articleType = ((ArticleResponse.ArticleData)childData).getArticleType();
                KLog.d(TAG, "articleType: "+articleType);
                // Article type 6 opens the rich-text list. Any other type opens the essence list
                // with that type passed as "essence".
                if (articleType != 6 ) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("essence",articleType);
                    startActivity(EssenceListActivity.class,bundle);
                } else {
                    startActivity(RichTextListActivity.class);
                }
            }
        });
        binding.floatButton.setOnClickListener((v)->{
            viewModel.luckyMoneyOnClickCommand();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears and drops the auto-play list. The helpers that were handed this list object see
        // it emptied.
        if (mData != null) {
            mData.clear();
            mData = null;
        }
        if (mRecommendAdapter != null) {
            mRecommendAdapter.clearData();
        }
        if (binding.floatButton != null){
            binding.floatButton.stopShake();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) { //非网络请求
        super.onHiddenChanged(hidden);
        // The instanceof check also covers a calculator not yet created. When shown, playback
        // resumes for the rows the scroll helper reports as visible, and when hidden it is paused.
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            if (!hidden) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(
                        mScrollTopUtil.getFirstVisiblePosition(),
                        mScrollTopUtil.getLastVisiblePosition());
            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(
                        mScrollTopUtil.getFirstVisiblePosition(),
                        mScrollTopUtil.getLastVisiblePosition());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        // After a login the list is reloaded from page 1, but the banner and other header data are
        // not fetched again.
        resetData();
        viewModel.setPage(1);
        viewModel.loadRecommendData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(
                    mScrollTopUtil.getFirstVisiblePosition(),
                    mScrollTopUtil.getLastVisiblePosition());
        }
        // Cancels the shared timer that onResume starts, so the floating button stops shaking
        // while the page is paused.
        CountDownTimerManager.getInstance().cancelTimer();
    }

    @Override
    protected void onRefresh() {
        viewModel.loadAppBanner();
        // Reloads only the banner and the list, using the page the view model currently holds.
        viewModel.loadRecommendData();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(
                    mScrollTopUtil.getFirstVisiblePosition(),
                    mScrollTopUtil.getLastVisiblePosition());
        }
        // Shakes once at once, then arms the shared timer with 4 and a callback that shakes again.
        // Each resume sets it up again after onPause cancelled it.
        binding.floatButton.startShake();
        CountDownTimerManager.getInstance().setTime(4,
                ()->{
                binding.floatButton.startShake();
                }
        ).startTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoStatus(VideoEvent mVideoEvent) {  //根据视频事件播放或暂停视频
        // A VideoEvent with isPause false starts playback for the visible range, and true pauses
        // it.
        if (mVideoEvent == null) return;
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            if (!mVideoEvent.isPause) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(
                        mScrollTopUtil.getFirstVisiblePosition(),
                        mScrollTopUtil.getLastVisiblePosition());
            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(
                        mScrollTopUtil.getFirstVisiblePosition(),
                        mScrollTopUtil.getLastVisiblePosition());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteStatus(VoteEvent voteEvent) {
        if (voteEvent == null ){
            return;
        }
        Log.d(TAG, "onVoteStatus voteEvent="+voteEvent);
        // Stored before the request so updateVoteState can find the row and the picked options
        // once the result observer fires.
        mVoteEvent = voteEvent;
        viewModel.vote(mVoteEvent.getId(),mVoteEvent.getVoteIndex());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { //非网络请求
        super.setUserVisibleHint(isVisibleToUser);
        // May be called before the views exist. The instanceof check skips the video calls until
        // the calculator has been created.
        if (mVideoVisibilityCalculator instanceof VideoAutoPlayHelper) {
            if (isVisibleToUser) {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).startVideo(
                        mScrollTopUtil.getFirstVisiblePosition(),
                        mScrollTopUtil.getLastVisiblePosition());
            } else {
                ((VideoAutoPlayHelper) mVideoVisibilityCalculator).pauseVideo(
                        mScrollTopUtil.getFirstVisiblePosition(),
                        mScrollTopUtil.getLastVisiblePosition());
            }
        }
    }
}
