/*
 * Lists the user's goods orders for one status tab, taken from the "status" argument into the view
 * model before the first request. Pages of ten are requested through the view model, which answers
 * through the RefreshListener callbacks: a refresh replaces the list, a load-more appends, and
 * pageNum holds the last page requested. Tapping a row opens FlowOrderDetailActivity or
 * GoodsOrderDetailActivity depending on isFlowGoods, and an OrderEvent reloads the first page
 * whenever the change can touch this tab.
 */
package com.zalvitro.pi.ui.order.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.OrderEvent;
import com.zalvitro.pi.model.shopping.order.OrderItem;
import com.zalvitro.pi.ui.order.detail.FlowOrderDetailActivity;
import com.zalvitro.pi.ui.order.detail.GoodsOrderDetailActivity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LayoutBaseRefreshLayoutBinding;
import unnamed.RefreshListener;

public class UserGoodsOrderFragment extends BaseNetFragment<LayoutBaseRefreshLayoutBinding, UserOrderViewModel> implements RefreshListener {
    /**
     * Starts at 1, so the request made in initData asks for page 1.
     */
    int pageNum = 1;
    private BaseQuickAdapter<OrderItem, BaseViewHolder> mAdapter;

    /**
     * 生成各订单分类页面
     *
     * @param status 订单分类状态
     * @return Fragment
     */
    public static Fragment instance(int status) {
        // The status rides in the arguments bundle; initData reads it with 1 as the default if it
        // is missing.
        Fragment fragment = new UserGoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.layout_base_refresh_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initRefreshLayout();
        initRecyclerView();
        // The status is stored before the first request goes out and is read again by
        // onOrderStatusChange to pick its refresh rule.
        viewModel.status.set(getArguments().getInt("status",1));

        viewModel.bindListener(this);
        viewModel.reqMyGoodsOrderList(pageNum);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new UserGoodsOrderRefreshListener(this));
    }

    private void initRecyclerView() {
        binding.recyclerView.setBackgroundResource(R.color.bg_color);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GoodsOrderAdapter(this, R.layout.item_user_goods_order, null);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderItem item = mAdapter.getItem(position);
            // 进入订单详情
            Bundle bundle = new Bundle();
            bundle.putInt("data_position", position);
            bundle.putString("order_id", item.orderId);
            // Position, id and status all go to the detail screen, and isFlowGoods picks which
            // detail activity opens.
            bundle.putInt("order_status", item.orderStatus);
            // 区分快闪订单与传统订单
            startActivity(item.isFlowGoods() ? FlowOrderDetailActivity.class : GoodsOrderDetailActivity.class, bundle);
        });
    }

    @Override
    public void onLoadMoreSuccess(Object data) {
        if (ObjectUtils.isNotEmpty(data)) {
            // An empty page appends nothing, yet the load-more still finishes and the no-more-data
            // state is re-checked.
            mAdapter.addData((List<OrderItem>) data);
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.setNoMoreData(isNoMoreData());
    }

    @Override
    public void onLoadMoreError(Object error) {
        pageNum--;
        // pageNum steps back so the failed page is asked for again, and finishLoadMore(false)
        // reports the load as failed to the refresh layout.
        binding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onRefreshSuccess(Object data) {
        if (ObjectUtils.isNotEmpty(data)) {
            showPageContent();
            mAdapter.setNewData((List<OrderItem>) data);
        } else {
            mAdapter.setNewData(null);
            showEmptyView(true);
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.setNoMoreData(isNoMoreData());
        showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(data));
    }

    @Override
    public void onRefreshError(Object error) {
        // A failed refresh ends the pull animation and shows the error page, without resetting the
        // no-more-data state.
        binding.refreshLayout.finishRefresh();
        showPageError();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        viewModel.reqMyGoodsOrderList(pageNum);
    }

    private void showEmptyView(boolean normalEmpty) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.resetNoMoreData();
        if (normalEmpty) {
            // This calls the override below, which keeps the page in content state and puts the
            // empty layout inside the list.
            showPageEmpty();
        } else {
            showPageError();
        }
    }

    @Override
    protected void showPageEmpty() {
        // It calls super.showPageContent, not super.showPageEmpty, so the empty state shows as the
        // adapter's empty view rather than as a full-page placeholder.
        super.showPageContent();
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.common_empty_layout, null);
        mAdapter.setEmptyView(empty);
    }

    /**
     * 首页为空时，禁止底部加载更多
     *
     * @param empty 数据是否为空
     */
    private void showFooterWhenAnswerEmpty(boolean empty) {
        //首页如果没数据，底部不能加载更多
        binding.refreshLayout.setEnableLoadMore(!empty);
        // Over-scroll drag is enabled only when the first page is empty, taking the place of the
        // disabled load-more.
        binding.refreshLayout.setEnableOverScrollDrag(empty);
    }

    private boolean isNoMoreData() {
        // Example: pageNum 3 with 25 rows gives 30 > 25, so no more data; 30 rows gives false and
        // allows one more load.
        return pageNum * 10 > mAdapter.getData().size();
    }

    /**
     * 刷新订单状态变更
     *
     * @param event 订单状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(OrderEvent event) {
        if (event == null) return;
        List<OrderItem> orderItems = mAdapter.getData();
        String eventOrderId = event.orderId;
        // Events without an order id are ignored.
        if (TextUtils.isEmpty(eventOrderId)) {
            return;
        }
        boolean hasModified = false;

        // 首个页签（status 为 1），修改状态后直接刷新
        int status = viewModel.status.get();
        // Tab status 1 reloads on any event with an order id, whatever status the event carries.
        if (status == 1) {
            onRefresh();
            return;
        }

        // 筛选当前列表中是否有该订单
        if (ObjectUtils.isNotEmpty(orderItems)) {
            // Only the pages already loaded are searched; the first matching order triggers one
            // reload from page 1.
            for (OrderItem orderItem : orderItems) {
                if (orderItem.orderId.equals(event.orderId)) {
                    // 有修改订单状态时，重新请求刷新列表
                    onRefresh();
                    hasModified = true;
                    break;
                }
            }
        }
        // Otherwise an order missing from this list reloads it only if its new status equals this
        // tab's status, e.g. an order moving to status 3 reloads the tab with status 3.
        if (hasModified) return; // 已有修改则不再继续往下

        // 当前列表中无该订单；当前页签与改变后状态一致， 需要修改成该状态则刷新
        if (status == event.status) {
            // 有修改订单状态时，重新请求刷新列表
            onRefresh();
        }
    }
}
