/*
 * Copies the fetched user profile into MyViewModel's observable fields and UserSession, then
 * reports to the view model's listener with request code 0. The loading dialog is dismissed first
 * in both the response and error paths. On a non-zero code the listener receives a failure and
 * statusText shows the not-logged-in string.
 */
package com.zalvitro.pi.ui.my;

import android.content.res.Resources;
import android.text.TextUtils;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.ShowRealNameDialogEvent;
import com.zalvitro.pi.model.my.UserInfoEntity;
import com.zalvitro.pi.model.my.VehicleInfoEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.UserSession;

class UserInfoObserver implements Observer<BaseResponse<UserInfoEntity>> {

    final MyViewModel viewModel;

    UserInfoObserver(MyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<UserInfoEntity> response) {
        viewModel.dismissDialog();
        int code = response.getCode();

        UserInfoEntity body = response.getBody();

        if (code == 0) {
            viewModel.pointText.set(response.getBody().getAvatarUrl());
            // Besides the view-model fields, the avatar URL, user id and user name are written to
            // UserSession.
            UserSession.saveUserHeadImageUrl(response.getBody().getAvatarUrl());
            viewModel.title.set(response.getBody().getPhoneNum());
            viewModel.statusText.set(response.getBody().getNickName());
            viewModel.userId.set(response.getBody().getUserId());
            UserSession.saveUserId(response.getBody().getUserId());
            UserSession.setUserRealName(response.getBody().getUserName());
            // Gender 0 maps to the male string and 1 to the female string; any other value leaves
            // userName as it was.
            if (response.getBody().getGender() == 0) {
                viewModel.userName.set(BaseApplication.getInstance().getResources().getString(R.string.male));
            } else if (response.getBody().getGender() == 1) {
                viewModel.userName.set(BaseApplication.getInstance().getResources().getString(R.string.female));
            }
            // Counts are shown as text, so 12 follows becomes "12". newFans and isVerified are
            // flags where only 1 counts as true.
            viewModel.levelText.set(String.valueOf(response.getBody().getFollows()));
            viewModel.carName.set(String.valueOf(response.getBody().getFans()));
            viewModel.isEnabled.set((response.getBody().getNewFans() == 1));
            viewModel.userStatus.set(String.valueOf(response.getBody().getLikes()));
            viewModel.isVisible.set(response.getBody().getIsVerified() == 1);
            List<VehicleInfoEntity> vehicleInfoList = body.getVehicleInfoList();
            // Only the first vehicle is shown. An empty info string shows the unknow string, and a
            // null or empty list leaves roleText unchanged.
            if (vehicleInfoList != null && !vehicleInfoList.isEmpty()) {
                viewModel.roleText.set(TextUtils.isEmpty(vehicleInfoList.get(0).getVehicleInfo()) ? BaseApplication.getInstance().getResources().getString(R.string.unknow) : vehicleInfoList.get(0).getVehicleInfo());
            }

            // A showStatus of 1 asks subscribers, via EventBus, to show the real-name dialog with
            // the server's showMsg text.
            if (response.getBody().getShowStatus() == 1) {
                EventBus.getDefault().post(new ShowRealNameDialogEvent(response.getBody().getShowMsg()));
            }

            viewModel.listener.onResponseSuccess(0, body);
        } else {
            viewModel.listener.onResponseFailure(0, null);
            viewModel.statusText.set(BaseApplication.getInstance().getResources().getString(R.string.notLogin));
            // The server message is shown as a toast only when a token is stored, so a user who
            // has not logged in gets no warning.
            if (!TextUtils.isEmpty(UserSession.getToken())) {
                ToastUtils.showWarningShort(response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            viewModel.dismissDialog();
        } catch (Resources.NotFoundException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
