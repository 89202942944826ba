/*
 * Passes the body of a share request's response to the view model's listener, together with the
 * list position the request was made for. The response code is not checked, so every non-null
 * response goes to onResponseSuccess. Errors are only printed, so the listener hears nothing when
 * the request fails.
 */
package com.zalvitro.pi.ui.information;

import com.zalvitro.pi.model.rank.ShareResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * <p>描述：订阅者</p>
 */
class ShareObserver implements Observer<BaseResponse<ShareResponse>> {
    final YudoDayViewModel viewModel;
    final int position;

    ShareObserver(YudoDayViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }



    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<ShareResponse> stringBaseResponse) {
        // A null response is dropped silently, so no callback fires.
        if(stringBaseResponse == null){
            return;
        }
        if(viewModel.listener!= null){
            viewModel.listener.onResponseSuccess(position,stringBaseResponse.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        // No listener callback here, so the caller gets neither success nor failure for a failed
        // request.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
