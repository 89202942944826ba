/*
 * Shows the user's car orders in a pull-to-refresh list paged ten at a time. The view model
 * reports results through the RefreshListener callbacks bound in initData; a refresh replaces the
 * list, a load-more appends to it, and pageNum holds the page last requested. Tapping a row opens
 * the order detail with its position and id, and an OrderEvent carrying both updates that row's
 * status in place.
 */
package com.zalvitro.pi.ui.order.center;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarOrderDetail;
import com.zalvitro.pi.model.event.OrderEvent;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderDetailActivity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LayoutBaseRefreshLayoutBinding;
import unnamed.RefreshListener;

public class UserCarOrderActivity extends BaseNetActivity<LayoutBaseRefreshLayoutBinding, UserOrderViewModel> implements RefreshListener {
    /**
     * Page of the latest request, starting at 1; isNoMoreData multiplies it by the page size of
     * ten.
     */
    int pageNum = 1;
    private BaseQuickAdapter<CarOrderDetail, BaseViewHolder> mAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.layout_base_refresh_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The loading page stays until a refresh callback swaps in content, the empty view or the
        // error page.
        showPageLoading();
        initRefreshLayout();
        initRecyclerView();

        // The listener is bound before the first request so that request's result reaches this
        // activity's callbacks.
        viewModel.bindListener(this);
        pageNum = 1;
        viewModel.reqMyCarOrderList(pageNum);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        setCenterTextViewText(R.string.car_order);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setBackgroundResource(R.color.bg_color);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new UserCarOrderRefreshListener(this));
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setBackgroundResource(R.color.bg_color);
        mAdapter = new CarOrderDetailAdapter(this, R.layout.item_car_order, null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarOrderDetail item = mAdapter.getItem(position);
            // 进入订单详情
            Bundle bundle = new Bundle();
            // The position goes along with the order id; onOrderStatusChange later finds the row
            // by the position and id an OrderEvent carries.
            bundle.putInt("data_position", position);
            bundle.putString("order_id", item.orderId);
            startActivity(BuyCarOrderDetailActivity.class, bundle);
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMoreSuccess(Object data) {
        // A null or empty page adds nothing but still ends the load-more and re-checks the
        // no-more-data state.
        if (ObjectUtils.isNotEmpty(data)) {
            mAdapter.addData((List<CarOrderDetail>) data);
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.setNoMoreData(isNoMoreData());
    }

    @Override
    public void onLoadMoreError(Object error) {
        // Stepping back makes the next load-more ask for the same failed page again.
        pageNum--;
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefreshSuccess(Object data) {
        if (ObjectUtils.isNotEmpty(data)) {
            showPageContent();
            mAdapter.setNewData((List<CarOrderDetail>) data);
        } else {
            // Passing null empties the list before the no-orders placeholder is shown.
            mAdapter.setNewData(null);
            showEmptyView(true);
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.setNoMoreData(isNoMoreData());
        // An empty first page disables load-more and turns on over-scroll drag instead.
        showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(data));
    }

    @Override
    public void onRefreshError(Object error) {
        // A failed refresh shows the error page; showEmptyView also ends the refresh animation and
        // resets no-more-data.
        showEmptyView(false);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        viewModel.reqMyCarOrderList(pageNum);
    }

    private void showEmptyView(boolean normalEmpty) {
        binding.refreshLayout.finishRefresh();
        // resetNoMoreData lets load-more work again once a later refresh brings data.
        binding.refreshLayout.resetNoMoreData();
        if (normalEmpty) {
            showPageCustomEmpty(R.drawable.ic_no_orders, R.string.no_orders);
        } else {
            showPageError();
        }
    }

    /**
     * 首页为空时，禁止底部加载更多
     *
     * @param empty 数据是否为空
     */
    private void showFooterWhenAnswerEmpty(boolean empty) {
        binding.refreshLayout.setEnableLoadMore(!empty);
        binding.refreshLayout.setEnableOverScrollDrag(empty);
    }

    private boolean isNoMoreData() {
        // Example: pageNum 2 with 17 rows gives 20 > 17, so no more data; with exactly 20 rows it
        // is false and one more load is allowed, which may come back empty.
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
        int position = event.position;
        // The bounds check drops positions that no longer exist, and the id check below keeps a
        // shifted list from updating the wrong row.
        if (position >= 0 && position < mAdapter.getItemCount()) {
            CarOrderDetail item = mAdapter.getItem(event.position);
            String orderId = event.orderId;
            if (orderId != null && orderId.equals(item.orderId)){
                // The row is rebound only when the status really differs.
                if (event.status != item.orderStatus){
                    item.orderStatus = event.status;
                    mAdapter.notifyItemChanged(event.position);
                }
            }
        }
    }
}
