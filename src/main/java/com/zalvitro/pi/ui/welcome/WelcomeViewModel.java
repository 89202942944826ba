/*
 * Issues the welcome screen's startup requests through RetrofitClient and hands each reply to an
 * observer in this package. Results come back three ways: autoLogin returns a fresh LiveData,
 * loadAppBanner publishes to the shared appBanner LiveData, and getUserStatus reaches the bound
 * ResponseCallback. The other requests mainly write preferences. Requests are tied to the
 * lifecycle provider. bindListener and the activity field must be set before getUserStatus and
 * getNewVersion can do their work.
 */
package com.zalvitro.pi.ui.welcome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.zalvitro.pi.model.community.BannerResponse;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.ApiService;
import unnamed.ApiService2;
import unnamed.CommunityApi;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;

public class WelcomeViewModel extends BaseViewModel {
    /**
     * Read by getNewVersion to get the package manager and package name; it stays empty until the
     * activity sets it.
     */
    public ObservableField<Activity> activity = new ObservableField<>();
    /**
     * Holds the banner list on success and null on any failure, so observers treat null as a
     * failed request.
     */
    MutableLiveData<List<BannerResponse.BannerData>> appBanner = new MutableLiveData<>();
    /**
     * Read directly by UserStatusObserver; while it is null, status replies are ignored.
     */
    ResponseCallback responseListener;

    public WelcomeViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * Each call creates its own LiveData and passes it to AutoLoginObserver, which sets it to true
     * or false once the reply or an error arrives. The app version sent is the string stored under
     * the preference key c.
     */
    protected final MutableLiveData<Boolean> autoLogin() {
        MutableLiveData<Boolean> loginResult = new MutableLiveData<>();
        Map<String, Object> params = new ParamMap<>();
        params.put("appVersion", SPUtils.getInstance().getString("c"));
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).autoLogin(RequestBodyUtils.getRequestBody
                        (params)))
                .setObserver(new AutoLoginObserver(this, loginResult)).build();
        return loginResult;
    }

    public MutableLiveData<List<BannerResponse.BannerData>> getAppBanner() {
        return appBanner;
    }

    @SuppressLint("CheckResult")
    public void loadAppBanner() {
        // Requests banners with argument 1, bound to the lifecycle and using RxUtils schedulers,
        // with no error toasts. Code 0 publishes the body's list; any other code publishes null.
        RetrofitClient.getInstance().create(CommunityApi.class).getAppBanner(1)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformerWithNoShowToast())
                .doOnSubscribe(disposable -> {
                })
                .subscribe((response) -> {
                    Log.e("Kestrel", response.getMessage());
                    if (response.getCode() == 0) {
                        appBanner.setValue(response.getBody().getBannerData());
                    } else {
                        appBanner.setValue(null);
                    }
                }, throwable -> {
                    // The error path also publishes null, so the activity's observer still moves
                    // on to MainActivity.
                    try {
                        appBanner.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //表示接口调用异常
                    throwable.printStackTrace();
                });
    }

    public void getUserStatus() {
        // The catch covers exceptions thrown while building the request; reply errors go to the
        // observer's onError.
        try {
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService.class).getUserStatus())
                    .setObserver(new UserStatusObserver(this))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getNewVersion() {
        try {
            // Sends the installed versionName together with the value 1. A null activity or a
            // missing package throws here, and the request is skipped.
            String version = activity.get().getPackageManager().getPackageInfo(activity.get().getPackageName(),
                    0).versionName;
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).updateVersion(version, 1))
                    .setObserver(new UpdateVersionObserver(this)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void getShowEntrance() {
        // Unlike getNewVersion and getUserStatus, this method has no catch, so an exception while
        // building the request reaches the caller.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getShowEntrance())
                .setObserver(new ShowEntranceObserver(this)).build();
    }

    /**
     * The reply only fills the buy-car icon preferences; nothing is returned to the caller.
     */
    public void reqBuyCarIconData() {
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getBuyCarIconData())
                .setObserver(new BuyCarIconObserver(this)).build();
    }

}
