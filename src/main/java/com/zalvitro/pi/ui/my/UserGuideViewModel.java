/*
 * Sends one profile field to the server as a UserInfoBody title/value pair through
 * ApiService2.updateUserInfo, and UserInfoUpdateObserver passes the result to the bound listener
 * under the caller's request code. The request is tied to the view model's lifecycle provider.
 */
package com.zalvitro.pi.ui.my;

import android.annotation.SuppressLint;
import android.app.Application;

import com.zalvitro.pi.model.my.body.UserInfoBody;
import com.zalvitro.pi.utils.DateUtils;

import java.text.ParseException;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService2;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class UserGuideViewModel extends BaseViewModel {

    ResponseCallback listener;

    public UserGuideViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    public void updateUserInfo(int requestCode, String key, String value) {
        // The key match ignores case. A birthday later than today, both read as yyyy-MM-dd, gets a
        // toast and no request, so no callback reaches the listener; a value that fails to parse
        // is logged and still sent.
        if ("birthday".equalsIgnoreCase(key)) {
            try {
                long current = DateUtils.stringToLong(DateUtils.getDate(), "yyyy-MM-dd");
                long time = DateUtils.stringToLong(value, "yyyy-MM-dd");
                if (time > current) {
                    ToastUtils.showWarningShort("请选择正确的日期");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        UserInfoBody body = new UserInfoBody();
        body.setTitle(key);
        body.setValue(value);

        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).updateUserInfo(body))
                .setObserver(new UserInfoUpdateObserver(this, requestCode))
                .build();
    }
}
