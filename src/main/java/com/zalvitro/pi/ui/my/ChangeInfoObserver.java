/*
 * Reports the result of a profile change to ChangeMyInfoViewModel: the view model's dialog opens
 * on subscribe and closes on a response or an error, and its listener, when set, gets request code
 * 0 with null data as success or failure. A successful response toasts the change_success string,
 * and a failed one toasts the server's message.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class ChangeInfoObserver implements Observer<BaseResponse<Object>> {

    final ChangeMyInfoViewModel viewModel;

    ChangeInfoObserver(ChangeMyInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.showDialog();
    }

    @Override
    public void onNext(BaseResponse baseResponse) {
        viewModel.dismissDialog();
        if (baseResponse.isSuccess()) {
            if (viewModel.listener != null) {
                viewModel.listener.onResponseSuccess(0, null);
            }
            ToastUtils.showWarningShort(R.string.change_success);
        } else {
            if (viewModel.listener != null) {
                viewModel.listener.onResponseFailure(0, null);
            }
            ToastUtils.showWarningShort(baseResponse.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // An exception thrown by the listener is caught and logged here, so it does not reach the
        // stream.
        try {
            if (viewModel.listener != null) {
                viewModel.listener.onResponseFailure(0, null);
            }
            viewModel.dismissDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
