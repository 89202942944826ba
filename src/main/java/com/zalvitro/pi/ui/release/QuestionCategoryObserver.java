/*
 * Loads question categories for the release screen over RxJava. A loading dialog opens on
 * subscription, and a successful response passes the page's list to the view model's category
 * popup. A failed response or a stream error closes the dialog, shows a short warning and finishes
 * the screen, so the screen does not stay open without categories.
 */
package com.zalvitro.pi.ui.release;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.question.QuestionCategory;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;
import me.goldze.mvvmhabit.utils.ToastUtils;

class QuestionCategoryObserver implements Observer<BaseResponse<PageData<QuestionCategory>>> {
    final ReleaseQuestionViewModel viewModel;

    QuestionCategoryObserver(ReleaseQuestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // The dialog opens before any network result arrives, and both onNext and onError dismiss
        // it.
        viewModel.showDialog(false);
    }

    @Override
    public void onNext(@NonNull BaseResponse<PageData<QuestionCategory>> response) {
        viewModel.dismissDialog();
        if (response.isSuccess()) {
            viewModel.initCategoryPopup(response.getBody().getList());
        } else {
            viewModel.dismissDialog();
            ToastUtils.showWarningShort(response.getMessage());
            viewModel.finish();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        try {
            viewModel.dismissDialog();
            ToastUtils.showWarningShort(R.string.network_error);
            viewModel.finish();
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
