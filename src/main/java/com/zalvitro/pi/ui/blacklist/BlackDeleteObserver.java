/*
 * Handles the reply to a blacklist delete request. It closes the view model's dialog and tells the
 * caller's callback whether the server accepted the delete: true for response code 0, and false
 * for any other code or a failed request.
 */
package com.zalvitro.pi.ui.blacklist;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ResultCallback3;

class BlackDeleteObserver implements Observer<BaseResponse<Object>> {

    final BlackListViewModel viewModel;
    final ResultCallback3 callback;

    BlackDeleteObserver(BlackListViewModel viewModel, ResultCallback3 callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull BaseResponse<Object> audioReviewList) {
        // The dialog is closed before the callback check, so it closes even when no callback was
        // given.
        viewModel.dismissDialog();
        if (callback != null) {
            try {
                // Only code 0 counts as success. For example, code 0 passes true and code 1 passes
                // false, and false leaves the row in the list.
                callback.accept(audioReviewList.getCode() == 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        viewModel.dismissDialog();
        try {
            callback.accept(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
