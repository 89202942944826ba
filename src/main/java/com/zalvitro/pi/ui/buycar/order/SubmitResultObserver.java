/*
 * Turns a submit response into a Boolean callback plus a toast. For code 0 it shows the server
 * message briefly and calls accept(true). For any other code it calls accept(false) and shows the
 * message longer, and a transport error calls accept(false) with the network_error toast.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;

class SubmitResultObserver implements Observer<BaseResponse<Object>> {
    final BuyCarApplicantInfoViewModel viewModel;
    final ResultCallback3<Boolean> callback;

    SubmitResultObserver(BuyCarApplicantInfoViewModel viewModel,ResultCallback3<Boolean> callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Callback exceptions are caught and printed so the error toast below still shows.
            callback.accept(false);
        }catch(Exception e3){
            e3.printStackTrace();
        }
        e.printStackTrace();
        ToastUtils.showWarningLong(R.string.network_error);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(BaseResponse response) {
        if(response.getCode()==0){
            ToastUtils.showWarningShort(response.getMessage());
            // accept(true) runs after the success toast. A throwing callback is only logged and
            // does not turn into a failure.
            try {
                callback.accept(true);
            }catch(Exception e3){
                e3.printStackTrace();
            }
        }else{
            try {
                callback.accept(false);
            }catch(Exception e3){
                e3.printStackTrace();
            }
            ToastUtils.showWarningLong(response.getMessage());
        }
    }
}
