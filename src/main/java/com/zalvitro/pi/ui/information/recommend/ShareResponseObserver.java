/*
 * Passes the share request's body to the view model's shareResult, and passes null there when the
 * request fails.
 */
package com.zalvitro.pi.ui.information.recommend;

import com.zalvitro.pi.model.rank.ShareResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ShareResponseObserver implements Observer<BaseResponse<ShareResponse>> {
    final DynamicDetailViewModel viewModel;

    ShareResponseObserver(DynamicDetailViewModel v) {
        this.viewModel = v;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<ShareResponse> response) {
        if (response == null) {
            // A null response is ignored, so shareResult keeps its previous value.
            return;
        }
        this.viewModel.shareResult.setValue(response.getBody());
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Posting null tells observers of shareResult that the share failed.
        this.viewModel.shareResult.setValue(null);
    }

    @Override
    public void onComplete() {
    }
}
