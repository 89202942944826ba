package com.zalvitro.pi.ui.invite;

import com.zalvitro.pi.model.invite.InvitedLinkResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Treats code 0 as success and hands the body to the listener.
 */
class InvitedLinkObserver implements Observer<BaseResponse<InvitedLinkResponse>>{
    final int requestCode;
    final InviteViewModel viewModel;

    InvitedLinkObserver(InviteViewModel viewModel,int requestCode){
        this.viewModel=viewModel;
        this.requestCode=requestCode;
    }
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<InvitedLinkResponse> response) {
        // With no listener bound the response is dropped, including the failure toast.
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
        // Transport errors are only printed, and the listener hears nothing.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
