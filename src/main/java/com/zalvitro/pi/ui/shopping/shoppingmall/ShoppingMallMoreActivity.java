/*
 * Lists the goods of one subarea, whose id and name arrive as intent extras, in the same
 * two-column layout as the mall tab. The activity shows a loading page, binds itself to the view
 * model and requests page 1. Refresh and load-more go through MoreActivityRefreshListener, which
 * resets or advances pageNum and asks for that page. Results return through the RefreshListener
 * callbacks, which replace or append the list and use pageNum to decide whether more pages remain.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.ShoppingMallItem;
import com.zalvitro.pi.ui.shopping.goods.GoodsDetailActivity;
import com.zalvitro.pi.utils.RecyclerScrollHelper;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetActivity;

import unnamed.FragmentShoppingMallBinding;
import unnamed.RefreshListener;

/**
 * 商城分区更多商品列表
 */
public class ShoppingMallMoreActivity extends BaseNetActivity<FragmentShoppingMallBinding, ShoppingMallViewModel> implements RefreshListener {

    //adapter
    private ShoppingMallAdapter mAdapter;
    //页数
    int pageNum = 1;
    //分区id
    int subareaId ;

    private String subareaName;

    private void initRecyclerView() {
        //实例化布局管理器
        binding.rvShoppingMallList.setLayoutManager(new GridLayoutManager(this, 2));
        //实例化适配器
        mAdapter = new ShoppingMallAdapter(null);
        //设置点击事件监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShoppingMallItem shoppingMallItem = mAdapter.getItem(position);

            Bundle bundle = new Bundle();
            bundle.putLong("goods_id", shoppingMallItem.t.id);
            startActivity(GoodsDetailActivity.class, bundle);
        });

        //绑定适配器
        binding.rvShoppingMallList.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        //设置背景
        binding.refreshLayout.setBackgroundResource(R.color.background_g);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new MoreActivityRefreshListener(this));
    }

    @Override
    public void initData() {
        super.initData();
        //接收上一页面数据
        subareaId = getIntent().getIntExtra("goods_subarea_id",0);
        // subareaName becomes the toolbar title in initViewObservable; a missing subarea id extra
        // above defaults to 0, which the view model sends as no district filter.
        subareaName = getIntent().getStringExtra("goods_subarea_name");
        showPageLoading();
        //初始化下拉刷新布局
        initRefreshLayout();
        //初始化RecyclerView
        initRecyclerView();
        //注入自己
        viewModel.bindListener(this);
        //请求新的数据
        viewModel.reqMallGoodList(subareaId, pageNum);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //设置标题
        setCenterTextViewText(subareaName);
        //隐藏按钮
        binding.tvTitleToolbar.setVisibility(View.GONE);

        //页面初始化
        RecyclerScrollHelper scroller = new RecyclerScrollHelper(binding.refreshLayout, binding.rvShoppingMallList, binding.prvShoppingMall, 8);
        scroller.addRecognizedScrollListener();

        //设置点击事件监听
        binding.prvShoppingMall.setOnClickListener(new MoreActivityScrollToTopClickListener(this, 500L, scroller));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Reuses the mall fragment's layout, which matches the FragmentShoppingMallBinding type
        // parameter.
        return R.layout.fragment_shopping_mall;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onRefreshSuccess(Object data) {
        if (ObjectUtils.isNotEmpty(data)) {
            showPageContent();
            mAdapter.setNewData((List<ShoppingMallItem>) data);
        }else {
            //内容为空
            mAdapter.setNewData(null);
            // An empty first page shows the no-content placeholder, and load-more is disabled
            // below.
            showEmptyView(true);
        }
        binding.refreshLayout.finishRefresh();
        // pageNum is 1 after a refresh, so fewer than 10 goods means nothing more to load; for
        // example, 7 items gives 10 > 7.
        binding.refreshLayout.setNoMoreData(isNoMoreData());

        //设置上拉加载尾
        showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(data));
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
        // Restores the page number that was advanced before the failed request.
        --pageNum;
        binding.refreshLayout.finishLoadMore();
    }

    //是否都加载完全
    private boolean isNoMoreData() {
        // Unlike the mall tab, there is no subarea offset here: after 3 pages, 30 > 28 ends paging
        // but 30 > 30 does not.
        return pageNum * 10 > mAdapter.getData().size();
    }

    //错误处理方法
    private void showEmptyView(boolean isNoData) {
        // Ends the refresh and clears no-more-data before showing the empty page or the error
        // page.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.resetNoMoreData();
        if (isNoData) {
            showPageCustomEmpty(R.drawable.img_no_fav,R.string.no_more_content);
        } else {
            showPageError();
        }
    }

    //显示尾部
    private void showFooterWhenAnswerEmpty(final boolean z) {
        // Empty data disables load-more and enables over-scroll drag; otherwise the reverse.
        binding.refreshLayout.setEnableLoadMore(!z);
        binding.refreshLayout.setEnableOverScrollDrag(z);
    }
}
