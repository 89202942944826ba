/*
 * View model behind both gift screens. It issues four requests through RequestBuilder and
 * PointApi: a pool's gift list, a random draw, an order's delivery progress and an address sync.
 * Each request is tied to the lifecycle provider, and its observer receives this view model
 * together with the caller's tag. The screens call bindResponseListener before requesting and use
 * the tag to tell which response arrived.
 */
package com.zalvitro.pi.ui.giftbox;

import android.app.Application;
import android.util.Log;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.RequestBuilder;
import unnamed.ParamMap;
import unnamed.PointApi;
import unnamed.RefreshListener;
import unnamed.RequestBodyUtils;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class GiftViewModel extends BaseViewModel {

    /**
     * Set by bindResponseListener; the last screen to bind replaces any earlier one.
     */
    ResponseCallback responseListener;

    private RefreshListener refreshListener;

    public GiftViewModel(Application application) {
        super(application);
    }

    public void bindRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void bindResponseListener(ResponseCallback listener) {
        responseListener = listener;
    }

    public void getGiftOrderProgress(String orderId, int tag) {
        try {
            // An exception while building the request is caught and only printed, so the caller
            // gets no sign of it.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).getGiftOrderProgress(orderId))
                    .setObserver(new GiftProgressObserver(this, tag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getRandomGift(int pool, int tag) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).getRandomGift(pool))
                    .setObserver(new GiftResponseObserver(this, tag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSignGifts(int pool, int tag) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).getSignGifts(pool))
                    .setObserver(new GiftListObserver(this, tag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void syncGiftOrderAddress(int addressId, String orderId, int tag) {
        Log.d("GiftViewModel", "syncGiftOrderAddress addressId=" + addressId + " orderId=" + orderId);
        try {
            // Unlike the other calls, which pass one value, this one sends a request body built
            // from addressId and orderId.
            ParamMap<String, Object> map = new ParamMap<>();
            map.put("addressId", addressId);
            map.put("orderId", orderId);
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).syncGiftOrderAddress(RequestBodyUtils.getRequestBody(map)))
                    .setObserver(new GenericResponseObserver(this, tag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
