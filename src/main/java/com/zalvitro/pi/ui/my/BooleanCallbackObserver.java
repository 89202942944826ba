/*
 * Turns a network response into a yes/no callback for MyInfoViewModel callers. The loading dialog
 * is dismissed first, a response code of 0 yields true, and any other code or a stream error
 * yields false.
 */
package com.zalvitro.pi.ui.my;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ResultCallback3;

class BooleanCallbackObserver implements Observer<BaseResponse<Object>> {

    final MyInfoViewModel viewModel;
    final ResultCallback3 callback;

    BooleanCallbackObserver(MyInfoViewModel viewModel, ResultCallback3 callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        viewModel.dismissDialog();
        // A null callback is skipped here, and exceptions thrown by the callback are caught and
        // printed rather than passed back into the stream.
        if (callback != null) {
            if (response.getCode() == 0) {
                try {
                    callback.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    callback.accept(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.dismissDialog();
        try {
            callback.accept(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
