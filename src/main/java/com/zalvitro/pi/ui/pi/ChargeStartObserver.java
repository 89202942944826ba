/*
 * Handles the reply to a charge start request. It stamps the returned Charge with the start time
 * and duration the caller passed in, then reports it to the view model's listener under the given
 * position. Code 0 reports success and any other code failure; errors are only logged.
 */
package com.zalvitro.pi.ui.pi;

import com.zalvitro.pi.model.charge.Charge;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ChargeStartObserver implements Observer<BaseResponse<Charge>> {
    final CarViewModel viewModel;
    /**
     * Held as strings until a reply arrives; time is parsed only then, inside onNext.
     */
    final String startTime;
    final String time;
    final int position;

    ChargeStartObserver(CarViewModel viewModel, String startTime, String time, int position) {
        this.viewModel = viewModel;
        this.startTime = startTime;
        this.time = time;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Charge> response) {
        // The listener check runs first, so with no listener the body is never stamped.
        if (viewModel.listener == null) return;
        // Set before the code check when a body is present, so failure callbacks carry them too.
        // time must parse as an integer, e.g. "30" becomes 30.
        if (response.getBody() != null) {
            response.getBody().setStartTime(startTime);
            response.getBody().setTime(Integer.parseInt(time));
        }
        if (response.getCode() == 0) {
            viewModel.listener.onResponseSuccess(position, response.getBody());
        } else {
            viewModel.listener.onResponseFailure(position, response.getBody());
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
