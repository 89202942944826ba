/*
 * Relays the list page fetched by getYudoDayListData to the view model's listener, tagged with the
 * page index used as the request code. Code 0 calls onResponseSuccess and any other code calls
 * onResponseFailure, each with the response body. With no listener bound, the response is ignored.
 */
package com.zalvitro.pi.ui.information;

import com.zalvitro.pi.model.yudoday.YudoDayListData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class YudoDayListObserver implements Observer<BaseResponse<YudoDayListData>> {
    final YudoDayViewModel viewModel;
    final int requestCode;

    YudoDayListObserver(YudoDayViewModel _vm, int _req) {
        viewModel = _vm;
        requestCode = _req;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<YudoDayListData> ret) {
        if (viewModel.listener != null) {
            if (ret.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, ret.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, ret.getBody());
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            // A transport error reaches the listener as code 0 with a null body, and the catch
            // absorbs the exception thrown when no listener is set.
            viewModel.listener.onResponseFailure(0, null);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }
}
