/*
 * Routes a rich-text list reply to the view model's listener, tagged with the request id given at
 * construction, so one listener can tell requests apart. Code 0 goes to onResponseSuccess with the
 * body, any other code goes to onResponseFailure with the body, and a transport error goes to
 * onResponseFailure with null.
 */
package com.zalvitro.pi.ui.richtext;

import com.zalvitro.pi.model.richtext.RichTextListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class RichTextListObserver implements Observer<BaseResponse<RichTextListResponse>> {

    final RichTextViewModel viewModel;
    final int requestId;

    RichTextListObserver(RichTextViewModel viewModel, int requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<RichTextListResponse> response) {
        // With no listener set, the reply is dropped.
        if (viewModel.listener != null) {
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestId, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestId, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestId, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
