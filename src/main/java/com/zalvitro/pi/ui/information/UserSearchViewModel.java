/*
 * Builds the two user list requests for UserSearchActivity: the current user's follows and a
 * keyword search. Each request is bound to the lifecycle provider and given an observer that holds
 * this view model and the page number. listener is the activity callback set through bindListener.
 */
package com.zalvitro.pi.ui.information;

import android.annotation.SuppressLint;
import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CommunityApi;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class UserSearchViewModel extends BaseViewModel {

    /**
     * Set by bindListener. It stays null until the activity binds itself in initData.
     */
    ResponseCallback listener;

    public UserSearchViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback callback){
        listener=callback;
    }

    //获取关注
    public void getUserFollowList(final int pageNum, String userId) {
        // Any exception thrown while building the follow request is caught and only printed, so
        // the screen gets no callback in that case.
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance()
                            .create(CommunityApi.class)
                            .getFollowList(pageNum,50, userId,"follow"))
                    .setObserver(new UserSearchListObserver(this,pageNum))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("CheckResult")
    public void getUserSearchList(final int pageNum, String keywords){
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).
                        getUserSearchList(10,pageNum,keywords))
                .setObserver(new UserSearchObserver(this,pageNum))
                .build();
    }
}
