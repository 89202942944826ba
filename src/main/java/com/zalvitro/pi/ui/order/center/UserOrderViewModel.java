/*
 * Issues the paged order-list requests behind the order screens and routes results to the last
 * RefreshListener bound. Each method builds a request tied to the view model's lifecycle provider
 * and hands the response to an observer that gets this view model and the requested page index.
 * status holds the filter for the goods list, and the loan fragment also keeps its status there.
 */
package com.zalvitro.pi.ui.order.center;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BuyCarApi;
import unnamed.OrderService;
import unnamed.RefreshListener;
import unnamed.RequestBuilder;
import unnamed.RetrofitClient;

public class UserOrderViewModel extends BaseViewModel {

  /**
   * Filter value read by reqMyGoodsOrderList. The loan list receives its status as a parameter
   * instead, though its fragment stores it here too.
   */
  public ObservableField<Integer> status = new ObservableField<>();

  /**
   * Set by bindListener. Only one listener is held, so a later bind replaces the earlier one.
   */
  RefreshListener listener;

  public UserOrderViewModel(Application application) {
    super(application);
  }

  public void bindListener(RefreshListener listener) {
    this.listener = listener;
  }

  /**
   * 购车分期订单列表
   */
  @SuppressLint("CheckResult")
  public void reqLoanBuyCarOrderList(final int status, final int pageIndex) {
    // Asks for 10 rows per page, the same size the loan fragment's no-more-data check assumes.
    RequestBuilder.builder()
        .setLifecycleProvider(getLifecycleProvider())
        .setObservable(
            RetrofitClient.getInstance().create(OrderService.class)
                .reqMyLoanBuyCarOrderList(status, pageIndex, 10)
        )
        .setObserver(new LoanBuyCarOrderObserver(this, pageIndex))
        .build();
  }

  /**
   * 购车订单列表
   */
  @SuppressLint("CheckResult")
  public void reqMyCarOrderList(final int pageIndex) {
    // Car orders are requested 20 rows per page.
    RequestBuilder.builder()
        .setLifecycleProvider(getLifecycleProvider())
        .setObservable(
            RetrofitClient.getInstance().create(BuyCarApi.class)
                .reqMyCarOrderList(pageIndex, 20)
        )
        .setObserver(new CarOrderDetailObserver(this, pageIndex))
        .build();
  }

  /**
   * 用户商品订单列表
   */
  @SuppressLint("CheckResult")
  public void reqMyGoodsOrderList(final int pageIndex) {
    // Goods orders are requested 40 rows per page, filtered by the current status field.
    RequestBuilder.builder()
        .setLifecycleProvider(getLifecycleProvider())
        .setObservable(
            RetrofitClient.getInstance().create(OrderService.class)
                .reqMyGoodsOrderList(status.get(), pageIndex, 40)
        )
        .setObserver(new OrderItemObserver(this, pageIndex))
        .build();
  }

  /**
   * 服务订单列表
   */
  @SuppressLint("CheckResult")
  public void reqMyServiceOrderList(final int pageIndex) {
    // Service orders are requested 20 rows per page.
    RequestBuilder.builder()
        .setLifecycleProvider(getLifecycleProvider())
        .setObservable(
            RetrofitClient.getInstance().create(OrderService.class)
                .reqMyServiceOrderList(pageIndex, 20)
        )
        .setObserver(new ServiceOrderObserver(this, pageIndex))
        .build();
  }
}
