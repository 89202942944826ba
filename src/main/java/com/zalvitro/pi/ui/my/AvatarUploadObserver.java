/*
 * Receives the avatar upload response and turns it into a true or false call on the callback. Both
 * the view model and the callback are borrowed from the owning AvatarCompressListener.
 */
package com.zalvitro.pi.ui.my;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.UserSession;

class AvatarUploadObserver implements Observer<BaseResponse<Object>> {

    final AvatarCompressListener owner;

    AvatarUploadObserver(AvatarCompressListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            owner.viewModel.dismissDialog();
            // Exceptions thrown by the callback are caught and printed, so they never escape the
            // observer.
            owner.callback.accept(false);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse r) {
        // Code 0 counts as success, and this branch does not dismiss the dialog.
        if (r.getCode() == 0) {
            try {
                owner.callback.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no stored token, a failure code does nothing at all: the dialog stays up and
            // the callback is never called.
            if (!TextUtils.isEmpty(UserSession.getToken())) {
                owner.viewModel.dismissDialog();
                ToastUtils.showWarningShort(r.getMessage());
                try {
                    owner.callback.accept(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onComplete() {
    }

}
