/*
 * Handles the user-info response for SecureSettingViewModel.reqUserInfo. On success it stores the
 * phone number in UserSession and in the view model's phone field, then posts the entity to the
 * LiveData. On an error it posts null. It dismisses the view model's dialog on both a response and
 * an error.
 */
package com.zalvitro.pi.ui.account.setting;

import android.text.TextUtils;

import com.zalvitro.pi.model.my.UserInfoEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import androidx.lifecycle.MutableLiveData;
import unnamed.UserSession;

class UserInfoObserver implements Observer<BaseResponse<UserInfoEntity>> {

    final SecureSettingViewModel viewModel;
    final MutableLiveData<UserInfoEntity> liveData;

    UserInfoObserver(SecureSettingViewModel viewModel, MutableLiveData<UserInfoEntity> liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<UserInfoEntity> response) {
        // 关闭对话框
        viewModel.dismissDialog();
        // 解析数据
        UserInfoEntity userInfoBean = response.getBody();
        if (response.isSuccess()) {
            UserSession.setLoginPhone(userInfoBean.getPhoneNum());
            viewModel.phone.set(userInfoBean.getPhoneNum());
            liveData.setValue(userInfoBean);
        } else {
            // With no stored token, a failure response is silent: no toast is shown and the
            // LiveData gets no value, so its observers are not called.
            if (!TextUtils.isEmpty(UserSession.getToken())) {
                ToastUtils.showWarningShort(response.getMessage());
                liveData.setValue(null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            liveData.setValue(null);
            viewModel.dismissDialog();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }
}
