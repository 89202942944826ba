/*
 * Sends paged article-list requests for the essence screens and holds the response listener those
 * screens bind. Callers call bindListener before getEssenceList. Each request is tied to the view
 * model's lifecycle provider and observed by an EssenceInfoObserver, which is given this view
 * model and the page number.
 */
package com.zalvitro.pi.ui.information;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CommunityApi;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class EssenceViewModel extends BaseViewModel {

    ResponseCallback listener;

    public EssenceViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public void getEssenceList(int type, int pageNum) {
        try {
            // page size is 8
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getArticleList(type, 8, pageNum))
                    .setObserver(new EssenceInfoObserver(this, pageNum))
                    .build();
        } catch (Exception e) {
            // A failure while building the request is only printed, so the caller gets no response
            // callback for it.
            e.printStackTrace();
        }
    }
}
