/*
 * Forwards the reply to InviteViewModel.getLink to the view model's bound responseListener, using
 * the requestCode fixed at construction. Code 0 delivers the body as success. Other codes are
 * reported as failures and the server message is shown as a warning, while transport errors show a
 * network anomaly warning instead, in each case only when a listener is bound.
 */
package com.zalvitro.pi.ui.invite;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.invite.InvitedLinkResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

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
        // Transport errors are printed and reported to the listener as a failure.
        e.printStackTrace();
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(requestCode,e.getMessage());
            // The stack trace is printed before the null check, so it is logged even when no
            // screen is listening.
            ToastUtils.showWarningShort(R.string.pi_tip_network_anomaly);
        }
    }

    @Override
    public void onComplete() {

    }
}
