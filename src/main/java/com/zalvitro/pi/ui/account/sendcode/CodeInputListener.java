/*
 * Reacts to a finished verification-code entry on SendCodeActivity by sending the code to
 * SendCodeViewModel and then, based on the SMS type, returning a result, opening a follow-up
 * screen or logging in. It reads the activity's fields that initData fills from the launching
 * intent: mSmsType, mPhoneNum, mPassword, mType, mForgetGesture, isLoginNeedSetPwd and index. Type
 * 9 without isLoginNeedSetPwd goes straight to code login. Every other case goes through checkSms
 * first, and that callback branches on mSmsType. A null verdict changes nothing, and a rejected
 * code usually clears the input so the user can type again.
 */
package com.zalvitro.pi.ui.account.sendcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.UpdateUserInfoEvent;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureActivity;
import com.zalvitro.pi.ui.account.modify.phone.PhoneModifyActivity;
import com.zalvitro.pi.ui.account.resetpwd.PasswordResetActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.utils.DeviceUtils;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.views.CodeInputView;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Completion listener installed on binding.codeInput by SendCodeActivity.initViewObservable and
 * removed again in onDestroy.
 */
class CodeInputListener implements CodeInputView.OnCompleteListener {
    /**
     * The owning screen, whose fields select the branch and whose binding, view model and result
     * are used by every path.
     */
    final SendCodeActivity activity;

    CodeInputListener(SendCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing, so only a completed code in onComplete starts a request.
     */
    @Override
    public void onCompleteFail() {
    }

    @Override
    public void onComplete(String input) {
        // Type 9 with isLoginNeedSetPwd true does not log in here; it falls to the last checkSms
        // branch, which only returns the verified code to the caller.
        if (activity.mSmsType == 9 && !activity.isLoginNeedSetPwd) {//快速登录
            activity.viewModel.reqCodeLogin(activity.mPhoneNum, input, aBoolean ->{
                // A null verdict leaves the screen unchanged; reqCodeLogin itself only reports
                // true or false.
                if (aBoolean == null) return;
                if (aBoolean) {//验证成功
                    // index comes from extra p and defaults to 2, so MainActivity opens unless the
                    // caller passed another value; the same value is forwarded as p.
                    if (activity.index == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("p", activity.index);
                        activity.startActivity(MainActivity.class,bundle);
                    }
                    // Sets the push alias to the value from DeviceUtils.getImei() once the session
                    // fields have been stored by reqCodeLogin.
                    JPushInterface.setAlias(activity.getBaseContext(), 1, DeviceUtils.getImei());

                    // LoginEvent is posted on the default bus before RESULT_OK is returned, so
                    // subscribers see it before this screen closes.
                    EventBus.getDefault().post(new LoginEvent());
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    activity.binding.codeInput.clearInput();
                }
            });
        } else {
            // checkSms returns without calling back when the phone fails
            // LoginInputUtils.isMobileNumber or the code is not exactly six digits, so none of
            // these branches run in those cases.
            activity.viewModel.checkSms(activity.mSmsType, activity.mPhoneNum, input, aBoolean -> {
                if (aBoolean == null) return;
                // Types 1 and 8, and type 9 with isLoginNeedSetPwd, follow one pattern: on success
                // the code goes back as extra smsVerification with RESULT_OK; on failure
                // RESULT_CANCELED is set but the screen stays open for another try.
                if (activity.mSmsType == 1) {
                    Intent intent = new Intent();
                    if (aBoolean) {//验证成功
                        intent.putExtra("smsVerification", input);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        activity.setResult(Activity.RESULT_CANCELED, intent);
                        activity.binding.codeInput.clearInput();
                    }
                } else if (activity.mSmsType == 5) {
                    Intent intent = new Intent();
                    if (aBoolean) {//验证成功
                        // For a forgotten gesture the verified code is forwarded to
                        // ModifyGestureActivity with request code 5 instead of being returned;
                        // onActivityResult closes this screen with RESULT_OK when that activity
                        // reports RESULT_OK.
                        if(activity.mForgetGesture) {
                            Bundle bundle = new Bundle();
                            bundle.putString("a", activity.mPhoneNum);
                            bundle.putInt("x", 3);
                            bundle.putInt("y", 1);
                            bundle.putBoolean("forget_gesture", true);
                            bundle.putString("smsVerification", input);
                            activity.startActivityForResult(ModifyGestureActivity.class, bundle, 5);
                        }else {
                            intent.putExtra("smsVerification", input);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    } else {
                        activity.setResult(Activity.RESULT_CANCELED, intent);
                        activity.binding.codeInput.clearInput();
                    }
                } else if (activity.mSmsType == 2) {//修改密码
                    if (aBoolean) {
                        // Passes phone, SMS type and verified code to PasswordResetActivity;
                        // request code 5 lets onActivityResult close this screen once the reset
                        // returns RESULT_OK.
                        Intent intent = new Intent(activity, PasswordResetActivity.class);
                        intent.putExtra("a", activity.mPhoneNum);
                        intent.putExtra("b", activity.mSmsType);
                        intent.putExtra("smsVerification", input);
                        activity.startActivityForResult(intent, 5);
                    } else {
                        activity.setResult(Activity.RESULT_CANCELED, new Intent());
                        activity.binding.codeInput.clearInput();
                    }
                } else if (activity.mSmsType == 3) {//添加信任设备
                    // The code is used again by addTrustDevices, which adds the device and then
                    // logs in with mPassword; a rejected code leaves the input as typed.
                    if (aBoolean) {
                        //调用提交方法
                        activity.viewModel.addTrustDevices(input, activity.mPhoneNum, activity.mPassword);
                    }
                } else if (activity.mSmsType == 4) {

                    if (aBoolean) {//验证成功
                        // With mType 1, PhoneModifyActivity opens with request code 4, and its
                        // RESULT_OK makes onActivityResult finish this screen too; any other mType
                        // submits mPhoneNum as the new number together with the code.
                        if (activity.mType == 1) {
                            Intent intent = new Intent(activity, PhoneModifyActivity.class);
                            activity.startActivityForResult(intent, 4);
                        } else {
                            LoginInputUtils.getPhoneNumber(activity.mPhoneNum);
                            activity.viewModel.updatePhoneNumber(input, activity.mPhoneNum, ok -> {
                                // Only a confirmed true closes the screen; on a false result
                                // updatePhoneNumber has already shown a toast and the user stays
                                // here.
                                if (ok != null && ok) {
                                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                                    Intent intent = new Intent();
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish();
                                }
                            });
                        }
                    } else {
                        activity.binding.codeInput.clearInput();
                    }
                } else if (activity.mSmsType == 7) {
                    if (aBoolean) {//验证成功

                        // On success the view model has already cleared the stored remote-control
                        // value; this side shows the removal toast and returns RESULT_OK.
                        activity.viewModel.deleteGesture(activity.mPhoneNum, input, ok -> {
                            if (ok) {
                                ToastUtils.showWarningShort(R.string.account_remove_successfully);
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }
                        });
                    } else {
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.binding.codeInput.clearInput();
                    }
                } else if (activity.mSmsType == 8) {
                    Intent intent = new Intent();
                    if (aBoolean) {//验证成功
                        intent.putExtra("smsVerification", input);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        activity.setResult(Activity.RESULT_CANCELED, intent);
                        activity.binding.codeInput.clearInput();
                    }
                } else if (activity.mSmsType == 9 && activity.isLoginNeedSetPwd) {//快速登录
                    Intent intent = new Intent();
                    if (aBoolean) {//验证成功
                        intent.putExtra("smsVerification", input);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        activity.setResult(Activity.RESULT_CANCELED, intent);
                        activity.binding.codeInput.clearInput();
                    }
                }
            });
        }
    }
}
