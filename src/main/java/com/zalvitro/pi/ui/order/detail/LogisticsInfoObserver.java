/*
 * Receives the logistics-info response and reports it to the view model's listener under request
 * code 6. A successful body is parsed from JSON into LogisticsInfo and its traces are reversed
 * before it is passed on. An unsuccessful response or a stream error reports failure with the same
 * code.
 */
package com.zalvitro.pi.ui.order.detail;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalvitro.pi.model.shopping.order.LogisticsInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;

import me.goldze.mvvmhabit.http.BaseResponse;

class LogisticsInfoObserver implements Observer<BaseResponse<String>> {

    final OrderDetailViewModel viewModel;

    LogisticsInfoObserver(OrderDetailViewModel model) {
        viewModel = model;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(BaseResponse<String> response) {
        if (response.isSuccess()) {
            LogisticsInfo info = null;
            // A success with an empty body is reported as success with null info.
            if (!TextUtils.isEmpty(response.getBody())) {
                Gson gson = new Gson();
                info = gson.fromJson(response.getBody(), LogisticsInfo.class);
                Collections.reverse(info.traces);
            }
            viewModel.listener.onResponseSuccess(6, info);
        } else {
            viewModel.listener.onResponseFailure(6, null);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // An exception thrown by the failure callback is printed, not rethrown.
        try {
            viewModel.listener.onResponseFailure(6, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

}
