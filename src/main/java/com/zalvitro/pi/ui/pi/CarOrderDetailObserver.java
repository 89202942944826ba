/*
 * Unwraps a paged list of order details and reports it to the view model's listener under the
 * given position. Unlike its sibling observers it leaves any dialog alone and judges success with
 * isSuccess rather than the code value.
 */
package com.zalvitro.pi.ui.pi;

import com.zalvitro.pi.model.buycar.CarOrderDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class CarOrderDetailObserver implements Observer<BaseResponse<PageData<CarOrderDetail>>> {
    final CarViewModel viewModel;
    final int position;

    CarOrderDetailObserver(CarViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<PageData<CarOrderDetail>> response) {
        if (viewModel.listener == null) {
            return;
        }
        // Success passes only the page's list; failure passes null, so the listener gets no body
        // to inspect. Errors are only logged.
        if (response.isSuccess()) {
            viewModel.listener.onResponseSuccess(position, response.getBody().getList());
        } else {
            viewModel.listener.onResponseFailure(position, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
