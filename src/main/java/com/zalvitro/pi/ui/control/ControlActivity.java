/*
 * Remote-control screen for one vehicle. Status comes from request 99, from MQTT VehicleInfoEvent
 * posts and, for A101 and A301 sessions, from ControlStatusHandler polling every 5 seconds; each
 * goes through analysisVehicleData, which recomputes six state flags, redraws the button icons and
 * rebuilds the car image. A click passes login, a 3-second throttle, gesture-setup and online or
 * running checks, then verifyGesture picks a command from the current flag and reqControl either
 * calls reqRemoteControl or opens a gesture popup tied to mIRemoteListener, which calls
 * sendControlCommand. Command replies set the flags the next click reads.
 */
package com.zalvitro.pi.ui.control;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.ReconnectMqttEvent;
import com.zalvitro.pi.model.event.VehicleInfoEvent;
import com.zalvitro.pi.model.vehicle.VehicleResponse;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.ui.pi.CarViewModel;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.views.popup.GesturePopup;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityControlBinding;
import unnamed.RemoteControlListener;
import unnamed.ResponseCallback;
import unnamed.UserSession;

/**
 * Remote-control screen. Codes 3–12 are shared as click position, request type and response code
 * by sendControlCommand, verifyGesture and onResponseSuccess; 99 is the status query.
 */
public class ControlActivity extends BaseActivity<ActivityControlBinding, CarViewModel> implements ResponseCallback, View.OnClickListener {

    /**
     * Starts true, so the first command goes through the gesture popup; refreshed from
     * UserSession.compareTimesToSystemTime after each verification or gesture event.
     */
    private boolean mBoolNeedGesture = true;
    /**
     * Fetched once in initData and used for a 40 ms buzz on each non-back click.
     */
    private Vibrator mVibrator;
    /**
     * Message what for the status poll; package-private so ControlStatusHandler can match and
     * repost it.
     */
    static final int REQ_CURRENT_STATUS = 1;


    /**
     * Last known states; they pick which command a click sends and which icon each button shows.
     */
    private boolean isLock;
    private boolean isAirCold;
    private boolean isAirHot;
    private boolean isAirDefrost;
    private boolean isLight;
    private boolean isIvSpare;

    /**
     * Latest status, replaced by request 99 replies and MQTT events; onClick reads its online and
     * running fields and skips those checks while it is null.
     */
    private VehicleResponse mVehicleResponse;

    /**
     * 定时查询远控状态
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new ControlStatusHandler(this);

    /**
     * Shared by the view model and the gesture popup; a null event is ignored, otherwise the
     * gesture flag is refreshed before the event's click position is sent.
     */
    private RemoteControlListener mIRemoteListener = event -> {
        if (event != null) {
            mBoolNeedGesture = UserSession.compareTimesToSystemTime();
            sendControlCommand(event.getClickPosition());
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492916;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        // These buttons route to onClick; the beep button is added only for A102 below.
        binding.backLayout.setOnClickListener(this);
        binding.lockImage.setOnClickListener(this);
        binding.airColdImage.setOnClickListener(this);
        binding.airHotImage.setOnClickListener(this);
        binding.defrostImage.setOnClickListener(this);
        binding.lightImage.setOnClickListener(this);
        binding.spareImage.setOnClickListener(this);

        // The callback is bound before the first status query so its reply reaches
        // onResponseSuccess.
        viewModel.bindListener(this);
        // 获取车辆数据
        viewModel.requestVehicleStatus(99);
        // 绑定手势事件监听
        viewModel.bindRemoteListener(mIRemoteListener);

        if (mVibrator == null)
            mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Only A102 gets a beep click listener; other models show a greyed icon and text, and taps
        // there do nothing.
        if (UserSession.isA102()) {
            binding.beepImage.setOnClickListener(this);
        } else {
            // 非A102车型置灰鸣笛按钮
            binding.beepImage.setImageResource(2131558555);
            binding.beepText.setTextColor(Color.parseColor("#A5A8A9"));
        }

        // 手动连接推送
        binding.beepText.postDelayed(() -> EventBus.getDefault().post(new ReconnectMqttEvent()),5000);

        // Slides the control panel up from one own height below to its place over 600 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(600);
        binding.controlPanel.startAnimation(animation);

        // Once entering Control Interface, frequently query vehicle status.
        if (UserSession.isA101() || UserSession.isA301())
            mHandler.sendEmptyMessageDelayed(REQ_CURRENT_STATUS, 5000);
    }


    private void analysisVehicleData(VehicleResponse response) {

        // A null response leaves flags and images unchanged.
        if (response == null) return;

        // ctrlMode 1, 2 and 3 map to heating, cooling and defrost, matching the mode argument
        // sendControlCommand passes for 8, 7 and 9; any other mode clears all three air flags.
        isLock = response.getDoorState().getLeftupLoc() == 1;
        isAirCold = response.getAirState().getCtrlMode() == 2;
        isAirHot = response.getAirState().getCtrlMode() == 1;
        isAirDefrost = response.getAirState().getCtrlMode() == 3;
        isLight = response.getLampState().getLowBeam() == 1;
        isIvSpare = response.getDoorState().getTailgateSts() == 1;

        // Icons are redrawn from the new flags before the car image is rebuilt.
        updateCurrentStatus();
        // indexList starts empty and is handed to viewModel.updateStatus with the response, then
        // to watermarkBitmap with the decoded base image.
        ArrayList<Integer> indexList = new ArrayList<>();
        viewModel.updateStatus(response, indexList);
        Bitmap gridDrawable = ImageUtils2.decodeBitmapResource(getResources(), 2131558599);
        Bitmap bitmap = ImageUtils2.watermarkBitmap(gridDrawable, "", this, indexList);
        // Glide loads the composed bitmap and ControlImageTarget puts it into carImage.
        Glide.with(this).asBitmap().load(bitmap).into(new ControlImageTarget(this, bitmap));

    }

    private void sendControlCommand(int position) {
        // The remote-control token is read on each call and passed to every request below.
        String token = UserSession.getRemoteControl();
        // Each position doubles as the request code, so the reply lands on the matching case in
        // onResponseSuccess; positions outside 3 to 12 send nothing.
        switch (position) {
            // 请求车门数据
            case 3:
                // Positions 3, 4 and 5 differ only in the second argument: 0, 3 and 2.
                viewModel.requestCarDoorCondition(position, 0, token);
                break;
            // 请求车门数据
            case 4:
                viewModel.requestCarDoorCondition(position, 3, token);
                break;
            // 请求车门数据
            case 5:
                viewModel.requestCarDoorCondition(position, 2, token);
                break;
            // 防盗报警
            case 6:
                viewModel.requestBurglarAlarmCondition(position, "1", "5", token);
                break;
            // 启动空调制冷
            case 7:
                // The three start commands differ in the fifth string, "20" for cooling and "10"
                // otherwise, and in the mode, "2", "1" or "3"; 10 sends zeros with mode "4".
                viewModel.requestCarAirCondition(position, "1", "0", "0", "0", "20", "1", "1", "2", token);
                break;
            // 启动空调制热
            case 8:
                viewModel.requestCarAirCondition(position, "1", "0", "0", "0", "10", "1", "1", "1", token);
                break;
            // 启动空调除霜
            case 9:
                viewModel.requestCarAirCondition(position, "1", "0", "0", "0", "10", "1", "1", "3", token);
                break;
            // 关闭空调
            case 10:
                viewModel.requestCarAirCondition(position, "0", "0", "0", "0", "0", "0", "0", "4", token);
                break;
            // 请求车灯数据
            case 11:
                // The first string is "0" for A101 or A301 sessions and "1" otherwise; 11 sends
                // "1" for the next two and 12 sends "0".
                viewModel.requestCarLampCondition(position, UserSession.isA101() || UserSession.isA301() ? "0" : "1", "1", "1", token);
                break;
            // 请求车灯数据
            case 12:
                viewModel.requestCarLampCondition(position, UserSession.isA101() || UserSession.isA301() ? "0" : "1", "0", "0", token);
                break;
            default:
                break;
        }
    }

    /**
     * 需要手势时弹出手势输入，否则直接发送远控请求
     */
    private void reqControl(int requestType) {
        // Without a gesture needed, the type goes to reqRemoteControl instead of sendControlCommand.
        if (!mBoolNeedGesture) {
            viewModel.reqRemoteControl(requestType);
        } else {
            showGesturePopup(requestType);
        }
    }

    /**
     * 弹出手势输入框
     */
    private void showGesturePopup(int requestType) {

        // The popup is given mIRemoteListener and the position, the same pair the listener turns
        // into sendControlCommand(position).
        GesturePopup popup = new GesturePopup(this);
        popup.bindListener(mIRemoteListener);
        popup.setRemotePosition(requestType);
        // The popup's click sends an SMS of type 5 to the login phone and, once it succeeds, opens
        // SendCodeActivity with the phone, type 5 and forget_gesture set.
        popup.setClick(data -> {
            String phone = UserSession.getLoginPhone();
            viewModel.sendSms(5, phone, success -> {
                if (success) {
                    Bundle bundle = new Bundle();
                    bundle.putString("a", phone);
                    bundle.putInt("b", 5);
                    bundle.putBoolean("forget_gesture", true);
                    startActivity(SendCodeActivity.class, bundle);
                }
            });

        });
        popup.showPopupWindow();
    }

    private void updateCurrentStatus() {
        // Only icons are written here; callers must update the flags first.
        binding.lockImage.setImageResource(isLock ? 2131558559 : 2131558568);
        binding.airColdImage.setImageResource(isAirCold ? 2131558563 : 2131558562);
        binding.airHotImage.setImageResource(isAirHot ? 2131558625 : 2131558624);
        binding.defrostImage.setImageResource(isAirDefrost ? 2131558550 : 2131558549);
        binding.lightImage.setImageResource(isLight ? 2131558557 : 2131558556);
        binding.spareImage.setImageResource(isIvSpare ? 2131558566 : 2131558565);
    }

    /**
     * 验证手势后按点击的按钮发送指令
     */
    private void verifyGesture(View view) {
        viewModel.verifyGesture(granted -> {
            // A null result counts as denied and nothing is sent.
            if (granted != null && granted) {
                mBoolNeedGesture = UserSession.compareTimesToSystemTime();

                // 锁车 / 解锁
                if (view.getId() == 2131296950) {
                    // The command reverses the current state: when isLock is true the click sends
                    // 3, whose success sets isLock false, so the next click sends 4.
                    reqControl(isLock ? 3 : 4);
                }

                // 制冷
                if (view.getId() == 2131296857) {
                    // Cooling, heating and defrost each send 10 when already on and their own
                    // start command otherwise.
                    reqControl(isAirCold ? 10 : 7);
                }

                // 制热
                if (view.getId() == 2131296859) {
                    reqControl(isAirHot ? 10 : 8);
                }

                // 除霜
                if (view.getId() == 2131296858) {
                    reqControl(!isAirDefrost ? 9 : 10);
                }


                // 车灯
                if (view.getId() == 2131296940) {
                    reqControl(isLight ? 12 : 11);
                }

                // 备胎 / 尾门
                if (view.getId() == 2131297013) {
                    // This and the next button send a fixed command regardless of state.
                    reqControl(5);
                }

                // 防盗报警
                if (view.getId() == 2131296932) {
                    reqControl(6);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        } else {
            // Without a login token the user is sent to log in instead.
            if (TextUtils.isEmpty(UserSession.getToken()))
                LoginUtils.loginWithFinishToCurrent();
            else {
                mVibrator.vibrate(40);
                // Presses within 3000 ms of the last accepted one are refused and do not reset the
                // timestamp: accepted at t, a press at t+2000 is refused and one at t+3500 passes.
                if (System.currentTimeMillis() - SPUtils.getInstance().getLong("control_overtime", 0) <= 3000) {
                    ToastUtils.showWarningShort(getResources().getString(2131690429));
                } else {
                    SPUtils.getInstance().put("control_overtime", System.currentTimeMillis());

                    // With no gesture set up, ModifyGestureActivity opens instead of sending
                    // anything.
                    if (!UserSession.hasGesture()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("a", UserSession.getLoginPhone());
                        bundle.putInt("x", 2);
                        bundle.putInt("y", 2);
                        startActivity(ModifyGestureActivity.class, bundle);
                    } else {

                        // Online status 0 or a car state other than "0" stops the command with a
                        // warning; with no status yet, both checks are skipped.
                        if (mVehicleResponse != null && mVehicleResponse.getOnLineStatus() == 0) {
                            ToastUtils.showWarningShort(getResources().getString(2131690363));
                            return;
                        // 是否运行中
                        } else if (mVehicleResponse != null && !mVehicleResponse.getCarState().equals("0")) {
                            ToastUtils.showWarningShort(getResources().getString(2131690362));
                        } else {
                            verifyGesture(view);
                        }
                    }
                }

            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The handler reposts itself from handleMessage, so its pending messages are cleared
        // before it is nulled to end the polling.
        if (mHandler != null) {
            mHandler.removeMessages(REQ_CURRENT_STATUS);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object response) {
        // Every request code gets the same toast, and no flag changes.
        ToastUtils.showWarningLong(getString(2131690427));
    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        // On A101 and A301, each command success schedules a status query 3 s later so the flags
        // come back from the car; status replies do not, which keeps them from retriggering
        // themselves.
        if ((UserSession.isA101() || UserSession.isA301())&&requestCode!=99) {
            binding.beepText.postDelayed(() -> {
                if (viewModel!=null) viewModel.requestVehicleStatus(99);
            }, 3000);
        }

        if (requestCode == 99) {
            // A null status reply keeps the previous mVehicleResponse.
            if (response != null) {
                mVehicleResponse = (VehicleResponse) response;
                analysisVehicleData(mVehicleResponse);
            }
        } else {

            // Only flags change here; icons follow at the next analysisVehicleData, but
            // verifyGesture reads these flags right away to pick the next command.
            switch (requestCode) {
                case 3: //开锁
                    isLock = false;
                    break;
                case 4: //闭锁
                    isLock = true;
                    break;
                case 5: // 备胎 / 尾门
                    isIvSpare = true;
                    break;
                case 6: // 防盗报警
                    // The beep icon is swapped for 5 seconds, then set to a second resource.
                    binding.beepImage.setImageResource(2131558554);
                    binding.beepImage.postDelayed(() -> binding.beepImage.setImageResource(2131558553), 5000);
                    break;
                case 7: // 空调制冷
                    isAirCold = true;
                    isAirHot = false;
                    isAirDefrost = false;
                    break;
                case 8: // 空调制热
                    isAirHot = true;
                    isAirCold = false;
                    isAirDefrost = false;
                    break;
                case 9: // 空调除霜
                    // Defrost clears the cold and heat flags.
                    isAirDefrost = true;
                    isAirCold = false;
                    isAirHot = false;
                    break;
                case 10: // 关闭空调
                    isAirCold = false;
                    isAirHot = false;
                    isAirDefrost = false;
                    break;
                case 11: // 打开车灯
                    isLight = true;
                    break;
                case 12: // 关闭车灯
                    isLight = false;
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * 接收MQTT推送事件,刷新车辆状态
     *
     * @param vehicleInfoEvent 车辆状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleRefreshForMQTT(VehicleInfoEvent vehicleInfoEvent) {
        // Events without JSON are ignored; otherwise Gson replaces mVehicleResponse, and malformed
        // JSON throws from fromJson.
        if (vehicleInfoEvent != null && !TextUtils.isEmpty(vehicleInfoEvent.getVehicleJsonChar())) {
            Gson gson = new Gson();
            mVehicleResponse = gson.fromJson(vehicleInfoEvent.getVehicleJsonChar(), VehicleResponse.class);
            analysisVehicleData(mVehicleResponse);
        }
    }


}
