/*
 * Forwards the result of one dynamic-feed request to the listener held by a NowViewModel. Each
 * result is tagged with the request code given at construction, so one listener can tell several
 * requests apart. A response code of 0 goes to onResponseSuccess and any other code goes to
 * onResponseFailure, both with the response body. Subscription and completion are ignored.
 */
package com.zalvitro.pi.ui.information;

import com.zalvitro.pi.model.community.DynamicNewResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class NowDynamicObserver implements Observer<BaseResponse<DynamicNewResponse>> {
    final NowViewModel viewModel;
    final int requestCode;

    NowDynamicObserver(NowViewModel _vm, int _req) {
        viewModel = _vm;
        requestCode = _req;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<DynamicNewResponse> dynamicNewResponseBaseResponse) {

        // With no listener bound, the response is dropped without any call.
        if (viewModel.listener != null) {
            // Only code 0 counts as success, and the failure path still passes the body, so server
            // detail can reach the listener.
            if (dynamicNewResponseBaseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, dynamicNewResponseBaseResponse.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, dynamicNewResponseBaseResponse.getBody());
            }
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Transport errors report requestCode with a null body. The catch also absorbs the exception
     * thrown when no listener is bound.
     */
    @Override
    public void onError(Throwable e) {
        try {
            viewModel.listener.onResponseFailure(requestCode, null);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }
}
