/*
 * Sends the enclosure screen's network requests and reports results through listeners the caller
 * binds beforehand. These cover fence query and set/clear, car position, remote-control password
 * check, burglar alarm and lamp commands, SMS code and gesture lock check. Fence and position
 * calls are built with RequestBuilder and handed to separate observer classes; the rest subscribe
 * inline through the lifecycle, scheduler and exception transformers. Most results go to
 * responseListener keyed by the caller's requestCode. Remote-control results go to remoteListener
 * as a GestureEvent, and the SMS and gesture checks answer a ResultCallback3<Boolean>.
 */
package com.zalvitro.pi.ui.enclosure;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.zalvitro.databinding.R;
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

public class EnclosureModle extends BaseViewModel {
    /**
     * Package-private so observers such as SetElecFenceObserver can call it. It must be bound
     * through bindListener before any request, because the catch blocks and inline handlers call
     * it directly.
     */
    ResponseCallback responseListener;
    /**
     * Receives the GestureEvent from reqRemoteControl. It must be bound through bindRemoteListener
     * first; the success branch calls it without a null check.
     */
    private RemoteControlListener remoteListener;


    public void bindListener(ResponseCallback listener){
        this.responseListener = listener;
    }


    public void bindRemoteListener(RemoteControlListener listener){
        this.remoteListener = listener;
    }


    public EnclosureModle(Application application) {
        super(application);
    }

    /**
     * 查询电子围栏
     */
    public void queryElecFence(final int requestCode) {
        // Only exceptions thrown while this block builds the request reach the catch. They are
        // reported as a failure with a null payload under the same requestCode. Server replies are
        // handled by ModelElecFenceObserver.
        try {
            ParamMap<String,Object> map = new ParamMap<>();
            // platformType is fixed at 2 for every fence query sent from here.
            map.put("platformType",2);
            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).queryElecFence(RequestBodyUtils.getRequestBody(map)))
                    .setObserver(new ModelElecFenceObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            responseListener.onResponseFailure(requestCode, null);
        }
    }

    /**
     * 查询车辆位置信息
     */
    public void reqCarPosition(final int requestCode) {
        // Same failure reporting as queryElecFence; the response itself is handled by
        // ModelNavCarPositionObserver.
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(this.getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getCarPosition())
                    .setObserver(new ModelNavCarPositionObserver(this, requestCode))
                    .build();
        } catch (Exception e) {
            responseListener.onResponseFailure(requestCode, null);
        }
    }

    /**
     * 请求远程控制
     */
    @SuppressLint("CheckResult")
    public void reqRemoteControl(int clickPosition) {
        // The stored control password is read once and captured by the callbacks. The value saved
        // on success and echoed in the event is therefore the one actually sent, even if the
        // session changes meanwhile.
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
                            // Code 0 stores the password and the returned time as the use code,
                            // then reports that time. Code 1 and any other code report an empty
                            // time and leave the session unchanged. Every branch echoes
                            // clickPosition so the listener knows which action started the check.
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
                            // A failed call reports null so the listener can tell it apart from a
                            // server reply. The try stops an exception from the listener, such as
                            // an unbound one, from escaping the error handler.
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
     * 设置、解除电子围栏
     */
    public void reqSetElecFence(final int requestCode, QueryElecFenceResponse.ElecSwitch elecSwitch, double columnTime, double accumulator,
                                float coords, String maximumAgeNum, int frequencyType, String vciVersion, String elecVolt, int elecPow) {
        // Any exception while building the map or request, including one from a null elecSwitch,
        // becomes a failure with a null payload.
        try {
            ParamMap<String,Object> map = new ParamMap<>();
            // getValue() of elecSwitch selects set or clear for the server.
            map.put("operation",elecSwitch.getValue());
            // Coordinates go out as strings: columnTime becomes "lng" and accumulator becomes
            // "lat", e.g. 116.397 becomes "116.397". Radius, areaType and areaID keep their
            // numeric types.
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
                    .setObserver(new SetElecFenceObserver(this, requestCode, elecSwitch))
                    .build();
        } catch (Exception e) {
            this.responseListener.onResponseFailure(requestCode, null);
        }
    }


    /**
     * Sends the burglar alarm switchs and duration with the control password. Code 0 passes the
     * response body to onResponseSuccess, any other code passes the server message to
     * onResponseFailure, and a transport error reports failure with null.
     */
    @SuppressLint("CheckResult")
    public void requestBurglarAlarmCondition(int requestCode,String switchs,String duration, String ctrPassword) {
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
                            // The try keeps an exception from an unbound or throwing listener
                            // inside the error handler.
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
     * Same flow as requestBurglarAlarmCondition, with lamp added to the body and the lamp
     * condition endpoint.
     */
    @SuppressLint("CheckResult")
    public void requestCarLampCondition (int requestCode,String lamp,String switchs,String duration, String ctrPassword) {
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
     * Same flow again, but the body carries timeLong instead of duration and has no lamp.
     */
    @SuppressLint("CheckResult")
    public void requestCarLampFlashLight(int requestCode,String switchs,String timeLong, String ctrPassword) {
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

    public void sendSms(final int type, final String phone, ResultCallback3<Boolean> action) {

        // getPhoneNumber serves only as a validator here. Its InputException message is shown as a
        // warning and no SMS request is sent.
        try {
            LoginInputUtils.getPhoneNumber(phone);
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            return;
        }
        SmsVerRequest smsVerRequest = new SmsVerRequest(type, phone);
        // When no login name is stored yet (null or empty), the phone becomes the login name. This
        // happens before the request goes out, whatever its outcome.
        if (TextUtils.isEmpty(UserSession.getLoginName())) {
            UserSession.setLoginName(phone);
        }
        RequestBuilder.builder()
                .setLifecycleProvider(this.getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).reqSmsVer(smsVerRequest))
                .setObserver(new PhoneBindObserver(this,phone,action))
                .build();
    }


    /**
     * 验证手势
     */
    @SuppressLint("CheckResult")
    void verifyGesture(ResultCallback3<Boolean> action) {
        // Asks the server for the gesture lock state. The action receives true only when the code
        // is 0 and isLock is 0, and false in every other case. dismissDialog is the completion
        // action, so it follows a normal response; RxJava does not call it after the error branch.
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
                                    // Remaining seconds are shown as minutes, e.g. a getRemainSec
                                    // of 300 divided by 60 gives 5.
                                    ToastUtils.showWarningShort(String.format(BaseApplication.getInstance().getString(R.string.less_remain_minutes_send_gesture),response.getBody().getRemainSec()/60L));
                                }
                            } else {
                                action.accept(false);
                                ToastUtils.showWarningShort(response.getMessage());
                            }
                        },
                        (Throwable throwable) -> {
                           // A transport error still answers false so the caller is not left
                           // waiting. The try keeps a callback exception inside the handler.
                           try {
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
