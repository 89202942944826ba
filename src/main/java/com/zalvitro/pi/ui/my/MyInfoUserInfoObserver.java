/*
 * Copies a fetched user profile into the view model's observable fields for display. On code 0 it
 * notifies the view model's listener with request code 0. It then sets the avatar, names, area,
 * birthday, industry, signature and a gender label. Any other code shows the server message, but
 * only while a session token is present. Transport errors are only printed.
 */
package com.zalvitro.pi.ui.my;

import android.text.TextUtils;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.UserInfoEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.UserSession;

class MyInfoUserInfoObserver implements Observer<BaseResponse<UserInfoEntity>> {

    final MyInfoViewModel viewModel;

    MyInfoUserInfoObserver(MyInfoViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<UserInfoEntity> r) {
        int code = r.getCode();
        UserInfoEntity body = r.getBody();
        if (code == 0) {
            // The listener receives the body before any field is updated.
            viewModel.listener.onResponseSuccess(0, r.getBody());
            viewModel.avatar.set(r.getBody().getAvatarUrl());
            viewModel.name.set(r.getBody().getLoginName());
            viewModel.nickName.set(r.getBody().getNickName());
            viewModel.area.set(r.getBody().getArea2());
            viewModel.birthday.set(r.getBody().getBirthday());
            viewModel.industryName.set(r.getBody().getIndustryTitleList());
            viewModel.signature.set(r.getBody().getSignature());
            // Gender -1, 0 and 1 each pick one of three string resources. Any other value leaves
            // genderText with its previous text; for example, 2 changes nothing.
            if (r.getBody().getGender() == -1) {
                viewModel.genderText.set(BaseApplication.getInstance().getResources().getString(R.string.youtu_setting_account_sex_m));
            } else if (r.getBody().getGender() == 0) {
                viewModel.genderText.set(BaseApplication.getInstance().getResources().getString(R.string.youtu_setting_account_sex_fm));
            } else if (r.getBody().getGender() == 1) {
                viewModel.genderText.set(BaseApplication.getInstance().getResources().getString(R.string.youtu_setting_account_sex_f));
            }
        } else {
            if (!TextUtils.isEmpty(UserSession.getToken())) {
                ToastUtils.showWarningShort(r.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
