/*
 * Keeps the callback the activity registers and requests the finance car list. getCarList builds a
 * request for reqFinanceCarList(0, 0) tied to this view model's lifecycle provider, with a
 * FinanceBuyCarObserver given this view model. An exception thrown while building the request is
 * printed and swallowed.
 */
package com.zalvitro.pi.ui.buycar;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BuyCarApi;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class FinanceBuyCarViewModel extends BaseViewModel {
    ResponseCallback listener;

    public FinanceBuyCarViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public void getCarList(){
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).reqFinanceCarList(0, 0))
                    .setObserver(new FinanceBuyCarObserver(this))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
