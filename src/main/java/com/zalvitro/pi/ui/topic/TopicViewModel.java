/*
 * Issues the topic network requests through RequestBuilder, tied to the view model's lifecycle
 * provider, and hands each reply to an observer class in this package. List and detail replies go
 * to the bound ResponseCallback, and share feedback goes out through the shareResult LiveData. The
 * list observers use the listener without a null check, so bindListener must run before any list
 * request.
 */
package com.zalvitro.pi.ui.topic;

import android.annotation.SuppressLint;
import android.app.Application;

import com.zalvitro.pi.model.rank.ShareResponse;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CommunityApi;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;

public class TopicViewModel extends BaseViewModel {

    /**
     * Set only by bindListener; the detail observer checks it for null, but the list observers do
     * not.
     */
    ResponseCallback listener;
    /**
     * Holds the last share-feedback body, or null after an error.
     */
    MutableLiveData<ShareResponse> shareResult = new MutableLiveData<>();

    public TopicViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    public void latestTopics(int pageNum, String keyword) {
        // Page size is fixed at 10. pageNum goes to the observer so each reply says which page it answers.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance()
                        .create(CommunityApi.class)
                        .latestTopics(
                                10,
                                pageNum,
                                keyword))
                .setObserver(new TopicLatestObserver(this, pageNum))
                .build();
    }


    @SuppressLint("CheckResult")
    public void getTopicSearchList(int pageNum, String keyword) {
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance()
                        .create(CommunityApi.class)
                        .getTopicSearchList(
                                10,
                                pageNum,
                                keyword
                        ))
                .setObserver(new TopicSearchObserver(this, pageNum))
                .build();
    }

    // 获取话题详情
    public void getTopicDetail(long id, int type, int page) {
        // Here the page size comes last, after id, type and page, and page is also what
        // TopicDetailObserver reports back on success.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getTopicDetail(
                        id,
                        type,
                        page,
                        10))
                .setObserver(new TopicDetailObserver(this, page))
                .build();

    }

    /**
     * Sends sourceId with type fixed at 3 as a request body built from the ParamMap; the reply
     * reaches shareResult through ShareResultObserver.
     */
    public void feedbackWechatShareResult(String sourceId) {
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("sourceId", sourceId);
        params.put("type", 3);

        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance()
                        .create(CommunityApi.class)
                        .shareWechatResult(RequestBodyUtils.getRequestBody(params)))
                .setObserver(new ShareResultObserver(this))
                .build();
    }

    public MutableLiveData<ShareResponse> getShareResult() {
        return shareResult;
    }
}
