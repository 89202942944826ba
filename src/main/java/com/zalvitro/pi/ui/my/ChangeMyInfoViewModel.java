/*
 * Issues the profile-editing network requests for the change screens. getHobby fetches the hobby
 * list and updateUserInfo sends one title/value pair, each through RequestBuilder tied to the view
 * model's lifecycle provider. Each observer is given this view model, whose listener field holds
 * the single ResponseCallback set by bindListener. A later bind replaces an earlier one.
 */
package com.zalvitro.pi.ui.my;

import android.annotation.SuppressLint;
import android.app.Application;

import com.zalvitro.pi.model.my.body.UserInfoBody;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiService2;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class ChangeMyInfoViewModel extends BaseViewModel {

    ResponseCallback listener;

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public ChangeMyInfoViewModel(Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public void getHobby(int requestCode) {
        // Any exception while building the request is printed and swallowed, so the listener gets
        // no callback in that case.
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getHobby(1))
                    .setObserver(new HobbyObserver(this, requestCode)).build();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("CheckResult")
    public void updateUserInfo(String title, String value) {
        UserInfoBody userInfoBody = new UserInfoBody();
        userInfoBody.setTitle(title);
        userInfoBody.setValue(value);

        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).updateUserInfo(userInfoBody))
                .setObserver(new ChangeInfoObserver(this)).build();
    }
}
