/*
 * Issues the booking-related network requests for the maintenance screens. Each method builds a
 * request through RequestBuilder with this view model's lifecycle provider and a CarApi call. It
 * hands the result to an observer class constructed with this view model. A screen that wants
 * results registers itself first with bindListener. Exceptions thrown while building a request are
 * printed and swallowed, so the caller then receives no callback.
 */
package com.zalvitro.pi.ui.maintenance;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CarApi;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class MaintenanceViewModel extends BaseViewModel {

    /**
     * Package-private, so observer classes in this package can reach the bound callback; null
     * until bindListener is called.
     */
    ResponseCallback listener;

    public MaintenanceViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener){
        this.listener = listener;
    }

    /**
     * The status is sent as a string, the page size is fixed at 10, and pageNum is also handed to
     * the observer.
     */
    public void getMaintenanceInfoList(int status,int pageNum){
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CarApi.class).getMaintenanceInfoList(String.valueOf(status),pageNum,10))
                    .setObserver(new MaintenanceInfoObserver(this,pageNum))
                    .build();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void getCarList(){
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CarApi.class).getCarList())
                    .setObserver(new UserCarInfoObserver(this))
                    .build();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * type is not sent to the server; it goes only to MaintenanceDetailObserver along with this
     * view model.
     */
    public void getMaintenanceDetail(int type,int bookingId){
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CarApi.class).getMaintenanceDetail(bookingId))
                    .setObserver(new MaintenanceDetailObserver(this,type))
                    .build();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a rating: a map with keys id, evaluate and evaluateContent becomes the request body,
     * and type goes to GenericResponseObserver.
     */
    public void addMaintenance(int type,int id,String score,String text){
        try {
            ParamMap<String,Object> paramMap = new ParamMap<>();
            paramMap.put("id",id);
            paramMap.put("evaluate",score);
            paramMap.put("evaluateContent",text);
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CarApi.class).evaluate(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new GenericResponseObserver(this,type))
                    .build();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
