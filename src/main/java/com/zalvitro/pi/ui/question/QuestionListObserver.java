/*
 * Carries one reply from getQuestionList back to DiscoverQuestionFragment through the view model's
 * listener, choosing the callbacks by the page number fixed at construction. A successful response
 * hands over the list in its body. An unsuccessful response and a stream error both report failure
 * with null.
 */
package com.zalvitro.pi.ui.question;

import com.zalvitro.pi.model.question.QuestionInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

/**
 * pageIndex holds the requested page number. Page 1 goes to the refresh callbacks, any other
 * page to the load-more callbacks.
 */
class QuestionListObserver implements Observer<BaseResponse<PageData<QuestionInfo>>> {
    final int pageIndex;
    final DiscoverQuestionViewModel viewModel;
    
    QuestionListObserver(DiscoverQuestionViewModel viewModel, int pageIndex) {
        this.viewModel = viewModel;
        this.pageIndex = pageIndex;
    }
    
    @Override
    public void onSubscribe(Disposable d) {
    }
    
    @Override
    public void onError(Throwable e) {
        // Exceptions thrown inside the listener's error callbacks are caught and printed rather
        // than rethrown.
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
        // Example: a load-more for page 3 that succeeds calls onLoadMoreSuccess, which appends the
        // items. If it fails, onLoadMoreError rolls mPageNum back to 2.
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
