/*
 * Relays one car-position response from RxJava to the EnclosureViewModel's responseListener, along
 * with the index fixed at construction.
 */
package com.zalvitro.pi.ui.enclosure;

import com.zalvitro.pi.model.enclosure.NavCarPositionResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class NavCarPositionViewModelObserver implements Observer<BaseResponse<NavCarPositionResponse>> {
    final int index;
    final EnclosureViewModel viewModel;

    NavCarPositionViewModelObserver(EnclosureViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<NavCarPositionResponse> navCarPositionResponse) {
        if (this.viewModel.responseListener != null) {
            // Code 0 counts as success, without using isSuccess. Every other code sends the body
            // to onResponseFailure. With no listener set, the response is ignored.
            if (navCarPositionResponse.getCode() == 0) {
                this.viewModel.responseListener.onResponseSuccess(this.index, navCarPositionResponse.getBody());
            } else {
                this.viewModel.responseListener.onResponseFailure(this.index, navCarPositionResponse.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is printed before failure is reported with a null body. The listener call
        // has no null check, and its exceptions are caught and printed.
        e.printStackTrace();
        try {
            this.viewModel.responseListener.onResponseFailure(this.index, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
