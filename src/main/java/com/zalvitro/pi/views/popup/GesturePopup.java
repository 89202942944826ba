/*
 * Centred dialog that collects a drawn gesture pattern and sends it as the control password in a
 * requestRemoteControl call. GestureLockView reports gesture start and completion to this class.
 * onComplete hands the pattern to onResult, which encrypts it with PwdCrypto and posts it. On
 * response code 0 it stores the encrypted value and the returned time in UserSession, notifies the
 * RemoteControlListener and closes. Other codes show a tip based on the server's wrong-times
 * count, and request errors send code 1 to the same callback, so bindListener must be called
 * before a gesture completes.
 */
package com.zalvitro.pi.views.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.GestureEvent;
import com.zalvitro.pi.model.vehicle.ControlPwdResponse;
import com.zalvitro.pi.model.vehicle.body.VehicleCtrpwdBody;
import com.zalvitro.pi.views.yudogesture.GestureLockListener;
import com.zalvitro.pi.views.yudogesture.GestureLockView;
import com.zalvitro.pi.views.yudogesture.GesturePainter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

import unnamed.ApiService;
import unnamed.RemoteControlListener;
import unnamed.PwdCrypto;
import unnamed.RetrofitClient;
import unnamed.UserSession;

public class GesturePopup extends BasePopupWindow implements GestureLockListener {

    private final GestureLockView gestureLockView;

    private final TextView tipText;

    private final TextView confirmText;

    private GestureClickListener listener;

    private RemoteControlListener callback;

    /**
     * Caller-supplied position passed back unchanged in every GestureEvent; it stays -1 until
     * setRemotePosition is called.
     */
    private int remotePosition = -1;

    /**
     * Incremented on every completed gesture, whatever the outcome, and never reset while this
     * popup exists.
     */
    private int errorCount = 0;

    public GesturePopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);//不允许点透
        setOutSideDismiss(true);
        setBackPressEnable(true);

        gestureLockView = findViewById(R.id.gesture_lock_view);
        tipText = findViewById(R.id.text_tip);
        confirmText = findViewById(R.id.text_gesture_confirm);
        bindEvent();
    }

    /**
     * Vibration gives feedback while drawing; the tip stays hidden until a check fails.
     */
    private void bindEvent() {
        gestureLockView.setPainter(new GesturePainter());
        gestureLockView.setUseVibrate(true);
        gestureLockView.setGestureLockListener(this);

        tipText.setVisibility(View.GONE);

        confirmText.setOnClickListener(v -> {
            if (listener == null) return;
            listener.onItemClick(1);
        });
    }

    @SuppressLint("CheckResult")
    private void onResult(String password) {
        // Only this encrypted form is sent, stored and passed on; the raw pattern string is used
        // nowhere else.
        String desPwd= PwdCrypto.desPwdData(password);
        VehicleCtrpwdBody vehicleCtrpwdBody=new VehicleCtrpwdBody();
        vehicleCtrpwdBody.setCtrPassword(desPwd);
        // The call is asynchronous: the first consumer below handles the response, the second
        // handles errors, and the action runs on completion.
        RetrofitClient.getInstance().create(ApiService.class).requestRemoteControl(vehicleCtrpwdBody)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<ControlPwdResponse>>() {
                               @Override
                               public void accept(BaseResponse<ControlPwdResponse> controlPwdResponseBaseResponse) throws Exception {
                                   Log.e("DevLog", controlPwdResponseBaseResponse.getMessage());
                                   // Code 0 means accepted. The encrypted password and the
                                   // returned time are stored before the callback runs, so the
                                   // listener can already read them from UserSession.
                                   if (controlPwdResponseBaseResponse.getCode() == 0){
                                       UserSession.saveRemoteControl(desPwd);
                                       UserSession.saveUseCode(controlPwdResponseBaseResponse.getBody().getTime());
                                       callback.onResponse(new GestureEvent(controlPwdResponseBaseResponse.getCode(), controlPwdResponseBaseResponse.getBody().getTime(),
                                               remotePosition,desPwd));
                                       dismiss();
                                   }else{
                                       tipText.setVisibility(View.VISIBLE);
                                       if (controlPwdResponseBaseResponse.getBody()!=null){
                                           // Switches on the server's wrong-times value. For 0 or
                                           // 5 it shows the error_gesture_lock_3 message, flashes
                                           // the error state for 1000 ms and closes. For 1 to 4 it
                                           // fills that number into the error_gesture_lock_2
                                           // format and flashes the error. Any other value, or a
                                           // null body, leaves the tip visible with the empty text
                                           // set by onStarted.
                                           switch (controlPwdResponseBaseResponse.getBody().getLenveWrongTimes()){
                                               case 0:
                                               case 5:
                                                   gestureLockView.showErrorStatus(1000);
                                                   tipText.setText(StringUtils.getString(R.string.error_gesture_lock_3));
                                                   dismiss();
                                                   break;
                                               case 1:
                                               case 2:
                                               case 3:
                                               case 4:
                                                   tipText.setText(String.format(StringUtils.getString(R.string.error_gesture_lock_2),controlPwdResponseBaseResponse.getBody().getLenveWrongTimes()));
                                                   gestureLockView.showErrorStatus(1000);
                                                   break;
                                           }
                                       }

                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Request errors report code 1, an empty time and the encrypted
                                // password to the callback; the try block stops an exception from
                                // the callback, including an unset one, from leaving this
                                // consumer.
                                throwable.printStackTrace();
                                try {
                                    callback.onResponse(new GestureEvent(1,"", remotePosition, desPwd));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        , new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        })
        ;
    }

    public void bindListener(RemoteControlListener callback) {
        this.callback = callback;
    }

    @Override
    public void onStarted() {
        // Clears the previous error message as soon as a new gesture starts.
        tipText.setText("");
        tipText.setVisibility(View.GONE);//开始了就隐藏
    }

    @Override
    public void onProgress(String password) {

    }

    /**
     * The check reads the count before it is incremented. Completions 1 to 5 (errorCount 0 to 4)
     * go to the server. The sixth shows the error_gesture_lock_3 message and closes without
     * sending a request.
     */
    @Override
    public void onComplete(String password) {
        if (errorCount > 4) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(StringUtils.getString(R.string.error_gesture_lock_3));
            dismiss();
        } else {
            onResult(password);
        }
        errorCount++;
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_gesture);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

    public void setClick(GestureClickListener listener) {
        this.listener = listener;
    }

    /**
     * Set before the gesture completes so the value travels in the GestureEvent.
     */
    public void setRemotePosition(int position) {
        remotePosition = position;
    }

    /**
     * Receives 1 when the confirm text is tapped; the popup itself stays open.
     */
    public interface GestureClickListener {
        void onItemClick(int position);
    }
}
