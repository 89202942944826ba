/*
 * Delivers a topic-detail reply to the view model's bound ResponseCallback, closing the loading
 * dialog in both outcomes. Success carries the page index the request was made for, while failures
 * carry a code in that slot.
 */
package com.zalvitro.pi.ui.topic;

import com.zalvitro.pi.model.topic.TopicDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class TopicDetailObserver implements Observer<BaseResponse<TopicDetail>>{

    final TopicViewModel viewModel;
    final int pageIndex;

    TopicDetailObserver(TopicViewModel viewModel, int pageIndex) {
        this.viewModel = viewModel;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<TopicDetail> response) {
        viewModel.dismissDialog();
        if (viewModel.listener != null) {
            // Only code 0 counts as success; any other code reports -1 but still passes the body
            // along.
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(pageIndex, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(-1, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (viewModel.listener != null) {
            // -2 marks a stream error, which has no body to pass.
            viewModel.listener.onResponseFailure(-2, null);
        }
        e.printStackTrace();
        viewModel.dismissDialog();
    }

    @Override
    public void onComplete() {
    }
}
