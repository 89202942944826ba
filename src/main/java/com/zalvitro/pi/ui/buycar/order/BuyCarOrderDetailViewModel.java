/*
 * Issues the car-order network requests for the detail screen. Each method builds a Retrofit call
 * from BuyCarApi and passes it to RequestBuilder with an observer constructed with this view
 * model. bindListener stores the callback in listener, so it should be called before any request.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.annotation.SuppressLint;
import android.app.Application;

import com.zalvitro.pi.model.buycar.CarOrderDetail;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BuyCarApi;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class BuyCarOrderDetailViewModel extends BaseViewModel {
    /**
     * Null until bindListener is called.
     */
    ResponseCallback listener;

    public BuyCarOrderDetailViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback responseCallback) {
        listener = responseCallback;
    }


    @SuppressLint("CheckResult")
    public void reqCancelOrder(String orderId, boolean showLoading) {
        // The screen's lifecycle provider is attached to the cancel request; showLoading is handed
        // to the observer.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).reqCancelCarOrder(orderId))
                .setObserver(new OrderActionObserver(this, showLoading))
                .build();
    }

    @SuppressLint("CheckResult")
    public void reqOrderDetail(String orderId) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).reqCarOrderDetail(orderId))
                .setObserver(new CarOrderDetailObserver(this))
                .build();
    }


    public void reqPlaceCarOrder(CarOrderDetail order) {
        // Unlike the other two requests, this one sets no lifecycle provider.
        RequestBuilder.builder()
                .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).reqPlaceCarOrder(order))
                .setObserver(new OrderSubmitObserver(this))
                .build();
    }


}
