/*
 * Relays the car type list response to the view model's listener, tagged with the request type
 * given at construction. Code 0 calls onResponseSuccess with the body, any other code calls
 * onResponseFailure with the body, and a stream error calls onResponseFailure with null data; with
 * no bound listener, the result is dropped.
 */
package com.zalvitro.pi.ui.trydrive;

import com.zalvitro.pi.model.maintenance.CarTypeInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class CarTypeListObserver implements Observer<BaseResponse<PageData<CarTypeInfo>>> {

	final TryDriveViewModel viewModel;
	final int requestType;
	CarTypeListObserver(TryDriveViewModel viewModel, int requestType) {
		this.viewModel = viewModel;
		this.requestType = requestType;
	}

	@Override
	public void onSubscribe(Disposable d) {
	}

	@Override
	public void onNext(BaseResponse<PageData<CarTypeInfo>> response) {
		if (viewModel.listener != null) {
			if (response.getCode() == 0) {
				viewModel.listener.onResponseSuccess(requestType, response.getBody());
			} else {
				viewModel.listener.onResponseFailure(requestType, response.getBody());
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		if (viewModel.listener != null) {
			viewModel.listener.onResponseFailure(requestType, null);
		}
	}

	@Override
	public void onComplete() {

	}
}
