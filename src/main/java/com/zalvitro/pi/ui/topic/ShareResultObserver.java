/*
 * Publishes the reply to a share-feedback request on the view model's shareResult LiveData: the
 * body after a reply, null after an error.
 */
package com.zalvitro.pi.ui.topic;

import com.zalvitro.pi.model.rank.ShareResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ShareResultObserver implements Observer<BaseResponse<ShareResponse>>{

    final TopicViewModel viewModel;

    ShareResultObserver(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<ShareResponse> response) {
        // A null reply leaves shareResult unchanged instead of posting null.
        if (response == null) {
            return;
        }
        viewModel.shareResult.setValue(response.getBody());
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.shareResult.setValue(null);
    }

    @Override
    public void onComplete() {
    }
    
}
