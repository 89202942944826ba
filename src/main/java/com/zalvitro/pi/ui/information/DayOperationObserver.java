/*
 * Forwards the result of a network call to the view model's listener, tagged with the list
 * position the call was made for. onNext sends a response with code 0 to onResponseSuccess and any
 * other code to onResponseFailure, each with the response body. onError reports a failure with
 * position -1 and a null body. Subscription and completion are ignored.
 */
package com.zalvitro.pi.ui.information;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * <p>描述：订阅者</p>
 */
class DayOperationObserver implements Observer<BaseResponse<Object>> {
    /**
     * The listener is read from this view model each time a result arrives, so it is the one set
     * at that moment that gets called.
     */
    final YudoDayViewModel viewModel;
    /**
     * Returned unchanged to the listener so the caller can tell which row the response belongs to.
     */
    final int position;

    DayOperationObserver(YudoDayViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }



    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> stringBaseResponse) {
        if (viewModel.listener != null) {
            // Code 0 is the only value treated as success; every other code, with whatever body it
            // carries, goes to the failure callback.
            if (stringBaseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(position, stringBaseResponse.getBody());
            }else{
                viewModel.listener.onResponseFailure(position, stringBaseResponse.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Position -1 and a null body mark a transport error rather than a server reply; any
        // exception from this call, including a missing listener, is caught and printed instead of
        // being thrown.
        try {
            viewModel.listener.onResponseFailure(-1, null);
        }catch (Exception exception){
            exception.printStackTrace();
        }

    }

    @Override
    public void onComplete() {

    }
}
