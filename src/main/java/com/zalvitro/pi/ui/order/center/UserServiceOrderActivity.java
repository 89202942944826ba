/*
 * Lists the user's service orders with pull-to-refresh and paging. initData binds this activity as
 * the view model's RefreshListener and asks for page 1. Refresh results replace the list and
 * load-more results append to it, with pageNum deciding whether more pages remain. An OrderEvent
 * updates one row's status in place, after checking its position, order id and current status,
 * without reloading the list.
 */
package com.zalvitro.pi.ui.order.center;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.OrderEvent;
import com.zalvitro.pi.model.shopping.order.ServiceOrderItem;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LayoutBaseRefreshLayoutBinding;
import unnamed.RefreshListener;

public class UserServiceOrderActivity extends
    BaseNetActivity<LayoutBaseRefreshLayoutBinding, UserOrderViewModel> implements RefreshListener {

  private BaseQuickAdapter<ServiceOrderItem, BaseViewHolder> mAdapter;

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.layout_base_refresh_layout;
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  /**
   * Current page. initData and refresh reset it to 1, and a failed load-more steps it back by one.
   */
  int pageNum = 1;

  @Override
  public void initData() {
    super.initData();
    // Shows a loading page until the first result swaps in content, the custom empty page or the
    // error page.
    showPageLoading();

    initRefreshLayout();
    initRecyclerView();
    viewModel.bindListener(this);
    pageNum = 1;
    viewModel.reqMyServiceOrderList(pageNum);

  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();

    setCenterTextViewText(R.string.service_order);
  }

  /**
   * An empty first page turns load-more off and allows over-drag instead.
   */
  private void showFooterWhenAnswerEmpty(boolean isEmpty) {
    binding.refreshLayout.setEnableLoadMore(!isEmpty);
    binding.refreshLayout.setEnableOverScrollDrag(isEmpty);
  }

  /**
   * Called with true for an empty result, which shows the empty_order image with the
   * no_service_order text. Called with false after a refresh error, which shows the error page.
   * Either way it ends the refresh and clears the no-more flag first.
   */
  private void showEmptyView(boolean isEmpty) {
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.resetNoMoreData();
    if (isEmpty) {
      this.showPageCustomEmpty(R.drawable.empty_order, R.string.no_service_order);
    } else {
      showPageError();
    }
  }

  private boolean isNoMoreData() {
    // Expects 10 rows per page: page 1 holding 7 rows gives 10 > 7, so no more data is reported.
    return pageNum * 10 > mAdapter.getData().size();
  }

  private void initRefreshLayout() {
    binding.refreshLayout.setBackgroundResource(R.color.page_background);
    binding.refreshLayout.setOnRefreshLoadMoreListener(new ServiceOrderRefreshListener(this));
  }

  private void initRecyclerView() {
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setBackgroundResource(R.color.page_background);
    mAdapter = new ServiceOrderAdapter(this, R.layout.item_service_order, null);
    // Registers tv_go_to_store in each row for child click events.
    mAdapter.addChildClickViewIds(R.id.tv_go_to_store);
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
    });
    binding.recyclerView.setAdapter(mAdapter);
  }

  @Override
  public void onRefresh() {
    pageNum = 1;
    viewModel.reqMyServiceOrderList(pageNum);
  }

  @Override
  public void onRefreshSuccess(Object data) {
    // A non-empty result replaces the rows. An empty one clears them and shows the custom empty
    // page.
    if (ObjectUtils.isNotEmpty(data)) {
      showPageContent();
      mAdapter.setNewData((List<ServiceOrderItem>) data);
    } else {
      mAdapter.setNewData(null);
      showEmptyView(Boolean.TRUE);
    }
    binding.refreshLayout.finishRefresh();
    // The no-more flag is set before load-more may be turned off for an empty result.
    binding.refreshLayout.setNoMoreData(isNoMoreData());
    showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(data));
  }

  @Override
  public void onRefreshError(Object data) {
    showEmptyView(Boolean.FALSE);
  }

  @Override
  public void onLoadMoreSuccess(Object data) {
    if (ObjectUtils.isNotEmpty(data)) {
      mAdapter.addData((List<ServiceOrderItem>) data);
    }
    binding.refreshLayout.finishLoadMore();
    binding.refreshLayout.setNoMoreData(isNoMoreData());

  }

  @Override
  public void onLoadMoreError(Object data) {
    // Steps pageNum back by one after a failed page.
    pageNum -= 1;
    binding.refreshLayout.finishLoadMore();
  }


  /**
   * Runs on the main thread because it changes adapter data and redraws a row.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderStatusChange(OrderEvent orderEvent) {
    if (orderEvent == null) {
      return;
    }
    int position = orderEvent.position;
    // Drops events whose position falls outside the current rows; with 5 rows, position 5 is
    // ignored.
    if (position < 0 || position >= mAdapter.getItemCount()) {
      return;
    }

    ServiceOrderItem item = mAdapter.getItem(orderEvent.position);
    String orderId = orderEvent.orderId;
    // The row at that position must still hold the same order id; a null id also drops the event.
    if (orderId == null || !orderId.equals(item.orderId)) {
      return;
    }

    int newStatus = orderEvent.status;
    // An unchanged status skips the redraw.
    if (newStatus == item.orderStatus) {
      return;
    }

    // The status is changed on the held item, and only that row is rebound.
    item.orderStatus = newStatus;
    mAdapter.notifyItemChanged(orderEvent.position);
  }
}
