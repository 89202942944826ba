/*
 * Relays the booking submission result to the view model's listener under request type 0. Code 0
 * calls onResponseSuccess with the body, other codes call onResponseFailure and toast the server
 * message, and stream errors call onResponseFailure with null. Without a bound listener nothing
 * happens, not even the toast.
 */
package com.zalvitro.pi.ui.trydrive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class TryDriveSubmitObserver implements Observer<BaseResponse<Object>> {


	final TryDriveViewModel viewModel;
	TryDriveSubmitObserver(TryDriveViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onSubscribe(Disposable d) {
	}

	@Override
	public void onNext(BaseResponse<Object> response) {
		if (viewModel.listener != null) {
			if (response.getCode() == 0) {
				viewModel.listener.onResponseSuccess(0, response.getBody());
			} else {
				viewModel.listener.onResponseFailure(0, response.getBody());
				ToastUtils.showWarningShort(response.getMessage());
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		if (viewModel.listener != null) {
			viewModel.listener.onResponseFailure(0, null);
		}
	}

	@Override
	public void onComplete() {}

}
