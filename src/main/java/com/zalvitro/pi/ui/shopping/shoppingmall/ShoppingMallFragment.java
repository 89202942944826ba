/*
 * Shopping mall tab showing a banner header above a two-column grid of subarea sections, with
 * pull-to-refresh and paged loading. initData wires up the refresh layout, the list and the
 * banner, registers the fragment as the view model's listener and requests the subarea list.
 * Results return through the RefreshListener callbacks. Refresh replaces the list, and load-more
 * appends pages of goods counted by mPageNum, which it shares with FragmentRefreshListener.
 * Becoming visible posts a ResumeEvent on the event bus.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.ResumeEvent;
import com.zalvitro.pi.model.shopping.ShoppingMallItem;
import com.zalvitro.pi.ui.shopping.goods.GoodsDetailActivity;
import com.zalvitro.pi.utils.RecyclerScrollHelper;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetFragment;

import org.greenrobot.eventbus.EventBus;

import unnamed.FragmentShoppingMallBinding;
import unnamed.RefreshListener;

/**
 * 商城
 */
public class ShoppingMallFragment extends BaseNetFragment<FragmentShoppingMallBinding, ShoppingMallViewModel> implements RefreshListener {

    private ShoppingMallAdapter mAdapter;
    //广告栏

    private Banner mBanner;
    private ShoppingMallBannerAdapter mBannerImageAdapter;
    //页数
    int mPageNum = 0;

    /**
     * Number of entries set by the last refresh; isNoMoreData subtracts it so that only goods
     * loaded page by page are counted.
     */
    private int otherItemCount = 0;//瀑布流非gridItemCount

    //获取广告轮播图
    private View getHeaderView() {
        //实例化
        View bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.partial_shopping_mall_banner, null);
        //获取控件
        mBanner =  bannerView.findViewById(R.id.banner_shopping_mall);

        //初始化banner
        initBanner();
        return bannerView;
    }

    //初始化Banner
    private void initBanner(){
        if(mBanner == null){
            return;
        }
        mBannerImageAdapter = new ShoppingMallBannerAdapter(null,this);
        mBanner.setAdapter(mBannerImageAdapter);
        mBanner.setIndicator(new RectangleIndicator(getContext()));

        // Indicator sizes in dp are converted to pixels: 4 dp dots, an 18 dp selected dot, 5 dp
        // spacing and 2 dp corners.
        int indicatorWith = BannerUtils.dp2px(4.0F);
        int indicatorSelectedWith = BannerUtils.dp2px(18.0F);
        int indicatorHeight = BannerUtils.dp2px(4.0F);
        int indicatorSpace = BannerUtils.dp2px(5.0F);
        int indicatorRadius = BannerUtils.dp2px(2.0F);
        mBanner.setIndicatorWidth(indicatorWith,indicatorSelectedWith);
        mBanner.setIndicatorHeight(indicatorHeight);
        mBanner.setIndicatorSpace(indicatorSpace);
        mBanner.setIndicatorRadius(indicatorRadius);
        // getAppBanner starts a new request and returns a new LiveData on each call; an empty or
        // failed answer hides the banner.
        viewModel.getAppBanner().observe(this, bannerResponse -> {
            if (mBanner==null)return;
            if (bannerResponse!=null&&bannerResponse.size()>0){

                showPageContent();
                mBanner.setVisibility(View.VISIBLE);
                //刷新页面
                mBanner.setDatas(bannerResponse);
            }else {
                mBanner.setVisibility(View.GONE);
            }
        });

        mBanner.setBannerGalleryEffect(0,0,1f);
    }

    private void initRecyclerView() {
        //实例化布局管理器
        binding.rvShoppingMallList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //实例化适配器
        mAdapter = new ShoppingMallAdapter(null);

        mAdapter.addHeaderView(getHeaderView());
        //绑定适配器
        binding.rvShoppingMallList.setAdapter(mAdapter);

        //设置点击事件监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShoppingMallItem shoppingMallItem = mAdapter.getItem(position);
            // Section headers are not goods and open nothing.
            if (shoppingMallItem.isHeader)return;

            //如果不是分类就做处理
            Bundle bundle = new Bundle();
            // Item rows carry their goods in t, and its id is passed to the goods detail page.
            bundle.putLong("goods_id", shoppingMallItem.t.id);
            startActivity(GoodsDetailActivity.class, bundle);
        });

        //子项点击监听
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShoppingMallItem shoppingMallItem = mAdapter.getItem(position);
            // Only the header's more link is registered as a child click view, so this item is a
            // header that holds headerId and the subarea name.
            if (view.getId()==R.id.tv_shopping_header_more){
                //去到更多列表
                Bundle bundle = new Bundle();
                bundle.putInt("goods_subarea_id",shoppingMallItem.headerId);
                bundle.putString("goods_subarea_name",shoppingMallItem.header);
                startActivity(ShoppingMallMoreActivity.class,bundle);
            }
        });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // One listener handles both gestures: refresh goes to onRefresh and load-more goes
        // straight to the view model.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new FragmentRefreshListener(this));
    }

    @Override
    public void initData() {
        super.initData();

        //初始化下拉刷新布局
        initRefreshLayout();

        //初始化RecyclerView
        initRecyclerView();

        // Binds this fragment as the view model's RefreshListener before any request is made.
        viewModel.bindListener(this);

        //请求新的数据
        viewModel.reqMallSubareaList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        RecyclerScrollHelper scroller = new RecyclerScrollHelper(binding.refreshLayout, binding.rvShoppingMallList, binding.prvShoppingMall, 8);
        scroller.addRecognizedScrollListener();
        //设置点击事件监听
        binding.prvShoppingMall.setOnClickListener(new FragmentScrollToTopClickListener(this, 500L, scroller));

        //点击标题回顶部事件
        binding.tvTitleToolbar.setOnClickListener(new FragmentTriggerClickListener(this, 2, scroller));
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_shopping_mall;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    //下拉刷新：重新请求分类和广告
    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resets paging so that load-more after this refresh starts again at page 1.
        mPageNum = 0;
        viewModel.reqMallSubareaList();
        // Each refresh requests the banners again and observes the new LiveData; the banner is
        // updated only once its adapter exists.
        viewModel.getAppBanner().observe(this, bannerResponse -> {
            if (mBanner==null)return;
            if (bannerResponse!=null&&bannerResponse.size()>0&&mBannerImageAdapter!=null){
                showPageContent();
                mBanner.setVisibility(View.VISIBLE);
                mBanner.setDatas(bannerResponse);
            }else {
                mBanner.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRefreshSuccess(Object data) {
        // Non-empty subarea data replaces the list; empty data falls back to the first page of the
        // plain goods list.
        if (ObjectUtils.isNotEmpty(data)) {
            showPageContent();
            mAdapter.setNewData((List<ShoppingMallItem>) data);
            // Records the subarea entries so that isNoMoreData counts only the paged goods that
            // follow them.
            otherItemCount = mAdapter.getData().size();
            binding.refreshLayout.finishRefresh();
            // mPageNum is still 0 here, so isNoMoreData returns false (0 > 0) and load-more stays
            // open.
            binding.refreshLayout.setNoMoreData(isNoMoreData());
            //设置上拉加载尾
            showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(data));
        }else {
            //内容为空
            mAdapter.setNewData(null);
            otherItemCount = 0;
            binding.refreshLayout.finishRefresh();
            // Requests page 1 with the load-more flag; otherItemCount is 0, so every later item
            // counts as paged goods.
            viewModel.reqMallGoodList(++mPageNum,true);
        }

    }

    @Override
    public void onRefreshError(Object data) {
        showEmptyView(false);
    }

    @Override
    public void onLoadMoreSuccess(Object data) {
        if (ObjectUtils.isNotEmpty(data)) {
            mAdapter.addData((List<ShoppingMallItem>) data);
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.setNoMoreData(isNoMoreData());
    }

    @Override
    public void onLoadMoreError(Object data) {
        // Undoes the increment made before the failed request so that the next load-more retries
        // the same page.
        mPageNum--;
        binding.refreshLayout.finishLoadMore();
    }

    //是否都加载完全
    private boolean isNoMoreData() {
        // For example, after pages 1 and 2 with 20 goods beyond the subarea entries, 20 > 20 is
        // false and more can load; if page 2 held only 4, 20 > 14 ends paging.
        return mPageNum * 10 > mAdapter.getData().size() - otherItemCount;
    }

    //错误处理方法
    private void showEmptyView(boolean isNoData) {
        // Stops the refresh spinner and clears any no-more-data state before the placeholder is
        // shown.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.resetNoMoreData();
        if (isNoData) {
            showPageCustomEmpty(R.drawable.no_more_data_avatar,R.string.no_more_content);
        } else {
            showPageError();
        }
    }

    //显示尾部
    private void showFooterWhenAnswerEmpty(final boolean z) {
        // Empty results turn off load-more and allow over-scroll drag instead.
        binding.refreshLayout.setEnableLoadMore(!z);
        binding.refreshLayout.setEnableOverScrollDrag(z);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts only when this fragment is the visible page; setUserVisibleHint covers the case of
        // becoming visible while already resumed.
        if (getUserVisibleHint()) {
            EventBus.getDefault().post(new ResumeEvent(1));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            EventBus.getDefault().post(new ResumeEvent(1));
        }
    }
}
