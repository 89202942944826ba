/*
 * Handles the reply to the request built by MessageViewModel.setMsgReadStatus, keeping the
 * position and the entity that was marked. Success gives that same entity back to the listener. A
 * non-success reply shows the server message as a warning toast without calling the listener,
 * while a thrown error calls onResponseFailure with null.
 */
package com.zalvitro.pi.ui.message;

import com.zalvitro.pi.model.message.PushRecordEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class MsgReadStatusObserver implements Observer<BaseResponse<Object>> {
    final MessageViewModel viewModel;
    final int position;
    final PushRecordEntity entity;

    MsgReadStatusObserver(MessageViewModel viewModel, int position, PushRecordEntity entity) {
        this.viewModel = viewModel;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        viewModel.dismissDialog();
        if (response.isSuccess()) {
            // The entity given to setMsgReadStatus returns unchanged, so the caller can refresh
            // the row at that position.
            viewModel.listener.onResponseSuccess(position, entity);
        } else {
            // No listener call here, so a business failure is only visible to the user, not to the
            // caller.
            ToastUtils.showWarningShort(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Any exception from the dialog or the listener is printed and kept inside onError.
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
