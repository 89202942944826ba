/*
 * Issues the sign-up user list request for the activity, one page of 10 at a time. The request is
 * tied to the view model's lifecycle provider, and the result is handed to SignUpUserObserver
 * together with this view model and the page number. listener holds the callback that the activity
 * binds.
 */
package com.zalvitro.pi.ui.information;

import android.annotation.SuppressLint;
import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CommunityApi;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class SignUpUserViewModel extends BaseViewModel {

    /**
     * Set by bindListener. It is null until the activity binds itself, so bindListener must run
     * before any request.
     */
    ResponseCallback listener;

    public SignUpUserViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback callback){
        listener=callback;
    }


    @SuppressLint("CheckResult")
    public void getSignUser(final long id, final int pageNum){
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).
                        getSignUser(id,pageNum,10))
                .setObserver(new SignUpUserObserver(this,pageNum))
                .build();
    }
}
