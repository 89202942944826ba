/*
 * Forwards each response of the plain weather query to the view model's bound ResponseCallback,
 * tagged with the request tag given at construction. A body code of 0 goes to onResponseSuccess,
 * and any other code goes to onResponseFailure. Stream errors are only printed and never reach the
 * callback.
 */
package com.zalvitro.pi.ui.weather;

import androidx.annotation.NonNull;

import com.zalvitro.pi.model.weather.GetWeatherResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class CurrentWeatherResponseObserver implements Observer<BaseResponse<GetWeatherResponse>> {
    CurrentWeatherResponseObserver(WeatherDetailViewModel mViewModel, int tag){
        this.viewModel = mViewModel;
        this.requestTag = tag;
    }

    final WeatherDetailViewModel viewModel;
    final int requestTag;

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull BaseResponse<GetWeatherResponse> response) {
        // With no callback bound yet, the response is dropped.
        if (viewModel.responseListener != null) {
            if (response.getCode() == 0) {
                viewModel.responseListener.onResponseSuccess(requestTag, response.getBody());
            }
            else {
                viewModel.responseListener.onResponseFailure(requestTag, response.getBody());
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
