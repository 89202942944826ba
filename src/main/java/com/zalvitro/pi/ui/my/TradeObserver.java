/*
 * Appends each successful page of trade records to the view model's tradeList. Responses with a
 * non-zero code and stream errors leave the list untouched.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.pi.model.my.TradeBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class TradeObserver implements Observer<BaseResponse<PageData<TradeBean>>> {

    final MyInfoViewModel viewModel;

    TradeObserver(MyInfoViewModel ml) {
        viewModel = ml;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PageData<TradeBean>> response) {
        if (response.getCode() == 0) {
            // addAll accumulates across pages, so callers wanting a fresh list must clear
            // tradeList first.
            viewModel.tradeList.addAll(response.getBody().getList());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
