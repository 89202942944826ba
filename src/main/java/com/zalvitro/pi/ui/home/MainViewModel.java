/*
 * Holds the main screen's network and MQTT work. HTTP requests are built with the retrofit client
 * and bound to the view model's lifecycle. Results go through observer classes or inline lambdas
 * to the one bound ResponseCallback, keyed by the caller's request id. For MQTT, connectMqtt
 * installs the message callback and connects. The connect callback then calls subscribe on the
 * topic named by the vehicle's VIN. Incoming messages are deduplicated against lastPayloadHash and
 * posted on the EventBus.
 */
package com.zalvitro.pi.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.pi.utils.LoginUtils;

import java.util.Calendar;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ApiService;
import unnamed.ResponseCallback;
import unnamed.CommunityApi;
import unnamed.AppInitializer;
import unnamed.MqttOptions;
import unnamed.DisconnectOptions;
import unnamed.SubscribeOptions;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

public class MainViewModel extends BaseViewModel {

    /**
     * Shared by every observer in this package. Stays null until bindListener is called, and each
     * result arriving while it is null is dropped.
     */
    ResponseCallback responseListener;

    @Deprecated
    ObservableBoolean loadingVisible = new ObservableBoolean(false);
    /**
     * Starts at 1, so the second tab is the initial selection for anything bound to it.
     */
    ObservableInt tabIndex = new ObservableInt(1);

    ObservableField<String> statusText = new ObservableField<>("");

    /**
     * Must hold an activity before getNewVersion is called, because the version name is read
     * through it.
     */
    public ObservableField<Activity> activityRef = new ObservableField<>();

    // 上一条 MQTT 消息内容的哈希值，用于过滤重复消息
    int lastPayloadHash = 0;

    public MainViewModel(Application application) {
        super(application);
    }

    /**
     * Replaces any earlier listener; results of requests already in flight go to the newest one.
     */
    public void bindListener(ResponseCallback listener) {
        this.responseListener = listener;
    }

    /**
     * 获取购车图标
     */
    public void reqBuyCarIconData(int requestId) {
        try {
            // Building the request may throw, and such failures are only printed: the listener
            // gets no failure call for that id.
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getBuyCarIconData())
                    .setObserver(new BuyCarIconObserver(this, requestId))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取车辆设置参数
     */
    @SuppressLint("CheckResult")
    public void requestGetSetting(int requestId) {
        // Lifecycle binding stops delivery once the owner is gone, the schedulers transformer
        // moves delivery to the UI thread, and the exception transformer converts errors before
        // the error lambda sees them.
        RetrofitClient.getInstance().create(ApiService.class).reqGetCarParams()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {

                            Log.e("Kasim", response.getMessage());
                            // Code 0 means success; any other code sends the server message as the
                            // failure reason.
                            if (response.getCode() == 0) {
                                if (responseListener != null) {
                                    responseListener.onResponseSuccess(requestId, response.getBody());
                                }
                            } else {
                                if (responseListener != null) {
                                    responseListener.onResponseFailure(requestId, response.getMessage());
                                }
                            }
                        },
                        throwable -> {
                            // Wrapped so that a failure while dismissing the dialog cannot stop
                            // the listener from hearing about the error.
                            try {
                                dismissDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            throwable.printStackTrace();
                            if (responseListener != null) {
                                responseListener.onResponseFailure(requestId, throwable.getMessage());
                            }
                        },
                        this::dismissDialog);
    }

    /**
     * 请求模块弹窗配置
     */
    public void requestModulePopupConfig(int requestId) {
        // The result goes to ModulePopupObserver, which also stores or clears the shared popup
        // config.
        try {
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService.class).showModulePop())
                    .setObserver(new ModulePopupObserver(this, requestId))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅以车辆 VIN 码为主题的 MQTT 消息
     */
    public void subscribe() {
        // Without a VIN there is no topic to subscribe to, so the call is a no-op.
        if (TextUtils.isEmpty(UserSession.getVinCode())) {
            return;
        }
        // QoS 0 asks for at-most-once delivery; the topic is the VIN itself, which messageArrived
        // later compares against.
        AppInitializer.getInstance().subscribe(new SubscribeOptions().setTopic(UserSession.getVinCode())
                .setQos(0), new MqttSubscribeCallback(this));
    }

    /**
     * 断开 MQTT 连接
     */
    public void disconnectMqtt() {
        // Disconnecting is skipped when the client reports no connection, so calling this twice is
        // harmless.
        if (AppInitializer.getInstance().isConnect()) {
            AppInitializer.getInstance().disConnect(new DisconnectOptions().setQuiesceTimeout(0L),
                    new MqttDisconnectCallback(this));
        }
    }

    /**
     * 连接 MQTT，连接成功后订阅车辆消息
     */
    public void connectMqtt() {
        // Both checks guard the connect, so it only happens when a VIN exists and the app is in
        // the foreground.
        if (TextUtils.isEmpty(UserSession.getVinCode())) {
            return;
        }
        if (!LoginUtils.isForeground()) {
            return;
        }
        // This case-insensitive base URL match picks the release broker's port, account and
        // server; any other base URL selects the test broker.
        boolean isAppRelease = RetrofitClient.baseUrl.equalsIgnoreCase("http://api.example:6660/api/");
        // The client id is "android" followed by the current epoch milliseconds, so each connect
        // uses a new id. Combined with a clean session, no server-side session carries over
        // between connects.
        MqttOptions options = new MqttOptions().setClientId("android" + Calendar.getInstance().getTimeInMillis())
                .setPort(isAppRelease ? 10080 : 59020)
                .setAutoReconnect(true)
                .setCleanSession(true)
                .setTimeout(10)
                .setKeepAlive(20)
                .setUserName(isAppRelease ? "YOUR_MQTT_USER" : "YOUR_MQTT_TEST_USER")
                .setUserPassword(isAppRelease ? "YOUR_MQTT_PASSWORD" : "YOUR_MQTT_TEST_PASSWORD")
                .setServer(isAppRelease ? "tcp://mqtt.example" : "tcp://mqtt-test.example");
        // The message listener is installed before connecting, so messages arriving right after
        // the subscription are handled. The connect callback gets the options so it can check the
        // client state before subscribing.
        AppInitializer.getInstance().setMessageListener(new MqttMessageCallback(this))
                .connect(options, new MqttConnectCallback(this, options));
    }


    @SuppressLint("CheckResult")
    public void uploadRecord(String sourceId, String pageId, long second, String deviceType, String startTime, String endTime) {
        // Raw ParamMap, so values of mixed types (String and long) can be put in the same map.
        ParamMap params = new ParamMap<>();
        params.put("sourceId", sourceId);
        params.put("pageId", pageId);
        params.put("time", second);
        params.put("deviceType", deviceType);
        params.put("startTime", startTime);
        // The end time is sent under the key "bottom".
        params.put("bottom", endTime);

        // The response is only logged and errors are only printed, so an upload failure never
        // reaches the listener.
        RetrofitClient.getInstance().create(CommunityApi.class).uploadRecord(RequestBodyUtils.getRequestBody(params))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(response -> {
                            KLog.e("message : ", response.getCode() + "->" + response.getMessage());

                        },
                        Throwable::printStackTrace,
                        () -> {
                        });
    }

    /**
     * 请求领取优惠券
     */
    public void getCoupon() {
        try {
            // Uses the empty observer, so neither the coupon result nor an error is reported
            // anywhere.
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService.class).getCoupon())
                    .setObserver(new EmptyResponseObserver(this)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求版本更新
     */
    public void getNewVersion() {
        try {
            // If activityRef is empty or the package lookup fails, the exception is caught here
            // and no update request is sent.
            String versionName = activityRef.get().getPackageManager()
                    .getPackageInfo(activityRef.get().getPackageName(), 0).versionName;
            // VersionUpdateObserver stores the answer in shared preferences instead of calling the
            // listener.
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).updateVersion(versionName, 1))
                    .setObserver(new VersionUpdateObserver(this)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
