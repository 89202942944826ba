/*
 * Sends each paged latest-topics reply to the view model's bound ResponseCallback. Both outcomes
 * carry the page index captured when the request was made, so the screen can tell a first page
 * from a load-more reply.
 */
package com.zalvitro.pi.ui.topic;

import com.zalvitro.pi.model.topic.TopicListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class TopicLatestObserver implements Observer<BaseResponse<PageData<TopicListBean>>>{

    final TopicViewModel viewModel;
    final int pageIndex;

    TopicLatestObserver(TopicViewModel viewModel, int pageIndex) {
        this.viewModel = viewModel;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PageData<TopicListBean>> response) {
        if (response.isSuccess()) {
            // The listener is used without a null check, so bindListener must run before
            // latestTopics is called.
            viewModel.listener.onResponseSuccess(pageIndex, response.getBody());
        } else {
            // Failure passes a null result.
            viewModel.listener.onResponseFailure(pageIndex, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.listener.onResponseFailure(pageIndex, null);
    }

    @Override
    public void onComplete() {
    }
}
