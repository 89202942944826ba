/*
 * Sends the two network requests of the today feed through the community API. Each result goes to
 * the bound ResponseCallback through an observer built with this view model. The feed observer is
 * given the page number, and the topic observer is given the caller's request code. Any exception
 * while building a request is printed and otherwise dropped, so no callback follows.
 */
package com.zalvitro.pi.ui.information;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ResponseCallback;
import unnamed.CommunityApi;
import unnamed.RetrofitClient;
import unnamed.RequestBuilder;

public class NowViewModel extends BaseViewModel {

    /**
     * Set by bindListener. The observers report results through it.
     */
    ResponseCallback listener;

    public NowViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public void getNowData(int type, int pageNum) {
        try {
            CommunityApi api = RetrofitClient.getInstance().create(CommunityApi.class);
            // Asks for 10 posts per page of the given type and page number.
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(api.getNow(type, 10, pageNum))
                    .setObserver(new NowDynamicObserver(this, pageNum)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getNowTopic(int requestCode) {
        try {
            CommunityApi api = RetrofitClient.getInstance().create(CommunityApi.class);
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(api.getNowTopic())
                    .setObserver(new NowTopicObserver(this, requestCode)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
