/*
 * Relays one network response for a list item at a fixed position to the view model's
 * responseListener, tagging success or failure with that position. A body code of 0 passes the
 * body to onResponseSuccess. Any other code, or a stream error, goes to onResponseFailure with the
 * server or exception message and shows a warning toast.
 */
package com.zalvitro.pi.ui.invite;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.invite.VirtualGiftInfoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class InviteInfoObserver implements Observer<BaseResponse<VirtualGiftInfoResponse>> {

    final InviteViewModel viewModel;
    final int position;

    InviteInfoObserver(InviteViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<VirtualGiftInfoResponse> temp) {
        // With no listener set, nothing happens at all, not even the toast.
        if (viewModel.responseListener != null) {
            if (temp.getCode() == 0) {
                viewModel.responseListener.onResponseSuccess(position, temp.getBody());
            } else {
                viewModel.responseListener.onResponseFailure(position, temp.getMessage());
                ToastUtils.showWarningShort(temp.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(position, e.getMessage());
            ToastUtils.showWarningShort(R.string.pi_tip_network_anomaly);
        }
    }

    @Override
    public void onComplete() {

    }
}
