/*
 * Fetches data for WebActivity: the URL for a web page type, passed to a callback, and the user's
 * car order list, handed to CarOrderDetailObserver. Both requests are bound to this view model's
 * lifecycle. bindListener stores the ResponseCallback, and WebActivity passes itself to it in
 * initData.
 */
package com.zalvitro.pi.ui.account.rules;

import android.annotation.SuppressLint;
import android.app.Application;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import unnamed.BuyCarApi;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;

public class WebViewModel extends BaseViewModel {

    /**
     * Null until bindListener is called.
     */
    ResponseCallback listener;

    public WebViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener){
        this.listener = listener;
    }

    /**
     * Sends the order-list request with the fixed arguments 1 and 10, bound to the lifecycle
     * provider.
     */
    @SuppressLint("CheckResult")
    public void reqMyCarOrderList() {
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).reqMyCarOrderList(1, 10))
                .setObserver(new CarOrderDetailObserver(this))
                .build();
    }

    /**
     * Posts the type as webPagetype and calls back once. The callback gets the returned URL on
     * code 0. On a nonzero code it gets null after a toast of the server message, and on any error
     * it gets null too, so callers must handle null. The dialog is dismissed only on completion,
     * since RxJava does not call onComplete after an error.
     */
    void loadWebPageUrl(int type, ResultCallback3<String> callback) {
        ParamMap paramMap = new ParamMap();
        paramMap.put("webPagetype", type);
        RetrofitClient.getInstance().create(ApiService.class).reqWebPageUrl(RequestBodyUtils.getRequestBody(paramMap))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())         //线程调度
                .compose(RxUtils.exceptionTransformer())          //网络错误的异常转换
                .doOnSubscribe(disposable -> {
                })
                .subscribe(model -> {
                            if (model.getCode() != 0) {
                                ToastUtils.showWarningShort(model.getMessage());
                                callback.accept(null);
                            } else {
                                callback.accept(model.getBody().getWebPagetype());
                            }
                        }, throwable -> {
                            // The callback's own exception is caught here so the failure toast
                            // still shows.
                            try {
                                callback.accept(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastUtils.showWarningShort(R.string.request_failed);
                        },
                        this::dismissDialog);
    }
}
