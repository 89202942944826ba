/*
 * Issues the buy-car network requests. Each public method builds a BuyCarApi call through
 * RequestBuilder, ties it to the view model's lifecycle provider, and gives it an observer that
 * reports the reply to listener. bindListener must run before a reply arrives, because the
 * observers skip the callback while listener is null. Exceptions thrown while building a request
 * are printed and dropped, so the caller gets no callback for them; getCarLoanPlan builds its
 * request without such a guard.
 */
package com.zalvitro.pi.ui.buycar;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BuyCarApi;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class BuyCarViewModel extends BaseViewModel {

    /**
     * Single receiver for every reply. It is package-private so the observers in this package can
     * read it, and each bindListener call replaces the previous one.
     */
    ResponseCallback listener;

    public BuyCarViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback callback) {
        this.listener = callback;
    }

    /**
     * CarLoanPlanObserver dismisses the dialog and reports this reply with request type 0,
     * whatever the caller expects.
     */
    public void getCarLoanPlan(long styleId) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).getCarLoanPlan(styleId))
                .setObserver(new CarLoanPlanObserver(this))
                .build();
    }

    public void getCarTypeList(int requestType) {
        try {
            // The page size is fixed at 10. requestType goes both to the API and to the observer,
            // so the reply comes back tagged with the same type.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).reqCarTypeList(requestType, 10))
                    .setObserver(new CarTypeObserver(this, requestType))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getCarVersionList(long typeId) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).reqCarVersionList(typeId))
                    .setObserver(new CarVersionObserver(this))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getLoanPlan(int requestType, long seriesId, long styleId) {
        try {
            // reqFinanceCarList takes int ids, so seriesId and styleId are cast and must fit in an
            // int to pass unchanged. requestType is only echoed back through FinanceListObserver.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).reqFinanceCarList((int) seriesId, (int) styleId))
                    .setObserver(new FinanceListObserver(this, requestType))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getCarLook(long carId, int type) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).getCarLook(carId, type))
                    .setObserver(new BuyCarLookObserver(this))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMasterRight() {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).getMasterRight())
                    .setObserver(new BuyCarRightObserver(this))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
