/*
 * Removes one answer. A dialog shows on subscribe and is dismissed on the response or an error. On
 * success, the observer asks the activity to remove the list item at the stored position.
 */
package com.zalvitro.pi.ui.question;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class RemoveAnswerObserver implements io.reactivex.Observer<BaseResponse<Object>> {
    final QuestionDetailViewModel viewModel;
    /**
     * The adapter position captured when the request was created, used unchanged once the response
     * arrives.
     */
    final int position;

    RemoveAnswerObserver(QuestionDetailViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        viewModel.showDialog();
    }

    @Override
    public void onNext(@NonNull BaseResponse<Object> response) {
        viewModel.dismissDialog();

        if (response.isSuccess()) {
            // Only a success removes the item; a failed response leaves the list as it was.
            viewModel.activity.get().removeAnswerItem(position);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        try {
            // An error only closes the dialog, and the item stays in the list.
            viewModel.dismissDialog();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
