/*
 * Sends order requests for the order detail screens. Each method pairs one OrderService call from
 * the shared Retrofit client with an observer built around this view model, then hands both to
 * RequestBuilder. The observers report back through the listener field, which is set by
 * bindListener, so the screen must bind its callback before sending requests. All requests except
 * reqPlaceFlowOrder are tied to the view model's lifecycle provider.
 */
package com.zalvitro.pi.ui.order.detail;

import android.annotation.SuppressLint;
import android.app.Application;

import com.zalvitro.pi.model.shopping.order.OrderRequest;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.OrderService;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class OrderDetailViewModel extends BaseViewModel {
    /**
     * The field is package-private so observers in this package can call it directly. It stays
     * null until bindListener runs.
     */
    ResponseCallback listener;

    public OrderDetailViewModel(Application application) {
        super(application);
    }

    /**
     * A later call replaces the earlier callback, and only one callback is held at a time.
     */
    public void bindListener(ResponseCallback responseCallback) {
        listener = responseCallback;
    }

    /**
     * CancelFlowOrderObserver reports success to the listener with code 7 and shows its own
     * toasts.
     */
    @SuppressLint("CheckResult")
    public void reqCancelFlowOrder(String orderId) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqCancelFlowOrder(orderId))
                .setObserver(new CancelFlowOrderObserver(this))
                .build();
    }

    /**
     * Sends the goods-order cancel for the given id, with ConfirmReceiptObserver handling the
     * reply.
     */
    @SuppressLint("CheckResult")
    public void reqCancelOrder(String orderId) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqCancelOrder(orderId))
                .setObserver(new ConfirmReceiptObserver(this))
                .build();
    }

    /**
     * Loads a flow order by id, and FlowOrderDetailObserver handles the reply.
     */
    @SuppressLint("CheckResult")
    public void reqFlowOrderDetail(String orderId) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqFlowOrderDetail(orderId))
                .setObserver(new FlowOrderDetailObserver(this))
                .build();
    }

    /**
     * Sends receipt confirmation for a goods order, with CancelOrderObserver handling the reply.
     */
    public void reqOrderConfirmReceipt(String orderId) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqGoodsOrderConfirmReceipt(orderId))
                .setObserver(new CancelOrderObserver(this))
                .build();
    }

    /**
     * Loads a goods order by id. The second argument to reqGoodsOrderDetail is always 0 here.
     */
    @SuppressLint("CheckResult")
    public void reqOrderDetail(String orderId) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqGoodsOrderDetail(orderId, 0))
                .setObserver(new OrderDetailObserver(this))
                .build();
    }

    /**
     * All four values go straight to the service call, and LogisticsInfoObserver handles the
     * reply.
     */
    @SuppressLint("CheckResult")
    public void reqOrderLogisticsInfo(String orderId, String shipmentCode, String shipmentNum, String phoneNum) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqOrderLogisticsInfo(orderId, shipmentCode, shipmentNum, phoneNum))
                .setObserver(new LogisticsInfoObserver(this))
                .build();
    }

    /**
     * orderIdStatus goes both to the pay-info request and to PayRequestObserver, so the reply
     * handler sees the same value the request used.
     */
    @SuppressLint("CheckResult")
    public void reqOrderPayInfo(String orderId, int orderIdStatus) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqGoodsOrderPayInfo(orderId, orderIdStatus))
                .setObserver(new PayRequestObserver(this, orderIdStatus))
                .build();
    }

    /**
     * The map is turned into a request body by RequestBodyUtils. No lifecycle provider is set for
     * this request, so it is not tied to the view model's lifecycle. PlaceFlowOrderObserver shows
     * and dismisses the loading dialog itself.
     */
    public void reqPlaceFlowOrder(ParamMap<String, Object> map) {
        RequestBuilder.builder()
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqPlaceFlowOrder(RequestBodyUtils.getRequestBody(map)))
                .setObserver(new PlaceFlowOrderObserver(this))
                .build();
    }

    /**
     * The OrderRequest object is passed to the service unchanged, and OrderResponseObserver
     * handles the reply.
     */
    public void reqPlacePayOrder(OrderRequest request) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqPlacePayOrder(request))
                .setObserver(new OrderResponseObserver(this))
                .build();
    }

}
