/*
 * Shows one page of loan car orders, filtered by a status taken from the fragment's arguments,
 * with pull-to-refresh and paging. Requests go through UserOrderViewModel, which reports back
 * through the RefreshListener callbacks bound in initData. Refresh callbacks replace the list,
 * load-more callbacks append to it, and the shared pageNum decides whether more pages remain.
 * Gestures reach the view model through UserLoanBuyCarOrderRefreshListener, which edits pageNum
 * directly, and an order state change event reloads page 1.
 */
package com.zalvitro.pi.ui.order.center;

import android.os.Bundle;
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
import com.zalvitro.pi.model.event.StateChangedEvent;
import com.zalvitro.pi.model.shopping.order.LoanBuyCarOrderItem;
import com.zalvitro.pi.ui.order.detail.AppointmentOrderDetailActivity;
import com.zalvitro.pi.ui.order.detail.FinanceOrderDetailActivity;

import java.util.List;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseNetFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LayoutBaseRefreshLayoutBinding;
import unnamed.RefreshListener;

public class UserLoanBuyCarOrderFragment extends
    BaseNetFragment<LayoutBaseRefreshLayoutBinding, UserOrderViewModel> implements RefreshListener {

  private BaseQuickAdapter<LoanBuyCarOrderItem, BaseViewHolder> mAdapter;
  /**
   * Current page, starting at 1. Refresh paths reset it to 1, the refresh listener advances it on
   * load-more, and a load-more error steps it back.
   */
  int pageNum = 1;

  private void initRecyclerView() {
    binding.recyclerView.setBackgroundResource(R.color.page_background);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter starts with null data; refresh and load-more results fill it later.
    mAdapter = new LoanBuyCarOrderAdapter(this, R.layout.item_loan_buy_car_order, null);
    binding.recyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      LoanBuyCarOrderItem item = mAdapter.getItem(position);
      // A numeric type opens the appointment detail only when its value is 2, and other numbers do
      // nothing. A non-numeric type, including an empty string, opens the finance detail with the
      // order id under order_id.
      if(isNumeric(item.getType())){
        if(Integer.parseInt(item.getType()) == 2){
          startActivity(AppointmentOrderDetailActivity.class);
        }
      }else{
        Bundle bundle = new Bundle();
        bundle.putString("order_id", item.getOrderId());
        startActivity(FinanceOrderDetailActivity.class, bundle);
      }
    });
  }

  private void initRefreshLayout() {
    binding.refreshLayout.setOnRefreshLoadMoreListener(new UserLoanBuyCarOrderRefreshListener(this));
  }

  public static Fragment instance(int status) {
    Fragment fragment = new UserLoanBuyCarOrderFragment();
    Bundle bundle = new Bundle();
    // This status is read back in initData and sent with every list request.
    bundle.putInt("status", status);
    fragment.setArguments(bundle);
    return fragment;
  }

  private boolean isNoMoreData() {
    // Compares the rows expected at 10 per page with the rows held. On page 2 with 15 rows, 20 >
    // 15, so no more data is reported; with 20 rows it isn't.
    return pageNum * 10 > mAdapter.getData().size();
  }

  /**
   * Ends the refresh and clears the no-more-data flag, then shows either the empty page or the
   * error page.
   */
  private void showEmptyView(boolean isEmpty) {
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.resetNoMoreData();
    if (isEmpty) {
      showPageEmpty();
    } else {
      showPageError();
    }
  }

  private void showFooterWhenAnswerEmpty(boolean isEmpty) {
    // An empty result turns load-more off and lets the list be over-dragged instead.
    binding.refreshLayout.setEnableLoadMore(!isEmpty);
    binding.refreshLayout.setEnableOverScrollDrag(isEmpty);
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
    // Status defaults to 1 when the argument is missing. The listener is bound before the first
    // request so the result has a receiver.
    viewModel.status.set(getArguments().getInt("status", 1));
    viewModel.bindListener(this);
    viewModel.reqLoanBuyCarOrderList(viewModel.status.get(),pageNum);
  }

  @Override
  public void onRefresh() {
    pageNum = 1;
    viewModel.reqLoanBuyCarOrderList(viewModel.status.get(),pageNum);
  }

  @Override
  public void onLoadMoreSuccess(Object data) {
    if (ObjectUtils.isNotEmpty(data)) {
      // The result is cast to a list of loan order items. An empty result adds nothing but still
      // ends the load and updates the no-more flag.
      mAdapter.addData((List<LoanBuyCarOrderItem>) data);
    }
    binding.refreshLayout.finishLoadMore();
    binding.refreshLayout.setNoMoreData(isNoMoreData());
  }

  @Override
  public void onLoadMoreError(Object data) {
    // Undoes the page advance made for the failed load, so the next load-more asks for the same
    // page again.
    pageNum -= 1;
    binding.refreshLayout.finishLoadMore();
  }

  @Override
  public void onRefreshSuccess(Object data) {
    if (ObjectUtils.isNotEmpty(data)) {
      showPageContent();
      mAdapter.setNewData((List<LoanBuyCarOrderItem>)data);
    } else {
      // Clears the old rows before showing the empty state.
      mAdapter.setNewData(null);
      showEmptyView(Boolean.TRUE);
    }
    binding.refreshLayout.finishRefresh();
    // The no-more flag is set before load-more may be turned off for an empty result.
    binding.refreshLayout.setNoMoreData(isNoMoreData());
    showFooterWhenAnswerEmpty(ObjectUtils.isEmpty(data));
  }

  /**
   * 订单状态变化消息
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStateChangedEvent(StateChangedEvent event) {
    // Sends the same page 1 request as a refresh, for the status this fragment shows.
    pageNum = 1;
    viewModel.reqLoanBuyCarOrderList(viewModel.status.get(), pageNum);
  }

  @Override
  public void onRefreshError(Object data) {
    binding.refreshLayout.finishRefresh();
    showPageError();
  }

  @Override
  protected void showPageEmpty() {
    // Instead of a separate empty page, this shows the content area and sets the empty_loan_order
    // layout as the adapter's empty view, so the empty state appears inside the list.
    super.showPageContent();
    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_loan_order, null);
    mAdapter.setEmptyView(emptyView);
  }

  /**
   * True when the whole string is one or more ASCII digits; an empty string is not numeric.
   */
  public boolean isNumeric(String string){
    Pattern pattern = Pattern.compile("[0-9]+");
    if(pattern.matcher(string).matches()){
      return true;
    }else {
      return false;
    }
  }

}
