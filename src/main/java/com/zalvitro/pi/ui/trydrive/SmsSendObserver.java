/*
 * Reports the outcome of an SMS code request to a boolean callback and shows a toast. Code 0
 * counts as success and toasts the server message; other codes and stream errors report false.
 */
package com.zalvitro.pi.ui.trydrive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;
import com.zalvitro.databinding.R;

class SmsSendObserver implements Observer<BaseResponse<Object>> {
	final TryDriveViewModel viewModel;
	final ResultCallback3<Boolean> callback;
	SmsSendObserver(TryDriveViewModel viewModel, ResultCallback3<Boolean> callback) {
		this.viewModel = viewModel;
		this.callback = callback;
	}

	@Override
	public void onSubscribe(Disposable d) {
	}

	@Override
	public void onNext(BaseResponse response) {
		if (response.getCode() == 0) {
			ToastUtils.showWarningShort(response.getMessage());
			try
			{
				callback.accept(true);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		} else {
			// Exceptions from the callback are caught and printed, so the toast after it still
			// shows.
			try
			{
				callback.accept(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			ToastUtils.showWarningLong(response.getMessage());

		}

	}

	@Override
	public void onError(Throwable e) {
		try
		{
			callback.accept(false);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}

		e.printStackTrace();
		// Errors use a fixed string resource because there is no response message to show.
		ToastUtils.showWarningLong(R.string.sms_send_failed);
	}

	@Override
	public void onComplete() {

	}
}
