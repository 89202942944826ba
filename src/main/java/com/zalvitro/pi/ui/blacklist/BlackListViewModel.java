/*
 * Holds the blacklist screen's paging state and sends its two requests. loadBlackUsers fetches
 * pageSize rows for the current page and hands the reply to an observer, which posts it to
 * blackUsersResult and sets hasMore. deleteBlackUser sends one user id and reports the outcome
 * through the caller's callback. Callers must call setPage before loadBlackUsers, because page is
 * read when the request is built.
 */
package com.zalvitro.pi.ui.blacklist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalvitro.pi.model.blacklist.BlackUsers;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiService2;
import unnamed.RequestBuilder;
import unnamed.ResultCallback3;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;

public class BlackListViewModel extends BaseViewModel {

    /**
     * The result observer sets hasMore by comparing the row count with 10, so this value and that
     * number must stay equal.
     */
    private final int pageSize = 10;
    private int page = 1;

    boolean hasMore = true;
    MutableLiveData<BlackUsers> blackUsersResult = new MutableLiveData<>();

    public BlackListViewModel(@NonNull Application application) {
        super(application);
    }

    void loadBlackUsers() {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getBlackUserList(pageSize, page))
                .setObserver(new BlackUsersObserver(this))
                .build();
    }

    public void deleteBlackUser(long blackUserId, ResultCallback3<Boolean> callback) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).deleteBlackUser(blackUserId))
                .setObserver(new BlackDeleteObserver(this, callback))
                .build();
    }

    public MutableLiveData<BlackUsers> getBlackUsersResult() {
        return blackUsersResult;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
