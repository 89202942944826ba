/*
 * Sends the car screen's remote-control, status, store, banner, charging and SMS requests to
 * Retrofit services obtained from RetrofitClient. Each request method first fills a request body,
 * either a typed body object or a ParamMap turned into a request body. It then either gives the
 * observable and an observer built from this view model and the caller's position to
 * RequestBuilder, or composes lifecycle binding, scheduling and an exception transformer itself
 * and subscribes inline. The inline subscriptions read the shared callback and LiveData fields at
 * the moment a response arrives. updateStatus makes no request; it turns a vehicle status into a
 * list of icon ids.
 */
package com.zalvitro.pi.ui.pi;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.zalvitro.pi.model.community.BannerResponse;
import com.zalvitro.pi.model.event.GestureEvent;
import com.zalvitro.pi.model.personalcenter.VehicleListEntity;
import com.zalvitro.pi.model.reservation.ReserveShops;
import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.model.vehicle.CarAirConditionRequest;
import com.zalvitro.pi.model.vehicle.PowerInfoBody;
import com.zalvitro.pi.model.vehicle.VehicleResponse;
import com.zalvitro.pi.model.vehicle.body.VehicleContorlBody;
import com.zalvitro.pi.model.vehicle.body.VehicleCtrpwdBody;
import com.zalvitro.pi.model.vehicle.body.VehicleDoorBody;
import com.zalvitro.pi.model.vehicle.body.VehicleInfoBody;
import com.zalvitro.pi.utils.LoginInputUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import unnamed.BuyCarApi;
import unnamed.ResponseCallback;
import unnamed.CommunityApi;
import unnamed.RemoteControlListener;
import unnamed.CarApi;
import unnamed.ApiService2;
import androidx.lifecycle.MutableLiveData;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

/**
 * Requests for the car screen. Results come back by three routes: the ResponseCallback from
 * bindListener, keyed by the caller's position; the RemoteControlListener, used only by
 * reqRemoteControl; and MutableLiveData fields. The directly subscribed methods call listener
 * without a null check, so bindListener must run before them.
 */
public class CarViewModel extends BaseViewModel {
    /**
     * Set by bindRemoteListener and read by both branches of reqRemoteControl, so it must be bound
     * before that method is called.
     */
    private RemoteControlListener remoteControlListener;
    /**
     * Read by reqPowerInfo, requestAddress, requestVehicleStatus and every control request that
     * subscribes inline. Each call passes back the position given to the request method, so one
     * callback can tell apart several requests in flight.
     */
    ResponseCallback listener;
    //海报
    MutableLiveData<List<BannerResponse.BannerData>> appBanner = new MutableLiveData<>();
    /**
     * No method in this class sets it; getReserveShopsResult exposes it, and searchStores passes
     * this view model to its observer.
     */
    MutableLiveData<ReserveShops> reserveShopsList = new MutableLiveData<>();
    /**
     * Likewise not set here; getReserveAllShopsResult exposes it, and loadAllStores passes this
     * view model to its observer.
     */
    MutableLiveData<ReserveShops> mReserveAllShopsList = new MutableLiveData<>();

    public CarViewModel(Application application) {
        super(application);

    }

    /**
     * The lambdas read this field when a response arrives, not when the request starts, so
     * rebinding it redirects answers that are still in flight.
     */
    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }
    public void bindRemoteListener(RemoteControlListener remoteControlListener) {
        this.remoteControlListener = remoteControlListener;
    }

    public MutableLiveData<List<BannerResponse.BannerData>> getAppBanner() {
        return appBanner;
    }

    /**
     * 汽车贷款计划
     */
    public void getCarLoanPlan(int position, long loanPlanId) {
        // loanPlanId is sent unchanged; the observer receives this view model and position.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(
                        RetrofitClient.getInstance().create(BuyCarApi.class)
                                .getCarLoanPlan(loanPlanId))
                .setObserver(new CarLoanPlanObserver(this, position))
                .build();
    }

    public MutableLiveData<ReserveShops> getReserveAllShopsResult() {
        return mReserveAllShopsList;
    }

    public MutableLiveData<ReserveShops> getReserveShopsResult() {
        return reserveShopsList;
    }

    void loadAllStores() {
        // Asks for page 1 with up to 1000 stores and an empty keyword. searchStores uses the same
        // endpoint with a page size of 10 and its keyword, and both send the trailing "3" as is.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(
                        RetrofitClient.getInstance().create(CarApi.class)
                                .getStoreList(1, 1000, "", "3"))
                .setObserver(new ReserveAllShopsObserver(this))
                .build();
    }

    void searchStores(String keyword) {
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(
                        RetrofitClient.getInstance().create(CarApi.class)
                                .getStoreList(1, 10, keyword, "3"))
                .setObserver(new ReserveShopsObserver(this))
                .build();
    }

    public void getUserStatus(int position) {
        try {
            // An exception thrown while the request is built is printed and swallowed, so in that
            // case no callback ever fires for position.
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService.class)
                            .getUserStatus())
                    .setObserver(new GestureStatusObserver(this, position))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void loadAppBanner() {
        // Results go to appBanner rather than to listener, so this works without bindListener.
        // Like reqPowerInfo and requestVehicleStatus, it uses the no-toast exception transformer,
        // unlike the control requests.
        RetrofitClient.getInstance().create(CommunityApi.class)
                .getAppBanner(1)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformerWithNoShowToast())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    // The message is logged before the code check, so it is logged for every
                    // response, whatever its code.
                    Log.e("Timor", response.getMessage());
                    if (response.getCode() == 0) {
                        // Only code 0 counts as success; the banner list is published as received.
                        appBanner.setValue(response.getBody().getBannerData());
                    } else {
                        // Both a non-zero code and the error path publish null, so observers of
                        // appBanner must treat null as meaning no banners.
                        appBanner.setValue(null);
                    }
                }, throwable -> {
                    try {
                        appBanner.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * 获取充电开始
     */
    public void reqCharge(int position, String startTime, String time) {
        try {
            // startTime and time are sent in the map and are also handed to the observer, together
            // with position.
            ParamMap<String, Object> paramMap = new ParamMap<>();
            paramMap.put("startTime", startTime);
            paramMap.put("time", time);
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class)
                            .reqCharge(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new ChargeStartObserver(this, startTime, time, position))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     /** 获取我的 订单列表
     * */

    @SuppressLint("CheckResult")
    public void reqMyCarOrderList(int position) {
        // Always fetches page 1 with 10 orders; there is no paging parameter.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class)
                        .reqMyCarOrderList(1,10))
                .setObserver(new CarOrderDetailObserver(this, position))
                .build();
    }

    /**
     * 获取电量信息
     */
    @SuppressLint("CheckResult")
    public void reqPowerInfo(int position, String reqType) {
        // Only reqType is set on the body.
        PowerInfoBody powerInfoBody =new PowerInfoBody();
        powerInfoBody.setReqType(reqType);
        RetrofitClient.getInstance().create(ApiService.class).reqPowerInfo(powerInfoBody)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformerWithNoShowToast())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    // Codes 0 and 9 both count as success here. Unlike requestVehicleStatus, the
                    // body is passed on without recording which of the two codes arrived.
                    if (response.getCode() == 9 ||response.getCode() == 0) {
                        listener.onResponseSuccess(position, response.getBody());
                    } else {
                        listener.onResponseFailure(position, response.getMessage());
                    }
                }, throwable -> {
                    try {
                        // On error the callback gets a null message. The try keeps an exception
                        // thrown by the callback from stopping the stack trace from printing.
                        listener.onResponseFailure(position, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                });
    }

    @SuppressLint("CheckResult")
    public void reqRemoteControl(int position ) {
        // Unlike the other control requests, the password comes from UserSession rather than from
        // a parameter. It is written back only when the server answers with code 0.
        String ctrPassword = UserSession.getRemoteControl();
        VehicleCtrpwdBody body = new VehicleCtrpwdBody();
        body.setCtrPassword(ctrPassword);
        RetrofitClient.getInstance().create(ApiService.class).requestRemoteControl(body)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    Log.e("Timor", response.getMessage());

                    if (response.getCode() == 0) {
                        // On code 0 the password is stored again and the body's time is stored as
                        // the use code. The same time also travels in the event.
                        UserSession.saveRemoteControl(ctrPassword);
                        UserSession.saveUseCode(response.getBody().getTime());
                        remoteControlListener.onResponse(new GestureEvent(response.getCode(), response.getBody().getTime(),position, ctrPassword));
                    }else{
                        // A non-zero code still produces an event, with an empty time, so the
                        // listener has to check the code it carries.
                        remoteControlListener.onResponse(new GestureEvent(response.getCode(), "",position, ctrPassword));
                    }
                }, throwable -> {
                    // An error only prints the stack trace; remoteControlListener gets no event in
                    // that case.
                    throwable.printStackTrace();
                });
    }

    @SuppressLint("CheckResult")
    public void requestAddress(int position, String lat, String lon) {
        // lat and lon are sent as given, with no parsing or range check.
        VehicleInfoBody vehicleInfoBody = new VehicleInfoBody();
        vehicleInfoBody.setLat(lat);
        vehicleInfoBody.setLng(lon);
        RetrofitClient.getInstance().create(ApiService.class).reqAddressInfo(vehicleInfoBody)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {

                    Log.e("Timor", response.getMessage());
                    // Only code 0 is success; the body reaches listener unchanged, and any other
                    // code reports the server message.
                    if (response.getCode() == 0 ) {
                        listener.onResponseSuccess(position, response.getBody());
                    }else{
                        listener.onResponseFailure(position, response.getMessage());
                    }
                }, throwable -> {
                    try {
                        listener.onResponseFailure(position, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();

                });
    }

    /**
     * 防盗控制
     */
    @SuppressLint("CheckResult")
    public void requestBurglarAlarmCondition(int position, String switchs, String duration, String ctrPassword) {
        // The same body type is used by the lamp and flash requests, and each fills only the
        // fields it sends. Here those are password, switchs and duration.
        VehicleContorlBody vehicleContorlBody = new VehicleContorlBody();
        vehicleContorlBody.setCtrPassword(ctrPassword);
        vehicleContorlBody.setSwitchs(switchs);
        vehicleContorlBody.setDuration(duration);
        RetrofitClient.getInstance().create(ApiService.class).reqBurglarAlarm( vehicleContorlBody )
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    // The message is logged before the code is checked, as in requestAddress.
                    Log.e("Timor", response.getMessage());
                    if (response.getCode() == 0 ) {
                        listener.onResponseSuccess(position, response.getBody());
                    }else{
                        listener.onResponseFailure(position, response.getMessage());
                    }
                }, throwable -> {
                    try {
                        listener.onResponseFailure(position, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();

                });
    }

    /**
     * 空调控制
     */
    @SuppressLint("CheckResult")
    public void requestCarAirCondition(int position, String switchs, String airDirection,  String temperaGrade, String airGrade,
                                       String continueTime, String wsDefog, String awHeat, String ctrlModel, String ctrPassword) {
        // The ten string arguments are copied one to one into the body. For example,
        // RemoteGestureHandler sends switchs "0" and ctrlModel "4" for position 10.
        CarAirConditionRequest carAirConditionRequest = new CarAirConditionRequest();
        carAirConditionRequest.setCtrPassword(ctrPassword);
        carAirConditionRequest.setSwitchs(switchs);
        carAirConditionRequest.setAirDirection(airDirection);
        carAirConditionRequest.setTemperaGrade(temperaGrade);//温度等级设置
        carAirConditionRequest.setAirGrade(airGrade);//风速等级设置
        carAirConditionRequest.setContinueTime(continueTime);
        carAirConditionRequest.setWsDefog(wsDefog);
        carAirConditionRequest.setAwHeat(awHeat);
        carAirConditionRequest.setCtrlModel(ctrlModel);
        RetrofitClient.getInstance().create(ApiService.class).reqAirCondition( carAirConditionRequest )
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    // Same outcome rules as the other control requests: 0 is success, any other
                    // code is a failure with the server message, and an error is a failure with
                    // null.
                    if (response.getCode() == 0 ) {
                        listener.onResponseSuccess(position, response.getBody());
                    }else{
                        listener.onResponseFailure(position, response.getMessage());
                    }
                }, throwable -> {
                    try {
                        listener.onResponseFailure(position, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();

                });
    }

    /**
     * 车门控制
     */
    @SuppressLint("CheckResult")
    public void requestCarDoorCondition(int position, int switchs, String ctrPassword) {
        // switchs is an int here, unlike the string switchs of the other control bodies.
        VehicleDoorBody vehicleDoorBody = new VehicleDoorBody();
        vehicleDoorBody.setCtrPassword(ctrPassword);
        vehicleDoorBody.setSwitchs( switchs);
        RetrofitClient.getInstance().create(ApiService.class).reqDoorCondition( vehicleDoorBody )
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    if (response.getCode() == 0 ) {
                        listener.onResponseSuccess(position, response.getBody());
                    }else{
                        listener.onResponseFailure(position, response.getMessage());
                    }
                }, throwable -> {
                    try {
                        listener.onResponseFailure(position, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();

                });
    }

    /**
     * 车灯控制
     */
    @SuppressLint("CheckResult")
    public void requestCarLampCondition(int position,String lamp,  String switchs, String duration, String ctrPassword) {
        VehicleContorlBody vehicleContorlBody = new VehicleContorlBody();
        vehicleContorlBody.setCtrPassword(ctrPassword);
        // lamp is filled only by this request, not by the burglar or flash requests that use the
        // same body type.
        vehicleContorlBody.setLamp(lamp);
        vehicleContorlBody.setSwitchs(switchs);
        vehicleContorlBody.setDuration(duration);
        RetrofitClient.getInstance().create(ApiService.class).reqLampCondition( vehicleContorlBody )
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    if (response.getCode() == 0 ) {
                        listener.onResponseSuccess(position, response.getBody());
                    }else{
                        listener.onResponseFailure(position, response.getMessage());
                    }
                }, throwable -> {
                    try {
                        listener.onResponseFailure(position, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();

                });
    }

    /**
     * 闪灯控制
     */
    @SuppressLint("CheckResult")
    public void requestCarLampFlashLight(int position,String switchs,   String timeLong, String ctrPassword) {
        // Sets timeLong instead of the duration used by the lamp request on the same body type.
        VehicleContorlBody vehicleContorlBody = new VehicleContorlBody();
        vehicleContorlBody.setCtrPassword(ctrPassword);
        vehicleContorlBody.setSwitchs(switchs);
        vehicleContorlBody.setTimeLong(timeLong);//持续时间
        RetrofitClient.getInstance().create(ApiService.class).reqLampFlashLight( vehicleContorlBody )
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    if (response.getCode() == 0 ) {
                        listener.onResponseSuccess(position, response.getBody());
                    }else{
                        listener.onResponseFailure(position, response.getMessage());
                    }
                }, throwable -> {
                    try {
                        listener.onResponseFailure(position, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();

                });
    }

    /**
     * 获取充电点列表
     */
    @SuppressLint("CheckResult")
    public void requestChargePointList(int position, String latitude, String longitude,int invite_radius) {
        try {
            // Asks for page 1 with up to 100 points within invite_radius of the given coordinates.
            // The trailing literal is sent unchanged.
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class)
                            .requestChargePointList(latitude,longitude,1,100,invite_radius,"ydapp"))
                    .setObserver(new  ChargePointListObserver(this, position))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 天窗控制
     */
    @SuppressLint("CheckResult")
    public void requestCtrMoonroof(int position, String controlid, String ctrPassword) {
        try {
            // controlid and ctrPassword are sent under those keys. requestCtrVehicleWindow builds
            // the same map but uses a different endpoint and observer class.
            ParamMap<String, Object> paramMap = new ParamMap<>();
            paramMap.put("controlid", controlid);;
            paramMap.put("ctrPassword", ctrPassword);
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class)
                            .requestCtrMoonroof(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new ObjectResponseNotifier(this, position))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 车窗控制
     */
    @SuppressLint("CheckResult")
    public void requestCtrVehicleWindow(int position, String controlid, String ctrPassword) {
        try {
            ParamMap<String, Object> paramMap = new ParamMap<>();
            paramMap.put("controlid", controlid);;
            paramMap.put("ctrPassword", ctrPassword);
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class)
                            .requestCtrVehicleWindow(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new ObjectResponseDispatcher(this, position))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 寻车灯控制
     */
    @SuppressLint("CheckResult")
    public void requestSearchLamp(int position, String switchs, String ctrPassword) {
        try {
            // The switch value goes under the key switchs rather than controlid.
            ParamMap<String, Object> paramMap = new ParamMap<>();
            paramMap.put("switchs", switchs);;
            paramMap.put("ctrPassword", ctrPassword);
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class)
                            .requestSearchLamp(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new ObjectResponseObserver(this, position))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取车辆状态，返回码 9 表示车辆唤醒中
     */
    @SuppressLint("CheckResult")
    public void requestVehicleStatus(int position) {
        VehicleInfoBody vehicleInfoBody = new VehicleInfoBody();
        // reqType is set to the int 1 here, while reqPowerInfo passes its string argument through.
        vehicleInfoBody.setReqType(1);
        RetrofitClient.getInstance().create(ApiService.class).reqVehicleStatus(vehicleInfoBody )
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformerWithNoShowToast())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    // Both codes count as success, and the body carries which one arrived. For
                    // example, code 9 gives setWakeing(true) and code 0 gives setWakeing(false);
                    // any other code is a failure with the server message.
                    if (response.getCode() == 0 || response.getCode() == 9) {
                        VehicleResponse vehicleResponse = response.getBody();
                        vehicleResponse.setWakeing(response.getCode() == 9);
                        listener.onResponseSuccess( position, vehicleResponse);
                    }else {
                        listener.onResponseFailure(position, response.getMessage());
                    }
                }, throwable -> {
                    try {
                        listener.onResponseFailure(position, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();

                });
    }


    public void sendSms(int smsType, String mobile, ResultCallback3<Boolean> result){
        // The call is used only for its exception. An invalid number shows the message as a
        // warning and returns before any request, and result is never called in that case.
        try {
            // 仅校验手机号格式
            LoginInputUtils.getPhoneNumber(mobile);
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            return ;
        }
        SmsVerRequest smsVerRequest =  new SmsVerRequest(smsType, mobile);
        // The mobile becomes the login name only when none is stored yet. This happens before the
        // request is sent, so it stays set even if the request later fails.
        if( TextUtils.isEmpty( UserSession.getLoginName()) ){
            UserSession.setLoginName(mobile);
        }
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class)
                        .reqSmsVer(smsVerRequest))
                .setObserver(new LoginPhoneObserver(this, mobile, result))
                .build();
    }

    protected MutableLiveData<VehicleListEntity> loadVehicleList() {
        // A new LiveData is created on each call and returned at once, while its value arrives
        // later. The caller must observe the returned object rather than read a value on return.
        MutableLiveData<VehicleListEntity> result = new MutableLiveData<>();
        RetrofitClient.getInstance().create(ApiService.class).reqVehicleList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    // The body is posted without checking the response code.
                    result.setValue(response.getBody());
                }, throwable -> {
                    // Errors post null. The completion action that calls dismissDialog runs only
                    // when the stream completes normally.
                    result.setValue(null);
                }, () -> dismissDialog());
        return result;
    }

    /**
     * Appends one icon id for each matching state and never clears menuList, so passing a reused
     * list repeats ids. For example, low beam 1, the four door fields 0, tailgate 0 and ctrlMode 2
     * add six ids.
     */
    public void updateStatus(VehicleResponse vehicleResponse, List<Integer> menuList) {
        // 按车辆状态加入对应的图标资源 id
        if (vehicleResponse.getLampState().getLowBeam() == 1) {
            menuList.add(2131558604);
        }
        if (vehicleResponse.getDoorState().getLeftupLoc() == 0) {
            menuList.add(2131558603);
        }
        if (vehicleResponse.getDoorState().getLeftBackDL() == 0) {
            menuList.add(2131558602);
        }
        if (vehicleResponse.getDoorState().getRightFrontDL() == 0) {
            menuList.add(2131558607);
        }
        if (vehicleResponse.getDoorState().getRightBackDL() == 0) {
            menuList.add(2131558606);
        }
        if (vehicleResponse.getDoorState().getTailgateSts() == 1) {
            menuList.add(2131558608);
        }


        // ctrlMode 1, 2 and 3 each add a different id and other values add none, so at most one
        // air icon is added.
        if (vehicleResponse.getAirState().getCtrlMode() == 1) {
            menuList.add(2131558601);
        }
        if (vehicleResponse.getAirState().getCtrlMode() == 2) {
            menuList.add(2131558605);
        }
        if (vehicleResponse.getAirState().getCtrlMode() == 3) {
            menuList.add(2131558600);
        }
    }

    /**
     * 验证手势密码
     */
    @SuppressLint("CheckResult")
    public void verifyGesture( ResultCallback3<Boolean> result) {
        // result gets true only for code 0 with isLock 0; every other outcome gives false.
        RetrofitClient.getInstance().create(ApiService.class).getRemainSeconds()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                            if (response.getBody().getIsLock() == 0) { //未锁定
                                result.accept(true);
                            }else{//已锁定，提示剩余分钟数
                                result.accept(false);
                                // Whole minutes by integer division, so 150 seconds shows 2 and
                                // anything under 60 shows 0.
                                long minute = response.getBody().getRemainSec() / 60;
                                // The format string is an app string resource and receives the
                                // minute count as its only argument.
                                ToastUtils.showWarningShort(String.format(BaseApplication.getInstance().getString(2131689941), minute));
                            }
                    } else {
                        result.accept(false);
                        ToastUtils.showWarningShort(response.getMessage());
                    }
                }, throwable -> {
                    try {
                        // Errors give false without a toast from this method.
                        result.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                });
    }
    /**
     * 唤醒车辆
     */
    public void wakeUpCar(int position){
        try {
            // The observer gets this view model and position. An exception while building the
            // request is printed and gives no callback.
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService.class)
                            .wakeUpCar())
                    .setObserver(new OnLineStatusObserver(this, position))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
