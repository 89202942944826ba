/*
 * Holds the paging state for the shop list and sends each request with it. loadShops reads page
 * when called, so callers set the page first. hasMore and reserveShopsResult are written by
 * ReserveShopObserver, and hasMore starts true before any response.
 */
package com.zalvitro.pi.ui.maintenance.maintenanceshop;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalvitro.pi.model.reservation.ReserveShops;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CarApi;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;
import unnamed.RequestBuilder;

public class ReserveShopViewModel extends BaseViewModel {
    private int page = 1;
    /**
     * Must match the threshold of 10 in ReserveShopObserver that decides hasMore.
     */
    private final int pageSize = 10;
    boolean hasMore = true;
    MutableLiveData<ReserveShops> reserveShopsResult = new MutableLiveData<>();

    public ReserveShopViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean hasMore() {
        return hasMore;
    }

    public int getPage() {
        return page;
    }

    public MutableLiveData<ReserveShops> getReserveShopsResult() {
        return reserveShopsResult;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Each call sends one request with the current page and a page size of 10; results go to a new
     * ReserveShopObserver rather than back to the caller.
     */
    void loadShops(String city, String type) {
        RequestBuilder
                .builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance()
                        .create(CarApi.class).getStoreList(page, pageSize, city, type)
                )
                .setObserver(new ReserveShopObserver(this))
                .build();
    }

}
