/*
 * Runs question deletion. A progress dialog shows on subscribe and is hidden on either a response
 * or an error. On success, the observer toasts, broadcasts a ReleaseEvent and finishes the
 * activity.
 */
package com.zalvitro.pi.ui.question;

import androidx.annotation.NonNull;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.ReleaseEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class QuestionDeleteObserver implements io.reactivex.Observer<BaseResponse<Object>> {
    final QuestionDetailViewModel viewModel;

    QuestionDeleteObserver(QuestionDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        viewModel.showDialog();
    }

    @Override
    public void onNext(@NonNull BaseResponse<Object> response) {
        viewModel.dismissDialog();

        if (response.isSuccess()) {
            ToastUtils.showWarningShort(R.string.deleted_successfully);
            // The event carries 4 and the current status only when the status is non-negative; a
            // negative status skips the event, but the activity still finishes.
            if(viewModel.status.get() >= 0)
                EventBus.getDefault().post(new ReleaseEvent(4, viewModel.status.get()));

            viewModel.activity.get().finish();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        try {
            // The error path only hides the dialog, so the user gets no message and the screen
            // stays open.
            viewModel.dismissDialog();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
