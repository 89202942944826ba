/*
 * Routes the result of one question-list request to the view model's RefreshListener. Page 1 goes
 * to the refresh callbacks and any other page to the load-more callbacks. A successful response
 * passes the page's list, while an unsuccessful response or a stream error passes null. Nothing
 * happens on subscribe or on completion.
 */
package com.zalvitro.pi.ui.question;

import com.zalvitro.pi.model.question.QuestionInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class MyQuestionListObserver implements Observer<BaseResponse<PageData<QuestionInfo>>> {
    final int pageIndex;
    final DiscoverQuestionViewModel viewModel;
    
    MyQuestionListObserver(DiscoverQuestionViewModel viewModel, int pageIndex) {
        this.viewModel = viewModel;
        this.pageIndex=pageIndex;
    }
    
    @Override
    public void onSubscribe(Disposable d) {
    }
    
    @Override
    public void onError(Throwable e) {
        // Exceptions thrown by the listener in the error path are caught and printed, so they do
        // not propagate out of onError.
        try {
            if (pageIndex == 1) {
                viewModel.listener.onRefreshError(null);
            } else {
                viewModel.listener.onLoadMoreError(null);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
    
    @Override
    public void onComplete() {
    }
    
    @Override
    public void onNext(BaseResponse<PageData<QuestionInfo>> response) {
        if (response.isSuccess()) {
            if (pageIndex == 1) {
                viewModel.listener.onRefreshSuccess(response.getBody().getList());
            } else {
                viewModel.listener.onLoadMoreSuccess(response.getBody().getList());
            }
        } else {
            if (pageIndex == 1) {
                viewModel.listener.onRefreshError(null);
            } else {
                viewModel.listener.onLoadMoreError(null);
            }
        }
    }
}
