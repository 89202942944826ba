/*
 * Subscribes to the readPrizeInfo request but leaves every callback empty. As a result, neither
 * the response nor an error reaches the view model's listener.
 */
package com.zalvitro.pi.ui.information;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class YudoDayPrizeInfoObserver implements Observer<BaseResponse<Object>> {
    final YudoDayViewModel viewModel;

    YudoDayPrizeInfoObserver(YudoDayViewModel _vm) {
        viewModel = _vm;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> objectBaseResponse) {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
