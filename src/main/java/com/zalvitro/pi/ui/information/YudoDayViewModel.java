/*
 * Issues the event screen's network requests and routes each result to one ResponseCallback. Each
 * method builds a RequestBuilder request tied to this view model's lifecycle provider, calls the
 * CommunityApi service, and attaches an observer that reports back through listener with a request
 * code. Until bindListener is called, listener is null, and the observers shown drop results or
 * catch the resulting exception. Most methods catch and print exceptions thrown while building the
 * request, so a failure there produces no callback.
 */
package com.zalvitro.pi.ui.information;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CommunityApi;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class YudoDayViewModel extends BaseViewModel {

    /**
     * Package-private so the observers in this package can read it directly as viewModel.listener.
     */
    ResponseCallback listener;

    public YudoDayViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback callback) {
        this.listener = callback;
    }

    /**
     * msg becomes the observer's request code, letting the listener tell a detail reload, such as
     * the activity's GET_DETAIL, from other results.
     */
    public void getYudoDayDetailData(int msg, String eventId) {
        try {
            // 获取详情
            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getYudoDayDetailData(eventId))
                    .setObserver(new YudoDayDetailObserver(this,msg))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void votePostAddress(int msg, String orderId, String addressId) {
        // ParamMap collects the body fields, which RequestBodyUtils turns into the request body,
        // and the result arrives under msg.
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("orderId", orderId);
        params.put("addressId", addressId);

        try {
            // 提交地址
            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).votePostAddress(RequestBodyUtils.getRequestBody(params)))
                    .setObserver(new YudoDayVotePostObserver(this,msg))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests 10 items per page, and pageIndex doubles as the request code, so the listener
     * learns which page answered.
     */
    public void getYudoDayListData(String eventId, int pageIndex) {
        try {
            // 获取列表
            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getYudoDayListData(eventId, 10, pageIndex))
                    .setObserver(new YudoDayListObserver(this,pageIndex))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same page size of 10, but the service method takes pageIndex, size and eventId in
     * that order.
     */
    public void getYudoDayListDataById(String eventId, int pageIndex) {
        try {
            // 获取列表
            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getYudoDayListDataById(pageIndex, 10, eventId))
                    .setObserver(new YudoDayListByIdObserver(this,pageIndex))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a share with type 2 for this event. Unlike the other methods there is no try block,
     * so a build exception reaches the caller.
     */
    public void feedbackWechatShareResult(int msg, String eventId) {
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("sourceId", eventId);
        params.put("type", 2);

        RequestBuilder.builder()
                .setLifecycleProvider(this.getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).shareWechatResult(RequestBodyUtils.getRequestBody(params)))
                .setObserver(new ShareObserver(this,msg))
                .build();
    }

    /**
     * optType is passed to the luck-draw call unchanged, and a failed response also shows the
     * server message as a toast through YudoDayLuckDrawObserver.
     */
    public void luckDraw(int msg, long eventId, int optType) {
        try {
            // 抽奖
            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).luckDraw(eventId, optType))
                    .setObserver(new YudoDayLuckDrawObserver(this,msg))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * optType 1 signs up and 0 cancels, as chosen by the share-popup listener, and the outcome
     * goes to DayOperationObserver under msg.
     */
    public void submitOrNot(int msg, String eventId, int optType) {
        try {
            ParamMap<String, Object> params = new ParamMap<>();
            params.put("eventId", eventId);
            params.put("optType", optType);

            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).submitOrnot(RequestBodyUtils.getRequestBody(params)))
                    .setObserver(new DayOperationObserver(this,msg))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No request code is passed and the observer leaves every callback empty, so the listener is
     * never told the outcome.
     */
    public void readPrizeInfo(String eventId) {
        try {
            // 读取奖品信息
            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).readPrizeInfo(eventId))
                    .setObserver(new YudoDayPrizeInfoObserver(this))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
