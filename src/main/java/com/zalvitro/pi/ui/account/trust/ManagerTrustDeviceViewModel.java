/*
 * Sends the trusted-device list and delete requests for ManagerTrustDeviceActivity and ties each
 * one to the view's lifecycle. Replies reach the bound ResponseCallback through
 * TrustDeviceListObserver as code 0 and through DelTrustDeviceObserver as code 1. Both observers
 * call the listener field directly, so bindListener must run before any request.
 */
package com.zalvitro.pi.ui.account.trust;

import android.annotation.SuppressLint;
import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiService2;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;
import unnamed.RequestBuilder;

public class ManagerTrustDeviceViewModel extends BaseViewModel {
    /**
     * Package-visible so the observers can call it. Neither observer checks it for null.
     */
    ResponseCallback listener;

    public ManagerTrustDeviceViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener){
        this.listener=listener;
    }

    //查询可用可用设备列表
    @SuppressLint("CheckResult")
    void requestTrustDeviceList() {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())//与当前view绑定
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).reqTrustDevice())
                .setObserver(new TrustDeviceListObserver(this))
                .build();
    }

    //删除设备
    public void reqDelTrustDevice(String deviceId,int position){

        // The delete body is a map with the single key deviceId, turned into a request body by
        // RequestBodyUtils. The position is not sent and only returns to the callback.
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("deviceId", deviceId);
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())//与当前view绑定
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class)
                        .delTrustDevice(RequestBodyUtils.getRequestBody(params)))
                .setObserver(new DelTrustDeviceObserver(this,position))
                .build();
    }
}
