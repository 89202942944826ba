/*
 * Shows the one-key scene settings received through the launching intent and saves them as a chain
 * of requests. initData binds this activity as the view model's callback and copies each
 * SceneResponse value into the view model's picker fields. It then watches the air mode so that
 * the timer row follows it. Saving starts from the view model with request type 2; the callbacks
 * here then send type 1 (findCar), then type 3 (lockCar), then fetch type 4, whose result is
 * posted on the EventBus before the screen closes. A failure of type 2 or 1 still moves on to the
 * next step, while a failure of type 3 ends the chain.
 */
package com.zalvitro.pi.ui.scene;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.vehicle.SceneParamsRequest;
import com.zalvitro.pi.model.vehicle.SceneResponse;
import com.zalvitro.pi.views.wheelpick.PickerItem;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ResponseCallback;
import unnamed.ActivitySceneBinding;
import unnamed.UserSession;

/**
 * @DESC :    一键场景界面
 * @CLASS :   com.zalvitro.pi.ui.scene.SceneActivity
 */
public class SceneActivity extends BaseActivity<ActivitySceneBinding, SceneViewModel> implements ResponseCallback {

    /**
     * 获取到的场景响应数据
     */
    private SceneResponse mSceneResponse;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scene;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        // 记录上下文对象
        viewModel.activity.set(this);
        // The view model calls back into this listener without a null check, so it has to be bound
        // here before any request can be sent.
        viewModel.bindListener(this);

        // 接收场景响应对象
        mSceneResponse = (SceneResponse) getIntent().getSerializableExtra("SceneResponse");

        // 界面填充数据
        initView();

        // 监听空调模式变化
        AirModeWatcher airModeWatcher = new AirModeWatcher(this);
        // Registered only after initView, so the values set there do not fire the watcher;
        // initView applies the timer state itself by calling setAirTimeCanUse at its end.
        viewModel.airMode.addOnPropertyChangedCallback(airModeWatcher);

        // On A101 and A301 the right layout is hidden outright; setAirTimeCanUse only changes its
        // enabled state, not its visibility, so it does not bring it back.
        if (UserSession.isA101() || UserSession.isA301()) {
            binding.statusBarSpace.setVisibility(View.GONE);
            binding.rightLayout.setVisibility(View.GONE);
        } else {
            binding.statusBarSpace.setVisibility(View.VISIBLE);
            binding.rightLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((type, requestType, data) -> {
            // Request types 1 and 2 from the title bar both close the screen as the back key does;
            // other types are ignored.
            if (requestType == 1 || requestType == 2) {
                onBackPressed();
            }
        });
    }

    /**
     * 界面填充数据
     */
    private void initView() {

        // 填充数据
        if (null != mSceneResponse) {

            /**
             * 空调定时
             */
            // 如果空调关闭
            if (mSceneResponse.getAir().equalsIgnoreCase("0")) {
                // An air value of "0" overrides the air model, so setAirTimeCanUse disables the
                // timer row whatever mode the response holds.
                viewModel.airMode.set(new PickerItem<>("不操作", "0"));
            } else {

                /**
                 * 空调模式
                 */
                if (mSceneResponse.getAirModel().equalsIgnoreCase("1")) {
                    // 制热
                    viewModel.airMode.set(new PickerItem<>("制热", "1"));

                    // 制热定时分钟数
                    String airHotTimeLong = "2";
                    // An empty heating time falls back to 2 minutes, so the label becomes "2分钟"
                    // rather than the view model's 10-minute default.
                    if (!TextUtils.isEmpty(mSceneResponse.getAirHotTimeLong())) {
                        airHotTimeLong = mSceneResponse.getAirHotTimeLong();
                    }

                    // Label and value use the same form as airDurationCommand's list (i + "分钟"),
                    // which lets getDataPosition find this item when the picker opens; e.g. "5"
                    // gives "5分钟".
                    viewModel.airDuration.set(new PickerItem<>(airHotTimeLong + "分钟", airHotTimeLong));
                } else if (mSceneResponse.getAirModel().equalsIgnoreCase("2")) {
                    // 制冷
                    viewModel.airMode.set(new PickerItem<>("制冷", "2"));

                    // 制冷定时分钟数
                    String airColdTimeLong = "2";
                    // An empty cooling time also falls back to 2 minutes.
                    if (!TextUtils.isEmpty(mSceneResponse.getAirColdTimeLong())) {
                        airColdTimeLong = mSceneResponse.getAirColdTimeLong();
                    }

                    viewModel.airDuration.set(new PickerItem<>(airColdTimeLong + "分钟", airColdTimeLong));
                } else {
                    // 不操作
                    viewModel.airMode.set(new PickerItem<>("不操作", "0"));
                }
            }

            /**
             * 防盗报警
             */
            // 如果防盗报警关闭
            if (mSceneResponse.getBurglar().equalsIgnoreCase("0")) {
                viewModel.burglar.set(new PickerItem<>("不开启", "0"));
            } else {
                // 防盗报警
                String burglarTime = "5";
                if (!TextUtils.isEmpty(mSceneResponse.getBurglarTime())) {
                    burglarTime = mSceneResponse.getBurglarTime();
                }

                // The "开启N秒" label matches burglarCommand's list, e.g. burglarTime "3" gives
                // "开启3秒" at index 3; a value outside that list's range is kept, but
                // getDataPosition returns -1 for it.
                viewModel.burglar.set(new PickerItem<>("开启" + burglarTime + "秒", burglarTime));
            }

            /**
             * 示廓灯
             */
            // 如果示廓灯关闭
            if (mSceneResponse.getAlarmLamp().equalsIgnoreCase("0")) {
                viewModel.alarmLamp.set(new PickerItem<>("不开启", "0"));
            } else {
                // 示廓灯
                String alarmLampTime = "1";
                if (!TextUtils.isEmpty(mSceneResponse.getAlarmLampTime())) {
                    alarmLampTime = mSceneResponse.getAlarmLampTime();
                }

                // With no time given the lamp defaults to 1 minute, giving "开启1分钟", the same text
                // alarmLampCommand produces for 1.
                viewModel.alarmLamp.set(new PickerItem<>("开启" + alarmLampTime + "分钟", alarmLampTime));
            }

            /**
             * 近光灯
             */

            // 如果近光灯关闭
            if (mSceneResponse.getCloseLamp().equalsIgnoreCase("0")) {
                viewModel.closeLamp.set(new PickerItem<>("不开启", "0"));
            } else {
                // 近光灯
                String closeLampTime = "1";
                if (!TextUtils.isEmpty(mSceneResponse.getCloseLampTime())) {
                    closeLampTime = mSceneResponse.getCloseLampTime();
                }

                // The label must match closeLampCommand's "开启N分钟" entries for the current item to
                // be found in the picker.
                viewModel.closeLamp.set(new PickerItem<>("开启" + closeLampTime + "分钟", closeLampTime));
            }

            /**
             * 全车上锁
             */
            if (mSceneResponse.getAllLock().equalsIgnoreCase("1")) {
                // 全车上锁
                viewModel.allLock.set(new PickerItem<>("全车上锁", "1"));
            } else if (mSceneResponse.getAllLock().equalsIgnoreCase("2")) {
                // 不操作
                viewModel.allLock.set(new PickerItem<>("不操作", "2"));
            }

            /**
             * 下车上锁示廓灯延迟
             */
            // 如果下车上锁示廓灯延迟关闭
            if (mSceneResponse.getAlarmLampStatus().equalsIgnoreCase("0")) {
                // A status of "0" stores the "不操作" item, whose data "0" makes lockCar send flag
                // "0".
                viewModel.alarmLampDelay.set(new PickerItem<>("不操作", "0"));
            } else {
                // 下车上锁示廓灯延迟
                String alarmLampDelayTime = "1";
                if (!TextUtils.isEmpty(mSceneResponse.getAlarmLampLong())) {
                    alarmLampDelayTime = mSceneResponse.getAlarmLampLong();
                }

                // The delay label "延迟N分钟关闭" must stay identical to alarmLampDelayCommand's list
                // for the current item to be found there.
                viewModel.alarmLampDelay.set(new PickerItem<>("延迟" + alarmLampDelayTime + "分钟关闭", alarmLampDelayTime));
            }

            /**
             * 下车上锁近光灯延迟
             */
            // 如果下车上锁近光灯延迟关闭
            if (mSceneResponse.getCloseLampStatus().equalsIgnoreCase("0")) {
                viewModel.closeLampDelay.set(new PickerItem<>("不操作", "0"));
            } else {
                // 下车上锁近光灯延迟
                String closeLampDelayTime = "1";
                if (!TextUtils.isEmpty(mSceneResponse.getCloseLampLong())) {
                    closeLampDelayTime = mSceneResponse.getCloseLampLong();
                }

                // Same rule as the side-lamp delay, matched against closeLampDelayCommand's list.
                viewModel.closeLampDelay.set(new PickerItem<>("延迟" + closeLampDelayTime + "分钟关闭", closeLampDelayTime));
            }
        }

        // The left layout and its divider appear only on A301, and this runs even when no response
        // was passed.
        binding.leftLayout.setVisibility(UserSession.isA301() ? View.VISIBLE : View.GONE);
        binding.lowerDivider.setVisibility(UserSession.isA301() ? View.VISIBLE : View.GONE);

        // Applied on every path, including a null response, where airMode still holds the view
        // model's default "2" (cooling), so the timer row is shown.
        setAirTimeCanUse();
    }

    /**
     * 根据空调模式设置定时项是否显示及可用,选择了制热或制冷时显示并可用
     */
    final void setAirTimeCanUse() {
        // Throws if airMode holds null. Any mode other than empty or "0" enables the row: "1" or
        // "2" shows the title and divider and enables the right layout, while "0" hides and
        // disables them.
        String mode = Objects.requireNonNull(viewModel.airMode.get()).getData();
        boolean flag = !TextUtils.isEmpty(mode) && !mode.equalsIgnoreCase("0");
        binding.titleText.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.dividerView.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.rightLayout.setEnabled(flag);
    }

    /**
     * 发起一键寻车场景设置请求
     */
    private void findCar() {

        // 防盗报警是否开启,0 不开启，1开启
        String airFlag = "0";
        // 防盗报警开启秒数,默认5
        String airValue = "5";
        // A null burglar item or data "0" sends flag "0" with the fallback 5; otherwise, e.g.,
        // data "3" sends flag "1" and value "3".
        if (viewModel.burglar.get() != null && !Objects.requireNonNull(viewModel.burglar.get()).getData().equalsIgnoreCase("0")) {
            airValue = Objects.requireNonNull(viewModel.burglar.get()).getData();
            airFlag = "1";
        }

        // 示廓灯是否开启,0 不开启，1开启
        String alarmLampFlag = "0";
        // 示廓灯开启分钟数,默认1
        String alarmLampValue = "1";
        // Lamp data "0" sends flag "0" with the fallback 1 minute; otherwise the chosen minutes
        // are sent with flag "1".
        if (viewModel.alarmLamp.get() != null && !Objects.requireNonNull(viewModel.alarmLamp.get()).getData().equalsIgnoreCase("0")) {
            alarmLampValue = Objects.requireNonNull(viewModel.alarmLamp.get()).getData();
            alarmLampFlag = "1";
        }

        // 近光灯是否开启,0 不开启，1开启
        String closeLampFlag = "0";
        // 近光灯开启分钟数,默认1
        String closeLampValue = "1";
        if (viewModel.closeLamp.get() != null && !Objects.requireNonNull(viewModel.closeLamp.get()).getData().equalsIgnoreCase("0")) {
            closeLampValue = Objects.requireNonNull(viewModel.closeLamp.get()).getData();
            closeLampFlag = "1";
        }

        // 创建请求
        SceneParamsRequest request = new SceneParamsRequest("1", airFlag, airValue, alarmLampFlag, alarmLampValue, closeLampFlag, closeLampValue);
        // Type 1 is the find-car step; its success or failure makes the callbacks below call
        // lockCar next.
        viewModel.requestUpdateSetting(1, request);
    }

    /**
     * 发起一键锁车场景设置请求
     */
    private void lockCar() {

        // 全车上锁，1全车上锁，2不操作
        String allLock = "1";
        // Any value other than "1", including the "2" item, sends "2"; a null item keeps "1".
        if (viewModel.allLock.get() != null && !Objects.requireNonNull(viewModel.allLock.get()).getData().equalsIgnoreCase("1")) {
            allLock = "2";
        }

        // 是否关闭,0 不操作，1操作
        String alarmLampFlag = "0";
        // 示廓灯延迟关闭分钟数,默认1
        String alarmLampValue = "1";
        if (viewModel.alarmLampDelay.get() != null && !Objects.requireNonNull(viewModel.alarmLampDelay.get()).getData().equalsIgnoreCase("0")) {
            alarmLampValue = Objects.requireNonNull(viewModel.alarmLampDelay.get()).getData();
            alarmLampFlag = "1";
        }

        // 是否关闭,0 不操作，1操作
        String closeLampFlag = "0";
        // 近光灯延迟关闭分钟数,默认1
        String closeLampValue = "1";
        if (viewModel.closeLampDelay.get() != null && !Objects.requireNonNull(viewModel.closeLampDelay.get()).getData().equalsIgnoreCase("0")) {
            closeLampValue = Objects.requireNonNull(viewModel.closeLampDelay.get()).getData();
            closeLampFlag = "1";
        }

        // 上锁状态 0不操作，1上锁
        String flag = "0";
        // lock is compared the other way round: only data "1" sends "1", so its "2" item and a
        // null item both send "0".
        if (viewModel.lock.get() != null && Objects.requireNonNull(viewModel.lock.get()).getData().equalsIgnoreCase("1")) {
            flag = "1";
        }

        // 创建请求
        SceneParamsRequest request = new SceneParamsRequest(true, "3", allLock, alarmLampFlag, alarmLampValue, closeLampFlag, closeLampValue, flag);
        // Type 3 is the last save; on success onResponseSuccess fetches the settings as type 4.
        viewModel.requestUpdateSetting(3, request);
    }

    @Override
    public void onResponseFailure(int requestType, Object result) {
        // Type 1 and 2 failures are reported and the chain continues, so a failed air save still
        // triggers findCar and a failed find-car still triggers lockCar.
        if (requestType == 1) {
            ToastUtils.showWarningShort("一键寻车场景设置失败");
            lockCar();
        }

        if (requestType == 2) {
            ToastUtils.showWarningShort("一键上车场景设置失败");
            findCar();
        }

        // A type 3 failure ends the chain: nothing is refetched and the screen stays open.
        if (requestType == 3) {
            ToastUtils.showWarningShort("一键锁车场景设置失败");
        }
    }

    @Override
    public void onResponseSuccess(int requestType, Object result) {
        // Type 2 (the air save sent by the view model's airSaveCommand) leads to findCar, type 1
        // leads to lockCar, and type 3 leads to the settings fetch.
        if (requestType == 2) {
            findCar();
        }
        if (requestType == 1) {
            lockCar();
        }

        if (requestType == 3) {
            if (viewModel != null) {
                viewModel.requestGetSetting(4);
            }
        }

        if (requestType == 4) {
            // For type 4 the result is the response body from requestGetSetting. It replaces
            // mSceneResponse and is posted on the default EventBus to SceneResponse subscribers,
            // and then the activity closes.
            if (result == null) {
                return;
            }

            mSceneResponse = (SceneResponse) result;
            if (null == mSceneResponse) {
                return;
            }

            EventBus.getDefault().post(mSceneResponse);
            finish();
        }
    }

}
