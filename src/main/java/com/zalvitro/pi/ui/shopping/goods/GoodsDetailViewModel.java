/*
 * Loads one goods detail through the Retrofit PointApi and publishes the outcome on a single
 * LiveData: the server response on success, or null when the stream errors. The call is bound to
 * the view model's lifecycle provider and passed through the shared scheduler and exception
 * transformers before subscribing.
 */
package com.zalvitro.pi.ui.shopping.goods;

import android.annotation.SuppressLint;
import android.app.Application;

import com.zalvitro.pi.model.shopping.GoodsDetail;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.PointApi;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;

@SuppressLint("CheckResult")
public class GoodsDetailViewModel extends BaseViewModel {
    /**
     * Holds only the latest result; each request overwrites it, and the activity treats null as a
     * network error. Its setValue calls are only valid on the main thread.
     */
    private MutableLiveData<BaseResponse<GoodsDetail>> goodsDetailResult = new MutableLiveData<>();

    public GoodsDetailViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<BaseResponse<GoodsDetail>> getGoodsDetailResult() {
        return goodsDetailResult;
    }

    public void reqGoodsDetail(long goodsId) {
        RetrofitClient.getInstance().create(PointApi.class)
                .reqGoodsDetail(goodsId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    // Published even when the response itself reports failure; the observer checks
                    // isSuccess.
                    goodsDetailResult.setValue(response);
                }, throwable -> {
                    // On error the dialog is dismissed and null is posted, so the page switches to
                    // its error state.
                    dismissDialog();
                    goodsDetailResult.setValue(null);
                    throwable.printStackTrace();
                }, this::dismissDialog);
    }
}
