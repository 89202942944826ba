/*
 * Sends the same enclosure requests as EnclosureModle, with the same request bodies, response
 * codes and callback rules. It uses its own observer classes for fence query, fence set/clear, car
 * position and SMS. It also holds the EnclosureNewActivity passed to setActivity. Callers bind
 * responseListener and remoteListener first, then call the req methods; each result arrives
 * asynchronously on the bound listener or the supplied ResultCallback3.
 */
package com.zalvitro.pi.ui.enclosure;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.zalvitro.pi.model.enclosure.QueryElecFenceResponse;
import com.zalvitro.pi.model.event.GestureEvent;
import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.model.vehicle.body.VehicleContorlBody;
import com.zalvitro.pi.model.vehicle.body.VehicleCtrpwdBody;
import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import unnamed.ResponseCallback;
import unnamed.RemoteControlListener;
import unnamed.ApiService2;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

public class EnclosureViewModel extends BaseViewModel {
    /**
     * Package-private so the observer classes created below can reach it. It must be bound through
     * bindListener before any request, since the failure paths call it directly.
     */
    ResponseCallback responseListener;
    /**
     * Target for reqRemoteControl results; the success branch calls it without a null check, so
     * bind it before use.
     */
    private RemoteControlListener remoteListener;
    /**
     * Holds the screen passed to setActivity; none of the request methods in this class read it.
     */
    ObservableField<EnclosureNewActivity> activity = new ObservableField<>();


    public void bindListener(ResponseCallback listener){
        this.responseListener = listener;
    }


    public void bindRemoteListener(RemoteControlListener listener){
        this.remoteListener = listener;
    }


    public EnclosureViewModel(Application application) {
        super(application);
    }


    public void setActivity(EnclosureNewActivity activity) {
        this.activity.set(activity);
    }

    /**
     * Posts the burglar alarm switchs and duration with the control password. Code 0 delivers the
     * response body as success; any other code delivers the server message as failure. A transport
     * error reports failure with a null payload.
     */
    @SuppressLint("CheckResult")
    public void reqBurglarAlarmCondition(int requestCode,String switchs,String duration, String ctrPassword) {
        VehicleContorlBody vehicleContorlBody = new VehicleContorlBody();
        vehicleContorlBody.setCtrPassword(ctrPassword);
        vehicleContorlBody.setSwitchs(switchs);
        vehicleContorlBody.setDuration(duration);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .reqBurglarAlarm(vehicleContorlBody)
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(
                        response -> {
                            Log.e("Timor",response.getMessage());
                            if (response.getCode() == 0) {
                                responseListener.onResponseSuccess(requestCode,response.getBody());
                            } else {
                                responseListener.onResponseFailure(requestCode,response.getMessage());
                            }
                        },
                        (Throwable throwable) -> {
                            // Wrapped so that an exception from the listener, such as an unbound
                            // one, does not escape the error handler.
                            try {
                                responseListener.onResponseFailure(requestCode,null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            throwable.printStackTrace();
                        }
                );
    }

    /**
     * Same reply handling as reqBurglarAlarmCondition; the body also names the lamp and goes to
     * the lamp condition endpoint.
     */
    @SuppressLint("CheckResult")
    public void reqCarLampCondition (int requestCode,String lamp,String switchs,String duration, String ctrPassword) {
        VehicleContorlBody vehicleContorlBody = new VehicleContorlBody();
        vehicleContorlBody.setCtrPassword(ctrPassword);
        vehicleContorlBody.setLamp(lamp);
        vehicleContorlBody.setSwitchs(switchs);
        vehicleContorlBody.setDuration(duration);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .reqLampCondition(vehicleContorlBody)
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(
                        response -> {
                            Log.e("Timor",response.getMessage());
                            if (response.getCode() == 0) {
                                responseListener.onResponseSuccess(requestCode,response.getBody());
                            } else {
                                responseListener.onResponseFailure(requestCode,response.getMessage());
                            }
                        },
                        (Throwable throwable) -> {
                            try {
                                responseListener.onResponseFailure(requestCode,null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            throwable.printStackTrace();
                        }
                );
    }

    /**
     * Same reply handling; the body carries timeLong rather than duration and has no lamp.
     */
    @SuppressLint("CheckResult")
    public void reqCarLampFlashLight(int requestCode,String switchs,String timeLong, String ctrPassword) {
        VehicleContorlBody vehicleContorlBody = new VehicleContorlBody();
        vehicleContorlBody.setCtrPassword(ctrPassword);
        vehicleContorlBody.setSwitchs(switchs);
        vehicleContorlBody.setTimeLong(timeLong);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .reqLampFlashLight(vehicleContorlBody)
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(
                        response -> {
                            Log.e("Timor",response.getMessage());
                            if (response.getCode() == 0) {
                                responseListener.onResponseSuccess(requestCode,response.getBody());
                            } else {
                                responseListener.onResponseFailure(requestCode,response.getMessage());
                            }
                        },
                        (Throwable throwable) -> {
                            try {
                                responseListener.onResponseFailure(requestCode,null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            throwable.printStackTrace();
                        }
                );
    }

    /**
     * 查询车辆位置信息
     */
    public void reqCarPosition(final int requestCode) {
        // Only exceptions thrown while building this request reach the catch, reported under the
        // same requestCode with null. Replies go to NavCarPositionViewModelObserver.
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getCarPosition())
                    .setObserver(new NavCarPositionViewModelObserver(this, requestCode))
                    .build();
        } catch (Exception e) {
            responseListener.onResponseFailure(requestCode, null);
        }
    }

    /**
     * 查询电子围栏
     */
    public void reqGetEnclosureFence(final int requestCode) {
        try {
            ParamMap<String,Object> map = new ParamMap<>();
            // Every fence query from here sends platformType 2.
            map.put("platformType",2);
            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).queryElecFence(RequestBodyUtils.getRequestBody(map)))
                    .setObserver(new ElecFenceViewModelObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            // Build-time failures are reported the same way as in reqCarPosition; replies go to
            // ElecFenceViewModelObserver.
            responseListener.onResponseFailure(requestCode, null);
        }
    }

    /**
     * 请求远程控制
     */
    @SuppressLint("CheckResult")
    public void reqRemoteControl(int clickPosition) {
        // Read once and captured by the callback, so the password saved on code 0 matches the one
        // in the request.
        String accountSendData = UserSession.getRemoteControl();
        VehicleCtrpwdBody vehicleControlBody = new VehicleCtrpwdBody();
        vehicleControlBody.setCtrPassword(accountSendData);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .requestRemoteControl(vehicleControlBody)
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(
                        response -> {
                            Log.e("Timor",response.getMessage());
                            // Only code 0 updates the session, storing the password and the
                            // returned time as use code. All other codes send an event with an
                            // empty time. clickPosition travels back in every event so the
                            // listener can resume the action that needed the check.
                            if (response.getCode() == 0) {
                                UserSession.saveRemoteControl(accountSendData);
                                UserSession.saveUseCode(response.getBody().getTime());
                                remoteListener.onResponse(new GestureEvent(response.getCode(), response.getBody().getTime(), clickPosition,accountSendData));
                            } else if (response.getCode() == 1) {
                                remoteListener.onResponse(new GestureEvent(response.getCode(), "", clickPosition,accountSendData));
                            } else {
                                remoteListener.onResponse(new GestureEvent(response.getCode(), "", clickPosition,accountSendData));
                            }
                        },
                        (Throwable throwable) -> {
                            // A null event marks a failed call as opposed to a server reply. The
                            // try keeps a listener exception inside this handler.
                            try {
                                remoteListener.onResponse(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            throwable.printStackTrace();
                        }
                );
    }

    /**
     * 发送短信验证
     */
    public void reqSendSms(final int type, final String phone, ResultCallback3<Boolean> action) {

        // The phone is only validated here. On InputException the message is shown as a warning
        // and the method returns before any request.
        try {
            LoginInputUtils.getPhoneNumber(phone);
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            return;
        }
        SmsVerRequest smsVerRequest = new SmsVerRequest(type, phone);
        // An empty or null stored login name is replaced by this phone before sending, regardless
        // of the SMS result.
        if (TextUtils.isEmpty(UserSession.getLoginName())) {
            UserSession.setLoginName(phone);
        }
        // PhoneViewModelObserver gets the phone and action and is responsible for answering the
        // caller.
        RequestBuilder.builder()
                .setLifecycleProvider(this.getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).reqSmsVer(smsVerRequest))
                .setObserver(new PhoneViewModelObserver(this,phone,action))
                .build();
    }

    /**
     * 设置、解除电子围栏
     */
    public void reqSetElecFence(final int requestCode, QueryElecFenceResponse.ElecSwitch elecSwitch, double columnTime, double accumulator,
                                float coords, String maximumAgeNum, int frequencyType, String vciVersion, String elecVolt, int elecPow) {
        // A null elecSwitch or any other exception while assembling the request lands in the catch
        // and is reported as a failure with null.
        try {
            ParamMap<String,Object> map = new ParamMap<>();
            map.put("operation",elecSwitch.getValue());
            // Longitude and latitude are sent as strings, e.g. accumulator 39.9 becomes "39.9".
            // Radius, areaType and areaID stay numeric.
            map.put("lng",columnTime + "");
            map.put("lat",accumulator + "");
            map.put("radius",coords);
            map.put("mapLevel",maximumAgeNum);
            map.put("areaType",frequencyType);
            map.put("fenceName",vciVersion);
            map.put("areaProperty",elecVolt);
            map.put("areaID",elecPow);
            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).setElecFence(RequestBodyUtils.getRequestBody(map)))
                    .setObserver(new SwitchViewModelObserver(this, requestCode, elecSwitch))
                    .build();
        } catch (Exception e) {
            responseListener.onResponseFailure(requestCode, null);
        }
    }



    /**
     * 验证手势
     */
    @SuppressLint("CheckResult")
    public void reqVerifyGesture(ResultCallback3<Boolean> action) {
        // The action gets true only for code 0 with isLock 0, and false for a lock, a non-zero
        // code or a transport error. Because dismissDialog is the completion action, it runs after
        // a normal reply but not after the error branch.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getRemainSeconds()
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(
                        response -> {
                            Log.e("Timor",response.getMessage());
                            if (response.getCode() == 0) {
                                // 验证成功
                                if(response.getBody().getIsLock() == 0){
                                    action.accept(true);
                                }else{
                                    action.accept(false);
                                    // Remaining lock seconds are converted to minutes for the
                                    // message, e.g. 600 seconds divided by 60 shows 10.
                                    ToastUtils.showWarningShort(String.format(BaseApplication.getInstance().getString(com.zalvitro.databinding.R.string.less_remain_minutes_send_gesture), response.getBody().getRemainSec()/ 60L));
                                }
                            } else {
                                action.accept(false);
                                ToastUtils.showWarningShort(response.getMessage());
                            }
                        },
                        (Throwable throwable) -> {
                            try {
                                // Answering false on error keeps the caller from waiting forever;
                                // the try stops a callback exception from propagating.
                                action.accept(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            throwable.printStackTrace();
                        },
                        this::dismissDialog
                );
    }


}
