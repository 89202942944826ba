/*
 * Holds the points state shared by the confirm screens and starts their network calls. Each call
 * is built with RequestBuilder around a Retrofit service and handled by an observer object
 * constructed with this view model. An activity must call bindListener with its ResponseCallback
 * before starting a request; bindListener also resets usedPoints to 0.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.databinding.ObservableField;

import com.zalvitro.pi.model.shopping.order.OrderRequest;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiService;
import unnamed.ResponseCallback;
import unnamed.OrderService;
import unnamed.PointApi;
import androidx.lifecycle.MutableLiveData;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RetrofitClient;
import unnamed.RequestBuilder;

public class OrderConfirmViewModel extends BaseViewModel {

    /**
     * Set by bindListener; both confirm activities pass themselves here.
     */
    public ResponseCallback listener;
    public ObservableField<Long> orderNeedPoints = new ObservableField<>();
    public ObservableField<Long> availablePoints = new ObservableField<>();
    /**
     * LiveData, so the goods screen can observe it; it starts with no value until bindListener
     * posts 0.
     */
    public MutableLiveData<Long> usedPoints = new MutableLiveData<>();

    public OrderConfirmViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        // postValue is delivered on the main thread later, so usedPoints may still be null right
        // after this call.
        usedPoints.postValue(0L);
        this.listener = listener;
    }

    /**
     * Unboxes availablePoints, so it needs a value set first, as the goods screen does in
     * initData.
     */
    public long getMaxAvailablePoints() {
        return availablePoints.get();
    }

    /**
     * Full points payment means the used points cover the needed points. Example: 500 needed and
     * 500 used gives true; 499 used gives false.
     */
    public boolean isFullPointsPay() {
        return orderNeedPoints != null && usedPoints != null && orderNeedPoints.get() <= usedPoints.getValue();
    }

    /**
     * Fetches the user's address list with the arguments 1 and 1; the observer is given this view
     * model.
     */
    public void reqDefaultShippingAddress() {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(PointApi.class).reqUserAddressList(1, 1))
                .setObserver(new ShippingAddressObserver(this))
                .build(true);
    }

    @SuppressLint("CheckResult")
    public void reqFlowOrderDetail(String orderId) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqFlowOrderDetail(orderId))
                .setObserver(new FlowOrderDetailObserver(this))
                .build();
    }

    @SuppressLint("CheckResult")
    public void reqGoodsOrderDetail(String orderId, int payType) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqGoodsOrderDetail(orderId, payType))
                .setObserver(new OrderDetailObserver(this))
                .build(true);
    }

    /**
     * Unlike the other requests, this one sets no lifecycle provider; the ParamMap is turned into
     * a request body first.
     */
    public void reqPlaceFlowOrder(ParamMap<String, Object> request) {
        RequestBuilder.builder()
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqPlaceFlowOrder(RequestBodyUtils.getRequestBody(request)))
                .setObserver(new FlowOrderPlaceObserver(this))
                .build();
    }

    /**
     * The observer also receives the request it answers.
     */
    public void reqPlacePayOrder(OrderRequest request) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqPlacePayOrder(request))
                .setObserver(new OrderPlaceObserver(this, request))
                .build();
    }

    public void reqRechargeVehicleInfo() {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).reqVehicleList())
                .setObserver(new DefaultVehicleObserver(this))
                .build(true);
    }
}
