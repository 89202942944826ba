/*
 * Holds the screen's response callback and sends the personal-center login request.
 * personalCenterLogin sends the scanned code as the url through RetrofitClient.getInstance2() and
 * hands the reply to a PersonalCenterLoginObserver with the caller's tag. That observer reports to
 * the listener set by bindListener and drops replies while no listener is bound.
 */
package com.zalvitro.pi.ui.account.scan;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiService2;
import unnamed.ResponseCallback;
import unnamed.RequestBuilder;
import unnamed.RetrofitClient;

public class ScanViewModel extends BaseViewModel {
    ResponseCallback listener;
    public ScanViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback callback) {
        this.listener = callback;
    }

    public void personalCenterLogin(int tag, String url) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance2().create(ApiService2.class).personalCenterLogin(url))
                    .setObserver( new PersonalCenterLoginObserver(this, tag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
