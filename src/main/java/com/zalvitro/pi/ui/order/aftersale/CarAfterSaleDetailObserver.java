/*
 * Observer for the car after-sale detail request that maps each response onto the view model's
 * callback. Success passes the body with code 2. Server code 424 is reported as success code 3
 * with no data. Any other failure, and any stream error, is reported as failure code 2.
 */
package com.zalvitro.pi.ui.order.aftersale;

import com.zalvitro.pi.model.shopping.CarAfterSaleInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class CarAfterSaleDetailObserver implements Observer<BaseResponse<CarAfterSaleInfo>> {
    final AfterSaleViewModel viewModel;

    CarAfterSaleDetailObserver(AfterSaleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        // The listener may be unset, and the catch keeps a null callback from escaping onError.
        try {
            viewModel.responseListener.onResponseFailure(2,null);
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<CarAfterSaleInfo> module) {
        // Without a listener the response is dropped.
        if(viewModel.responseListener == null) return;
        if(module.isSuccess()){
            viewModel.responseListener.onResponseSuccess(2, module.getBody());
        }else {
            if(module.getCode() == 424){
                viewModel.responseListener.onResponseSuccess(3, null);
            }else {
                viewModel.responseListener.onResponseFailure(2,null);
            }
        }
    }
}
