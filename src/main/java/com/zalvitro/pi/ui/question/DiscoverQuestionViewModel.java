/*
 * Issues the question-list network requests and hands each reply to the bound RefreshListener.
 * Each method builds a CommunityApi call through RetrofitClient and ties it to the lifecycle
 * provider. It then attaches an observer that holds the requested page number, which decides
 * between the refresh and load-more callbacks. bindListener must run before any reply arrives,
 * because the observers read listener directly.
 */
package com.zalvitro.pi.ui.question;

import android.annotation.SuppressLint;
import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CommunityApi;
import unnamed.RefreshListener;
import unnamed.RetrofitClient;
import unnamed.RequestBuilder;

public class DiscoverQuestionViewModel extends BaseViewModel {
    
    /**
     * Set by bindListener and read by the observers on every reply.
     */
    RefreshListener listener;
    
    public DiscoverQuestionViewModel(Application application) {
        super(application);
    }
    
    public void bindListener(RefreshListener listener) {
        this.listener = listener;
    }
    
    @SuppressLint("CheckResult")
    public void getMyQuestionList(int pageNum) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getMyQuestionList(pageNum, 10, 2))
                .setObserver(new MyQuestionListObserver(this, pageNum))
                .build();
    }
    
    @SuppressLint("CheckResult")
    public void getQuestionList(int pageNum, int pageSize, int type) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).reqQuestionList(pageNum, pageSize, type))
                .setObserver(new QuestionListObserver(this, pageNum))
                .build();
    }
    
    @SuppressLint("CheckResult")
    public void getMyQuestionList(int pageNum, String keyword) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getMyQuestionList(pageNum, 10, 2, keyword))
                .setObserver(new DiscoverQuestionObserver(this, pageNum))
                .build();
    }
}
