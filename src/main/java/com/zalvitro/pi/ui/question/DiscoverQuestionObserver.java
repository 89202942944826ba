/*
 * Takes one paged question-list response from an RxJava stream and hands its outcome to the view
 * model's listener. A response that is not a success and a stream error both go to the same error
 * callbacks, always with a null argument. Subscription and completion are ignored, so the observer
 * keeps no Disposable and no state beyond the two constructor values.
 */
package com.zalvitro.pi.ui.question;

import com.zalvitro.pi.model.question.QuestionInfo;

import io.reactivex.Observer;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

import io.reactivex.disposables.Disposable;

/**
 * Passes a paged question list to viewModel.listener. pageIndex 1 means refresh; any other value
 * means load-more.
 */
class DiscoverQuestionObserver implements Observer<BaseResponse<PageData<QuestionInfo>>> {

    final DiscoverQuestionViewModel viewModel;
    final int pageIndex;

    DiscoverQuestionObserver(DiscoverQuestionViewModel viewModel, int pageIndex) {
        this.viewModel = viewModel;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onNext(BaseResponse<PageData<QuestionInfo>> response) {
        // On success the body's list goes straight to the listener. A failed response does not
        // pass on its message; it is reported as a null error.
        if (response.isSuccess()) {
            if (pageIndex == 1) {
                viewModel.listener.onRefreshSuccess(response.getBody().getList());
            } else {
                viewModel.listener.onLoadMoreSuccess(response.getBody().getList());
            }
        } else if (pageIndex == 1) {
            viewModel.listener.onRefreshError(null);
        } else {
            viewModel.listener.onLoadMoreError(null);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        // An exception thrown by the listener while an error is reported is printed here and does
        // not reach the Rx stream.
        try {
            if (pageIndex == 1) {
                viewModel.listener.onRefreshError(null);
            } else {
                viewModel.listener.onLoadMoreError(null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
