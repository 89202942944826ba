/*
 * Sends the address network calls for the address screens and passes their results back through
 * two listeners set by the screen. Each request builds a PointApi or ApiService2 call from
 * RetrofitClient and ties it to the view model's lifecycle provider. It also attaches an observer
 * that gets this view model plus the caller's tag or page number, so the observer can reach
 * refreshListener and responseListener. bindRefreshListener and bindResponseListener need to run
 * before any request so that results have a receiver. An exception while building a request is
 * only printed, so no listener is called for it.
 */
package com.zalvitro.pi.ui.account.address;

import android.app.Application;

import com.zalvitro.pi.model.address.AddAddressBody;
import com.zalvitro.pi.model.address.EditAddressBody;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiService2;
import unnamed.ParamMap;
import unnamed.PointApi;
import unnamed.RefreshListener;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class AddressViewModel extends BaseViewModel {
    /**
     * Package-private so the observers in this package can call back into the screen; it stays
     * null until bindRefreshListener runs.
     */
    RefreshListener refreshListener;
    ResponseCallback responseListener;

    public AddressViewModel(Application application) {
        super(application);
    }

    public void bindRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void bindResponseListener(ResponseCallback listener) {
        this.responseListener = listener;
    }

    /**
     * select address
     *
     * @param pageSize /
     * @param pageNum  /
     */
    public void requestAddressList(int pageSize, int pageNum) {
        try {
            // The page number goes both into the request and into AddressListObserver, together
            // with this view model, whose listeners the observer reaches.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class)
                            .requestAddressList(pageSize, pageNum))
                    .setObserver(new AddressListObserver(this, pageNum))
                    .build();
        } catch (Exception exception) {
            // A failure while building the request is only logged and no listener is told, so a
            // screen waiting on the list keeps its current state.
            exception.printStackTrace();
        }
    }

    /**
     * Add address
     *
     * @param tag request for distinguishing
     * @param in  addAddressBody
     */
    public void requestAddAddress(int tag, AddAddressBody in) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class)
                            .requestAddAddress(in))
                    .setObserver(new SimpleAddressObserver(this, tag))
                    .build();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * edit address
     *
     * @param tag request for distinguishing
     * @param in  editAddressBody
     */
    public void requestEditAddress(int tag, EditAddressBody in) {
        try {
            // EditAddressObserver also receives the submitted body, not just the tag.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class)
                            .requestEditAddress(in))
                    .setObserver(new EditAddressObserver(this, tag, in))
                    .build();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * address detail
     *
     * @param tag       request for distinguishing
     * @param addressId addressId
     */
    public void requestAddressDetail(int tag, int addressId) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class)
                            .requestAddressDetail(addressId))
                    .setObserver(new AddressDetailObserver(this, tag))
                    .build();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * delete address
     *
     * @param tag       request for distinguishing
     * @param addressId addressId
     */
    public void requestDeleteAddress(int tag, int addressId) {
        try {
            // DeleteAddressObserver also receives the address ID, not just the tag.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class)
                            .requestDeleteAddress(addressId))
                    .setObserver(new DeleteAddressObserver(this, tag, addressId))
                    .build();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void commitGiftOrderAddress(int tag, int addressId, String orderID) {
        try {
            // The address and order IDs go under the keys addressId and orderId. RequestBodyUtils
            // turns them into a request body for the ApiService2 call, which this method uses
            // instead of PointApi.
            ParamMap<String, Object> paramMap = new ParamMap<>();
            paramMap.put("addressId", addressId);
            paramMap.put("orderId", orderID);

            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class)
                            .commitGiftOrderAddress(
                                    RequestBodyUtils.getRequestBody(paramMap))).setObserver(new AddressResponseObserver(this, tag))
                    .build();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
