/*
 * Wraps the two vehicle requests of the car list: fetching the list into a LiveData and setting
 * the default vehicle by VIN. Both pass through the lifecycle, scheduling and exception
 * transformers of RxUtils, and errors become a null value or false.
 */
package com.zalvitro.pi.ui.account.bindcar;

import android.annotation.SuppressLint;
import android.app.Application;

import com.zalvitro.pi.model.personalcenter.VehicleListEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ApiService;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;
import unnamed.UserSession;

@SuppressLint("CheckResult")
public class CarListViewModel extends BaseViewModel {


    public CarListViewModel(Application application) {
        super(application);
    }

    /**
     * Returns at once with an empty LiveData that later receives the response body, or null on any
     * error.
     */
    protected MutableLiveData<VehicleListEntity> getVehicleList() {
        MutableLiveData<VehicleListEntity> liveData = new MutableLiveData<>();
        RetrofitClient.getInstance().create(ApiService.class)
                .reqVehicleList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //View生命周期管理
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    liveData.setValue(response.getBody());
                }, throwable -> {
                    liveData.setValue(null);
                }, this::dismissDialog);
        return liveData;
    }

    /**
     * Sends the VIN under key "vin". On a response, the session car type is updated from the body
     * before the callback, which gets true only for code 0.
     */
    protected void setDefaultVin(String vin, ResultCallback3<Boolean> callback) {
        ParamMap<String, String> map = new ParamMap<>();
        map.put("vin", vin);

        RetrofitClient.getInstance().create(ApiService.class)
                .setDefaultVehicle(RequestBodyUtils.getRequestBody(map))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    UserSession.setCartype(response.getBody().getDefaultCarType());
                    callback.accept(response.getCode() == 0);
                }, throwable -> {
                    callback.accept(false);
                }, this::dismissDialog);
    }
}
