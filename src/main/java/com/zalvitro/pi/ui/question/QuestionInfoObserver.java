/*
 * Delivers the question detail response to the view model. A success with a body is stored in
 * questionDetail and reported as success 0. A success with an empty body, or code 310, becomes
 * failure -404. Any other failure or error becomes failure 0.
 */
package com.zalvitro.pi.ui.question;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.pi.model.question.QuestionInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class QuestionInfoObserver implements io.reactivex.Observer<BaseResponse<QuestionInfo>> {
    final QuestionDetailViewModel viewModel;

    QuestionInfoObserver(QuestionDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull BaseResponse<QuestionInfo> response) {
        if (response.isSuccess()) {
            // A success with an empty body is grouped with code 310 under -404, separate from the
            // generic failure 0.
            if(ObjectUtils.isEmpty(response.getBody())) {
                viewModel.listener.onResponseFailure(-404, null);
                return;
            }

            // The value is stored before the listener runs, so the listener can read
            // questionDetail.
            viewModel.questionDetail.setValue(response.getBody());
            viewModel.listener.onResponseSuccess(0, response.getBody());
        } else {
            if(response.getCode() == 310) {
                viewModel.listener.onResponseFailure(-404, null);
                return;
            }

            // Every server code other than 310 ends up here.
            viewModel.listener.onResponseFailure(0, null);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        try {
            // The try stops an exception from the listener, including a null listener, from
            // escaping onError.
            viewModel.listener.onResponseFailure(0, null);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
