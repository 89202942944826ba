/*
 * Publishes share info fetched from the server into the view model's shareResult LiveData, which
 * must be observed on the main thread because setValue is used.
 */
package com.zalvitro.pi.ui.richtext;

import com.zalvitro.pi.model.rank.ShareResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ShareInfoObserver implements Observer<BaseResponse<ShareResponse>> {

    final RichTextViewModel viewModel;

    ShareInfoObserver(RichTextViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<ShareResponse> shareResponseBaseResponse) {
        // A null reply is ignored and keeps the previous value, while the body of any other reply
        // is posted whatever its code.
        if (shareResponseBaseResponse == null)
            return;
        viewModel.shareResult.setValue(shareResponseBaseResponse.getBody());
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // An error posts null, so observers must treat null as a failed fetch.
        viewModel.shareResult.setValue(null);
    }

    @Override
    public void onComplete() {

    }
}
