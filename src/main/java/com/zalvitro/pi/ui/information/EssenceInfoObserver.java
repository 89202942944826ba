/*
 * Receives the result stream of one essence-info request and passes the outcome to the view
 * model's listener, tagged with the request type fixed at construction. A response code of 0
 * counts as success, and any other code goes to the failure callback with the body.
 */
package com.zalvitro.pi.ui.information;

import androidx.annotation.NonNull;

import com.zalvitro.pi.model.essence.EssenceInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class EssenceInfoObserver implements Observer<BaseResponse<EssenceInfo>> {

    final EssenceViewModel viewModel;

    final int requestType;

    EssenceInfoObserver(EssenceViewModel viewModel, int requestType) {
        this.viewModel = viewModel;
        this.requestType = requestType;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull BaseResponse<EssenceInfo> baseResponse) {
        // If no listener is bound, the response is dropped.
        if (viewModel.listener != null) {
            if (baseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestType, baseResponse.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestType, baseResponse.getBody());
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        try {
            // A stream error is reported with request type 0 and no data, not with requestType.
            // The catch swallows the NullPointerException thrown when no listener is bound.
            viewModel.listener.onResponseFailure(0, null);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
