/*
 * Holds one observable picker item per scene option and sends the scene requests for
 * SceneActivity. Each option command builds the choice list for its option and opens a ChoicePopup
 * preselected through getDataPosition. showChoice's type code then writes the pick back into the
 * matching field. airSaveCommand starts the save chain with request type 2, and both request
 * methods report results through the listener set by bindListener, which must be bound first. The
 * activity field supplies the context for popups and for the error toast, so it has to be set
 * before either is used.
 */
package com.zalvitro.pi.ui.scene;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.vehicle.SceneParamsRequest;
import com.zalvitro.pi.model.vehicle.SceneResponse;
import com.zalvitro.pi.views.popup.ChoicePopup;
import com.zalvitro.pi.views.wheelpick.PickerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import unnamed.ResponseCallback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.RetrofitClient;
import unnamed.UserSession;

/**
 * @DESC :    一键场景界面的 ViewModel
 * @CLASS :   com.zalvitro.pi.ui.scene.SceneViewModel
 */
public class SceneViewModel extends BaseViewModel {

    /**
     * 上下文对象
     */
    public ObservableField<Activity> activity = new ObservableField<>();

    /**
     * 空调模式以及序号，默认当前为制冷
     */
    public ObservableField<PickerItem<String>> airMode = new ObservableField<>(new PickerItem<>("制冷", "2"));

    /**
     * 空调定时时长,默认当前为10分钟
     */
    public ObservableField<PickerItem<String>> airDuration = new ObservableField<>(new PickerItem<>("10分钟", "10"));

    /**
     * 防盗报警喇叭亮灯,默认当前为5秒钟
     */
    public ObservableField<PickerItem<String>> burglar = new ObservableField<>(new PickerItem<>("开启5秒", "5"));

    /**
     * 下车上锁示廓灯,默认当前为1分钟
     */
    public ObservableField<PickerItem<String>> alarmLamp = new ObservableField<>(new PickerItem<>("开启1分钟", "1"));

    /**
     * 下车上锁近光灯,默认当前为1分钟
     */
    public ObservableField<PickerItem<String>> closeLamp = new ObservableField<>(new PickerItem<>("开启1分钟", "1"));

    /**
     * 全车上锁下车锁车启动,默认当前为全车上锁
     */
    public ObservableField<PickerItem<String>> allLock = new ObservableField<>(new PickerItem<>("全车上锁", "1"));

    /**
     * 锁车
     */
    public ObservableField<PickerItem<String>> lock = new ObservableField<>(new PickerItem<>("上锁", "1"));

    /**
     * 下车上锁延迟关闭示廓灯,默认当前为延迟1分钟关闭
     */
    public ObservableField<PickerItem<String>> alarmLampDelay = new ObservableField<>(new PickerItem<>("延迟1分钟关闭", "1"));

    /**
     * 下车上锁延迟关闭近光灯,默认当前为延迟1分钟关闭
     */
    public ObservableField<PickerItem<String>> closeLampDelay = new ObservableField<>(new PickerItem<>("延迟1分钟关闭", "1"));

    /**
     * 设置结果回调对象
     */
    private ResponseCallback listener;

    /**
     * 构造函数
     *
     * @param application 应用对象
     */
    public SceneViewModel(Application application) {
        super(application);
    }

    /**
     * 初始化回调
     */
    public void bindListener(ResponseCallback listener) {
        // Stored without checks; both request methods call it from their result handlers
        // unconditionally.
        this.listener = listener;
    }

    /**
     * 发起获取车辆最新数据请求
     */
    @SuppressLint("CheckResult")
    public void requestGetSetting(int requestType) {

        // Code 0 passes the response body to the listener as success, and any other code passes
        // the message as failure. A thrown error dismisses the dialog and passes its message to the
        // listener as failure.
        RetrofitClient.getInstance().create(ApiService.class)
                .reqGetCarParams()
                // 绑定至生命周期
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                // 线程调度
                .compose(RxUtils.schedulersTransformer())
                // 统一的请求结果预处理
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe((BaseResponse<SceneResponse> baseResponse) -> {
                    Log.e("SceneViewModel", baseResponse.getMessage());
                    if (baseResponse.getCode() == 0) {
                        // Passes the SceneResponse body, which SceneActivity casts when handling
                        // request type 4.
                        listener.onResponseSuccess(requestType, baseResponse.getBody());
                    } else {
                        listener.onResponseFailure(requestType, baseResponse.getMessage());
                    }
                }, throwable -> {

                    try {
                        dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    throwable.printStackTrace();
                    listener.onResponseFailure(requestType, throwable.getMessage());
                }, () -> {

                    // Runs only when the stream completes after the success handler; the error
                    // path dismisses the dialog on its own.
                    dismissDialog();
                });
    }

    /**
     * 发起车辆设置请求
     */
    @SuppressLint("CheckResult")
    public void requestUpdateSetting(int requestType, SceneParamsRequest request) {

        // Code 0 reports success with the request object itself rather than the response body, and
        // another code reports failure with the server message. A thrown error shows a toast and
        // dismisses the dialog but does not call the listener, so the activity's chain does not
        // advance in that case.
        RetrofitClient.getInstance().create(ApiService.class)
                .requestCarScence(request)
                // 绑定至生命周期
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                // 线程调度
                .compose(RxUtils.schedulersTransformer())
                // 统一的请求结果预处理
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe((BaseResponse<Object> baseResponse) -> {
                    Log.e("SceneViewModel", baseResponse.getMessage());
                    if (baseResponse.getCode() == 0) {
                        // SceneActivity ignores this result for types 1 to 3 and uses only the
                        // type to pick the next step.
                        listener.onResponseSuccess(requestType, request);
                    } else {
                        listener.onResponseFailure(requestType, baseResponse.getMessage());
                    }
                }, throwable -> {

                    // Needs the activity field to be set, since the failure text is read from its
                    // resources.
                    ToastUtils.showWarningShort(activity.get().getResources().getString(R.string.setting_failed));

                    try {
                        dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    throwable.printStackTrace();
                }, () -> {

                    dismissDialog();
                });
    }

    /**
     * 获取与当前选中项名称和值都相同的条目在集合中的索引
     *
     * @param list  集合
     * @param value 当前选中项
     * @return 索引,找不到时为-1
     */
    private int getDataPosition(ArrayList<PickerItem<String>> list, PickerItem<String> value) {
        // Items that are null or have an empty name or data are skipped. Both name and data must
        // match ignoring case, so a label in another format gives -1 even when the data matches.
        // value is dereferenced and must not be null.
        for (PickerItem<String> item : list) {
            if (null == item || TextUtils.isEmpty(item.getData()) || TextUtils.isEmpty(item.getName())) {
                continue;
            }
            if (item.getName().equalsIgnoreCase(value.getName())
                    && item.getData().equalsIgnoreCase(value.getData())) {
                return list.indexOf(item);
            }
        }
        return -1;
    }

    /**
     * 数据展示框
     *
     * @param type          展示框的编号
     * @param pickerItemArr 需要展示的指定数据集合
     * @param index         默认选中的索引
     */
    private void showChoice(int type, List<PickerItem<String>> pickerItemArr, int index) {

        // The popup takes its context from the activity field, with index marking the current
        // item.
        ChoicePopup choicePopup = new ChoicePopup(activity.get(), pickerItemArr, index);

        // Each type code writes one field, and a code outside 1 to 9 drops the pick. Setting
        // airMode here fires AirModeWatcher, which refreshes the timer row.
        choicePopup.setClick(item -> {

            if (type == 1) {
                // 空调模式
                airMode.set(item);
            } else if (type == 2) { // 空调定时
                airDuration.set(item);
            } else if (type == 3) { // 防盗报警喇叭亮灯
                burglar.set(item);
            } else if (type == 4) { // 下车上锁示廓灯
                alarmLamp.set(item);
            } else if (type == 5) { // 下车上锁近光灯
                closeLamp.set(item);
            } else if (type == 6) { // 全车上锁
                allLock.set(item);
            } else if (type == 7) { // 上锁
                lock.set(item);
            } else if (type == 8) { // 下车上锁延迟关闭示廓灯
                alarmLampDelay.set(item);
            } else if (type == 9) { // 下车上锁延迟关闭近光灯
                closeLampDelay.set(item);
            }

        });
        choicePopup.showPopupWindow();
    }

    /**
     * 保存一键上车场景
     */
    public BindingCommand airSaveCommand = new BindingCommand<>(() -> {

        // 是否操作空调,1操作空调，0不操作
        String airFlag = "0";
        // 空调模式,1制热，2制冷，不操作时为4
        String airValue = "4";
        // A null item or mode "0" sends flag "0" with mode "4"; e.g. heating ("1") sends flag "1"
        // and value "1".
        if (airMode.get() != null && !Objects.requireNonNull(airMode.get()).getData().equalsIgnoreCase("0")) {
            airValue = Objects.requireNonNull(airMode.get()).getData();
            airFlag = "1";
        }

        // 定时时间
        String airDurationValue = "10";
        // A null duration sends "10"; otherwise its data is sent even when the air is not
        // operated.
        if (airDuration.get() != null) {
            airDurationValue = Objects.requireNonNull(airDuration.get()).getData();
        }
        SceneParamsRequest request = new SceneParamsRequest("2", airFlag, airValue, airDurationValue);
        // Type 2 opens the chain that SceneActivity continues with findCar and lockCar.
        requestUpdateSetting(2, request);
    });

    /**
     * 空调模式列表
     */
    public BindingCommand airModeCommand = new BindingCommand(() -> {
        ArrayList<PickerItem<String>> list = new ArrayList<>();
        list.add(new PickerItem<>("不操作", "0"));
        list.add(new PickerItem<>("制热", "1"));
        list.add(new PickerItem<>("制冷", "2"));
        // The index is 0, 1 or 2 for these three items, or -1 when the current item's label
        // differs from these names.
        showChoice(1, list, getDataPosition(list, airMode.get()));
    });

    /**
     * 空调定时，一分钟起，每分钟一阶,制冷最大时长20分钟，其它10分钟
     */
    public BindingCommand airDurationCommand = new BindingCommand(() -> {
        ArrayList<PickerItem<String>> list = new ArrayList<>();

        // 最大定时分钟数
        int degree = 10;
        // Throws if airMode is null. Cooling ("2") offers 1 to 20 minutes, while heating and "0"
        // offer 1 to 10.
        if ("2".equalsIgnoreCase(Objects.requireNonNull(airMode.get()).getData())) {
            degree = 20;
        }

        // Labels follow i + "分钟", the same format initView writes; e.g. i = 7 gives "7分钟" with
        // data "7".
        for (int i = 1; i <= degree; i++) {
            list.add(new PickerItem<>(i + "分钟", String.valueOf(i)));
        }
        showChoice(2, list, getDataPosition(list, airDuration.get()));
    });





    /**
     * 防盗报警喇叭
     */
    public BindingCommand burglarCommand = new BindingCommand(() -> {
        ArrayList<PickerItem<String>> list = new ArrayList<>();
        list.add(new PickerItem<>("不开启", "0"));
        // A302 offers 1 to 5 seconds and every other model 1 to 10, each after the "0" entry, so
        // the list holds 6 or 11 items.
        if (UserSession.isA302()) {
            for (int i = 1; i <= 5; i++) {
                list.add(new PickerItem<>("开启" + i + "秒", String.valueOf(i)));
            }
        } else {
            for (int i = 1; i <= 10; i++) {
                list.add(new PickerItem<>("开启" + i + "秒", String.valueOf(i)));
            }
        }
        // A burglar value such as 8 read on an A302 is outside its list, so the index is -1.
        showChoice(3, list, getDataPosition(list, burglar.get()));
    });

    /**
     * 下车上锁示廓灯
     */
    public BindingCommand alarmLampCommand = new BindingCommand(() -> {
        ArrayList<PickerItem<String>> list = new ArrayList<>();
        list.add(new PickerItem<>("不开启", "0"));
        // Ten one-minute steps follow "不开启", so a stored "3" is found at index 3.
        for (int i = 1; i <= 10; i++) {
            list.add(new PickerItem<>("开启" + i + "分钟", String.valueOf(i)));
        }
        showChoice(4, list, getDataPosition(list, alarmLamp.get()));
    });

    /**
     * 下车上锁近光灯
     */
    public BindingCommand closeLampCommand = new BindingCommand(() -> {
        ArrayList<PickerItem<String>> list = new ArrayList<>();
        list.add(new PickerItem<>("不开启", "0"));
        for (int i = 1; i <= 10; i++) {
            list.add(new PickerItem<>("开启" + i + "分钟", String.valueOf(i)));
        }
        // Type 5 writes the pick to closeLamp, which findCar reads.
        showChoice(5, list, getDataPosition(list, closeLamp.get()));
    });

    /**
     * 下车上锁下车锁车启动
     */
    public BindingCommand allLockCommand = new BindingCommand(() -> {
        ArrayList<PickerItem<String>> list = new ArrayList<>();
        // lockCar sends "1" only for the first item here and "2" for any other.
        list.add(new PickerItem<>("全车上锁", "1"));
        list.add(new PickerItem<>("不操作", "2"));
        showChoice(6, list, getDataPosition(list, allLock.get()));
    });

    /**
     * 上锁
     */
    public BindingCommand lockCommand = new BindingCommand(() -> {
        ArrayList<PickerItem<String>> list = new ArrayList<>();
        // Data "1" is the only value that lockCar sends as flag "1".
        list.add(new PickerItem<>("上锁", "1"));
        list.add(new PickerItem<>("不操作", "2"));
        showChoice(7, list, getDataPosition(list, lock.get()));
    });

    /**
     * 下车上锁延迟关闭示廓灯
     */
    public BindingCommand alarmLampDelayCommand = new BindingCommand(() -> {
        ArrayList<PickerItem<String>> list = new ArrayList<>();
        list.add(new PickerItem<>("不操作", "0"));
        // The "延迟N分钟关闭" labels must stay identical to those initView writes for the delay fields.
        for (int i = 1; i <= 10; i++) {
            list.add(new PickerItem<>("延迟" + i + "分钟关闭", String.valueOf(i)));
        }
        showChoice(8, list, getDataPosition(list, alarmLampDelay.get()));
    });

    /**
     * 下车上锁延迟关闭近光灯
     */
    public BindingCommand closeLampDelayCommand = new BindingCommand(() -> {
        ArrayList<PickerItem<String>> list = new ArrayList<>();
        list.add(new PickerItem<>("不操作", "0"));
        for (int i = 1; i <= 10; i++) {
            list.add(new PickerItem<>("延迟" + i + "分钟关闭", String.valueOf(i)));
        }
        // Type 9 writes the pick to closeLampDelay, which lockCar reads.
        showChoice(9, list, getDataPosition(list, closeLampDelay.get()));
    });
}
