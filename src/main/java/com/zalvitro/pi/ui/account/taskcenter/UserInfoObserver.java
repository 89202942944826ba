/*
 * Completes a user-info request for TaskCenterViewModel, closing the view model's dialog before
 * the listener hears anything on both the response and error paths. Code 0 passes the
 * UserInfoEntity body to onResponseSuccess with the stored request code. Any other code reports
 * failure with null instead of the body and shows the server message as a warning toast.
 */
package com.zalvitro.pi.ui.account.taskcenter;

import android.content.res.Resources;

import com.zalvitro.pi.model.my.UserInfoEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class UserInfoObserver implements Observer<BaseResponse<UserInfoEntity>> {
    final TaskCenterViewModel viewModel;
    final int requestCode;

    UserInfoObserver(TaskCenterViewModel taskCenterViewModel, int requestCode) {
        this.viewModel = taskCenterViewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<UserInfoEntity> entityBaseResponse) {
        viewModel.dismissDialog();
        int code = entityBaseResponse.getCode();
        UserInfoEntity body = entityBaseResponse.getBody();
        if (code == 0) {
            viewModel.listener.onResponseSuccess(requestCode, body);
        } else {
            viewModel.listener.onResponseFailure(requestCode, null);
            String message = entityBaseResponse.getMessage();
            ToastUtils.showWarningShort(message);
        }

    }

    @Override
    public void onError(Throwable e) {
        // A transport error closes the dialog and reports failure to the listener with null.
        e.printStackTrace();
        // dismissDialog is wrapped so that a Resources.NotFoundException from it cannot stop the
        // failure from reaching the listener.
        try {
            viewModel.dismissDialog();
        } catch (Resources.NotFoundException e1) {
            e1.printStackTrace();
        }
        viewModel.listener.onResponseFailure(requestCode, null);
    }

    @Override
    public void onComplete() {

    }
}
