/*
 * Holds the displayed start time and duration and sends the charge-setting request, handing the
 * reply to the bound ResponseCallback through ChargeResponseObserver.
 */
package com.zalvitro.pi.ui.charge;

import android.app.Application;

import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiService2;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class ChargeTimeViewModel extends BaseViewModel {
    public ObservableField<String> startTime = new ObservableField<>();
    public ObservableField<String> continueTime = new ObservableField<>();
    /**
     * Package-private so ChargeResponseObserver can read it; until bindListener is called, replies
     * reach no one.
     */
    ResponseCallback listener;

    public ChargeTimeViewModel( Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public void reqCharge(int requestCode, String startTime, String continueTime) {
        try {
            // The body carries two keys, startTime and time, with the values as passed; the
            // activity's toggle-off path sends "0" for both.
            ParamMap<String,Object> paramMap=new ParamMap<>();
            paramMap.put("startTime",startTime);
            paramMap.put("time",continueTime);
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class)
                            .reqCharge(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new ChargeResponseObserver(this, startTime, continueTime, requestCode)).build();
        }catch (Exception err){
            // An exception while building the request is only printed, so the listener gets no
            // callback for it.
            err.printStackTrace();
        }
    }
}
