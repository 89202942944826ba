/*
 * Ignores every outcome of the requests it observes: all four callbacks are empty. Success, server
 * error codes and stream errors are therefore all silent. It holds the main view model but does
 * not read it.
 */
package com.zalvitro.pi.ui.home;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class EmptyResponseObserver implements Observer<BaseResponse<Object>> {

    final MainViewModel viewModel;

    EmptyResponseObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<Object> response) { }

    @Override
    public void onError(Throwable e) { }

    @Override
    public void onComplete() { }
}
