/*
 * Delivers the result of the request built by MessageViewModel.getPushRecord to the bound
 * listener, tagged with the caller's position. The dialog is dismissed first; a success passes the
 * response body on, while a non-success response or a thrown error calls onResponseFailure with
 * null.
 */
package com.zalvitro.pi.ui.message;

import com.zalvitro.pi.model.message.PushRecordResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class PushRecordObserver implements Observer<BaseResponse<PushRecordResponse>> {
    final MessageViewModel viewModel;
    final int position;
    PushRecordObserver(MessageViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PushRecordResponse> response) {
        viewModel.dismissDialog();
        if (response.isSuccess()) {
            // Only a successful response passes its body; a non-success one gives null without the
            // server message.
            viewModel.listener.onResponseSuccess(position, response.getBody());
        } else {
            viewModel.listener.onResponseFailure(position, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Wrapped so an exception from the dialog or from the listener is printed rather than
        // rethrown.
        try {
            viewModel.dismissDialog();
            viewModel.listener.onResponseFailure(position, null);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
