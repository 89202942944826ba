/*
 * Delivers a paged price-and-deal response to the order view model's listener under the request
 * type chosen by the caller. Code 0 is success and passes the page body. Any other code is a
 * failure that still passes the body, with no toast. Errors are printed and reported as failure
 * with null. While the listener is null, results are dropped.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.pi.model.buycar.PriceAndDeal;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class PriceDealObserver implements Observer<BaseResponse<PageData<PriceAndDeal>>> {
    final BuyCarOrderViewModel viewModel;
    final int requestType;
    PriceDealObserver(BuyCarOrderViewModel viewModel,int requestType){
        this.viewModel=viewModel;
        this.requestType=requestType;
    }
    @Override
    public void onSubscribe( Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<PageData<PriceAndDeal>> response) {

        if (viewModel.listener != null) {
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestType, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestType, response.getBody());
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestType, null);
        }
    }

    @Override
    public void onComplete() {

    }

}
