/*
 * Receives one page of answers and forwards it to the view model's listener. The call is tagged 1
 * for the first page and 2 for any later page, so the listener can tell a refresh from a
 * load-more. On success, the answer count is pushed into resultCode before the list is delivered.
 */
package com.zalvitro.pi.ui.question;

import androidx.annotation.NonNull;

import com.zalvitro.pi.model.question.AnswerListData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class AnswerListObserver implements io.reactivex.Observer<BaseResponse<AnswerListData>> {
    final QuestionDetailViewModel viewModel;
    /**
     * Page number that was requested; it is only compared against 1 to pick the tag.
     */
    final int page;

    AnswerListObserver(QuestionDetailViewModel viewModel, int page) {
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull BaseResponse<AnswerListData> response) {
        if (response.isSuccess()) {
            viewModel.resultCode.setValue(response.getBody().answerCount);
            // Example: page 1 is tagged 1 and page 3 is tagged 2, so every page after the first
            // shares one tag.
            viewModel.listener.onResponseSuccess(page > 1 ? 2 : 1, response.getBody().list);
        } else {
            // A failed response and a transport error both reach onResponseFailure with null data,
            // so the listener handles them alike.
            viewModel.listener.onResponseFailure(page > 1 ? 2 : 1, null);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The try keeps an exception thrown by the listener from escaping the RxJava error
        // callback.
        try {
            viewModel.listener.onResponseFailure(page > 1 ? 2 : 1, null);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
