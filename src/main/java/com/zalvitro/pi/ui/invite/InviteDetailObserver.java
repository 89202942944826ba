/*
 * Forwards the reply to InviteViewModel.getInviteDetailedInfo to the view model's bound
 * responseListener, using the requestCode fixed at construction. Code 0 counts as success and
 * delivers the body. Other codes and transport errors are reported as failures, and each step is
 * also written to the log.
 */
package com.zalvitro.pi.ui.invite;

import com.zalvitro.pi.model.invite.InviteDetailedResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;

class InviteDetailObserver implements Observer<BaseResponse<InviteDetailedResponse>>{
    final int requestCode;
    final InviteViewModel viewModel;

    InviteDetailObserver(InviteViewModel viewModel,int requestCode){
        this.viewModel=viewModel;
        this.requestCode=requestCode;
    }
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<InviteDetailedResponse> response) {
        KLog.e(InviteViewModel.TAG, " 111 message : " + response.getCode() + "->" + response.getMessage());
        if (viewModel.responseListener != null) {
            if (response.getCode() == 0) {
                viewModel.responseListener.onResponseSuccess(requestCode,response.getBody());
            } else {
                viewModel.responseListener.onResponseFailure(requestCode,response.getMessage());
                // The server message is both passed to the listener and shown as a warning, but
                // only while a listener is bound.
                ToastUtils.showWarningShort(response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(InviteViewModel.TAG,"getInviteDetailedInfo e "+e.toString());
        if (viewModel.responseListener != null) {
            // A transport error shows no toast here: only the failure callback runs and the stack
            // trace is printed.
            viewModel.responseListener.onResponseFailure(requestCode,e.getMessage());
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        KLog.e(InviteViewModel.TAG,"getInviteDetailedInfo onComplete");
    }
}
