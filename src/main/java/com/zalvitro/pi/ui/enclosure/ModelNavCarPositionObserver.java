/*
 * Relays one car-position response from RxJava to the EnclosureModle's responseListener, tagged
 * with the index fixed at construction.
 */
package com.zalvitro.pi.ui.enclosure;

import com.zalvitro.pi.model.enclosure.NavCarPositionResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ModelNavCarPositionObserver implements Observer<BaseResponse<NavCarPositionResponse>> {
    final int index;
    final EnclosureModle model;

    ModelNavCarPositionObserver(EnclosureModle model, int index) {
        this.model = model;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<NavCarPositionResponse> navCarPositionResponse) {
        if (this.model.responseListener != null) {
            // Success here means code 0, not isSuccess. Any other code sends the body to
            // onResponseFailure, and nothing is delivered when no listener is set.
            if (navCarPositionResponse.getCode() == 0) {
                this.model.responseListener.onResponseSuccess(this.index, navCarPositionResponse.getBody());
            } else {
                this.model.responseListener.onResponseFailure(this.index, navCarPositionResponse.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is printed first, then failure is reported with a null body. A throw from
        // that listener call is caught and printed.
        e.printStackTrace();
        try {
            this.model.responseListener.onResponseFailure(this.index, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
