/*
 * Forwards the reply to InviteViewModel's five-argument invitation-list request to the view
 * model's bound responseListener, using the requestCode fixed at construction. A reply with code 0
 * is reported as success with its body. Any other code, and any transport error, is reported as a
 * failure.
 */
package com.zalvitro.pi.ui.invite;

import com.zalvitro.pi.model.invite.InvitedListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class InvitationListObserver implements Observer<BaseResponse<InvitedListResponse>>{

    final InviteViewModel viewModel;
    final int requestCode;

    InvitationListObserver(InviteViewModel viewModel,int requestCode){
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
        if (viewModel.responseListener != null) {
            // Unlike a non-zero code, a transport error shows no toast, and the stack trace is
            // printed even when no listener is bound.
            viewModel.responseListener.onResponseFailure(requestCode,e.getMessage());
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
