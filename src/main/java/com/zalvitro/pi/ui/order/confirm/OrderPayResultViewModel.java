/*
 * Holds the callback for the pay result page and sends the paid-order notice for an order id. The
 * request is tied to the page's lifecycle, and its reply is handled by
 * NoticeOrderPaySuccessObserver.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.PointApi;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class OrderPayResultViewModel extends BaseViewModel {

    public ResponseCallback listener;

    public OrderPayResultViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public void reqNoticeOrderPaySuccess(String orderId) {
        // A new observable is created from the Retrofit client on each call, so every call sends
        // its own request.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(PointApi.class).reqNoticeOrderPaySuccess(orderId))
                .setObserver(new NoticeOrderPaySuccessObserver(this))
                .build(true);
    }
}
