/*
 * Relays a city-list response to the view model's listener under the request code it was built
 * with. A response with code 0 becomes onResponseSuccess with the body (the PageData the activity
 * reshapes). Any other code becomes onResponseFailure with the body, and a transport error becomes
 * onResponseFailure with null. Nothing is delivered while the view model has no listener bound.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.pi.views.addressselector.CityList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class CityListObserver implements Observer<BaseResponse<PageData<CityList>>> {
    final BuyCarApplicantInfoViewModel viewModel;
    final int requestCode;

    CityListObserver(BuyCarApplicantInfoViewModel viewModel,int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Errors carry no body, so the failure callback gets null rather than a message.
        if(viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestCode,null);

        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(BaseResponse<PageData<CityList>> response) {
        if(viewModel.listener != null){
            // Only code 0 counts as success; the body is passed through either way, unlike
            // onError.
            if(response.getCode() == 0){
                viewModel.listener.onResponseSuccess(requestCode,response.getBody());
            }else{
                viewModel.listener.onResponseFailure(requestCode,response.getBody());
            }
        }
    }

}
