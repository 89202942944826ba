/*
 * Carries out one fence-switch update for the EnclosureViewModel. The activity's control buttons
 * are disabled while the request is in flight and re-enabled on a response or error. The outcome
 * goes to responseListener together with the index and the ElecSwitch given at construction.
 */
package com.zalvitro.pi.ui.enclosure;

import com.zalvitro.pi.model.enclosure.QueryElecFenceResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class SwitchViewModelObserver implements Observer<BaseResponse<Object>> {
    final QueryElecFenceResponse.ElecSwitch elecSwitch;
    final int index;
    final EnclosureViewModel viewModel;

    SwitchViewModelObserver(EnclosureViewModel viewModel, int index, QueryElecFenceResponse.ElecSwitch elecSwitch) {
        this.viewModel = viewModel;
        this.index = index;
        this.elecSwitch = elecSwitch;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The activity reference's get() can return null. Each use checks it, so the buttons are
        // not changed when no activity is held.
        if (this.viewModel.activity.get() != null) {
            this.viewModel.activity.get().setControlButtonEnable(false);
        }
    }

    @Override
    public void onNext(BaseResponse<Object> responseResult) {
        if (this.viewModel.activity.get() != null) {
            this.viewModel.activity.get().setControlButtonEnable(true);
        }
        if (this.viewModel.responseListener != null) {
            // Code 0 means success. The listener gets the requested elecSwitch rather than a
            // server body, because this observer reads only the code and message.
            if (responseResult.getCode() == 0) {
                this.viewModel.responseListener.onResponseSuccess(this.index, this.elecSwitch);
            } else {
                // On failure the listener gets the same requested elecSwitch, and the server
                // message is shown in a warning toast.
                this.viewModel.responseListener.onResponseFailure(this.index, this.elecSwitch);
                ToastUtils.showWarningShort(responseResult.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (this.viewModel.activity.get() != null) {
            this.viewModel.activity.get().setControlButtonEnable(true);
        }
        try {
            // An error passes a null switch to the listener, which is called without a null check.
            // An exception from that call is caught and printed.
            this.viewModel.responseListener.onResponseFailure(this.index, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
