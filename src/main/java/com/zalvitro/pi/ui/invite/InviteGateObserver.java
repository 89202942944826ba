/*
 * Forwards the reply to InviteViewModel.getInviteGateInfo, the level list request, to the view
 * model's bound responseListener under the requestCode fixed at construction. Success is judged by
 * BaseResponse.isSuccess rather than by comparing the code with 0. Failures show the server
 * message, or a network anomaly warning for transport errors, but only when a listener is bound.
 */
package com.zalvitro.pi.ui.invite;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.invite.InviteGateResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;

class InviteGateObserver implements Observer<BaseResponse<InviteGateResponse>>{
    final int requestCode;
    final InviteViewModel viewModel;

    InviteGateObserver(InviteViewModel viewModel,int requestCode){
        this.viewModel=viewModel;
        this.requestCode=requestCode;
    }
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<InviteGateResponse> response) {
        KLog.e(InviteViewModel.TAG," 111 message : "+response.getCode()+"->"+response.getMessage());
        if (viewModel.responseListener != null) {
            if (response.isSuccess()) {
                viewModel.responseListener.onResponseSuccess(requestCode, response.getBody());
            } else {
                viewModel.responseListener.onResponseFailure(requestCode,response.getMessage());
                ToastUtils.showWarningShort(response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(InviteViewModel.TAG,"getInviteGateInfo e "+e.toString());
        // Transport errors are passed to the listener as a failure.
        e.printStackTrace();
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(requestCode, e.getMessage());
            // The toast uses a fixed string resource; the exception message goes only to the
            // listener.
            ToastUtils.showWarningShort(R.string.pi_tip_network_anomaly);
        }
    }

    @Override
    public void onComplete() {
        KLog.e(InviteViewModel.TAG,"getInviteGateInfo onComplete");
    }
}
