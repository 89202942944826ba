/*
 * Forwards the reply to the two-argument InviteViewModel.getInvitationList, which reads records
 * from PointApi, to the view model's bound responseListener under the requestCode fixed at
 * construction. Code 0 delivers the body as success. Any other code is reported as a failure and
 * shown as a warning.
 */
package com.zalvitro.pi.ui.invite;

import com.zalvitro.pi.model.invite.InvitedListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class InvitedListObserver implements Observer<BaseResponse<InvitedListResponse>>{
    final InviteViewModel viewModel;
    final int requestCode;

    InvitedListObserver(InviteViewModel viewModel,int requestCode){
        this.viewModel=viewModel;
        this.requestCode=requestCode;
    }
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<InvitedListResponse> response) {
        if (viewModel.responseListener != null) {
            if (response.getCode() == 0) {
                viewModel.responseListener.onResponseSuccess(requestCode,response.getBody());
            } else {
                viewModel.responseListener.onResponseFailure(requestCode,response.getMessage());
                ToastUtils.showWarningShort(response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Network errors are printed and passed to the bound listener as a failure.
        e.printStackTrace();
        if (viewModel.responseListener != null) {
            // Unlike a non-zero code, a transport error shows no toast; the screen learns of it
            // only through the failure callback.
            viewModel.responseListener.onResponseFailure(requestCode,e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
