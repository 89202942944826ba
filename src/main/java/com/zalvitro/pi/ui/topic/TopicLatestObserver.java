package com.zalvitro.pi.ui.topic;

import com.zalvitro.pi.model.topic.TopicListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class TopicLatestObserver implements Observer<BaseResponse<PageData<TopicListBean>>>{

    final TopicViewModel viewModel;

    TopicLatestObserver(TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PageData<TopicListBean>> response) {
        if (response.isSuccess()) {
            // The page is always reported as 0, whatever page latestTopics asked for, so a
            // listener can't tell pages apart by it.
            viewModel.listener.onResponseSuccess(0, response.getBody());
        } else {
            // Failure also passes 0, with a null result.
            viewModel.listener.onResponseFailure(0, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.listener.onResponseFailure(0, null);
    }

    @Override
    public void onComplete() {
    }
}
