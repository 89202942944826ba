/*
 * Relays a paged topic-list response from a NowViewModel request to its listener. Code 0 calls
 * onResponseSuccess and any other code calls onResponseFailure, each with the page body and the
 * stored request code. Nothing is delivered when no listener is bound.
 */
package com.zalvitro.pi.ui.information;

import com.zalvitro.pi.model.topic.TopicListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class NowTopicObserver implements Observer<BaseResponse<PageData<TopicListBean>>> {
    final NowViewModel viewModel;
    final int requestCode;

    NowTopicObserver(NowViewModel _vm, int _req) {
        viewModel = _vm;
        requestCode = _req;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<PageData<TopicListBean>> result) {

        if (viewModel.listener != null) {
            if (result.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, result.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, result.getBody());
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Transport errors are reported under the fixed code 0 with a null body, and a null
            // listener throws here, which the catch prints.
            viewModel.listener.onResponseFailure(0, null);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }
}
