/*
 * Runs a gesture-password screen whose flow comes from intent extras: stepCount picks a one-, two-
 * or three-stage flow, while gestureType and forget_gesture pick the starting texts. Each drawn
 * gesture reaches onComplete, which routes it by stepCount. The step handlers advance the shared
 * mStep, keep oldPsw and newPsw between stages and, on the confirming stage, call the view model,
 * whose callbacks either finish with RESULT_OK or rewind mStep. The action text leads to an SMS
 * request and SendCodeActivity, whose returned code sets type to 2 so that the confirming stage
 * resets by SMS code instead.
 */
package com.zalvitro.pi.ui.account.modify.gesture;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.yudogesture.GestureLockListener;
import com.zalvitro.pi.views.yudogesture.GesturePainter;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.UserSession;
import unnamed.ActivityModifyGestureBinding;

public class ModifyGestureActivity extends BaseActivity<ActivityModifyGestureBinding, ModifyGestureViewModel> implements GestureLockListener {

    /**
     * Set from the forget_gesture extra; with gestureType 1 it starts the flow in SMS mode (type
     * 2) and skips the old-gesture stage of the three-stage flow.
     */
    private boolean mForgetGesture;
    /**
     * First drawing of the new gesture, kept until the confirming stage compares the repeat
     * against it.
     */
    private String newPsw;
    /**
     * Old gesture that the server accepted in the three-stage flow; it is sent together with
     * newPsw when type is 1.
     */
    private String oldPsw;
    /**
     * Phone number from extra "a", used both for the SMS request and for the SMS-based reset.
     */
    private String mPhone = "";
    /**
     * SMS code, read from the smsVerification extra and replaced by the code that SendCodeActivity
     * returns.
     */
    private String mSms = "";
    //1  是密码,  2  是短信
    private int type = 1;
    /**
     * Current stage within the chosen flow, read by every handler to decide what a gesture means;
     * in the three-stage flow, 0 checks the old gesture, 1 takes the new one and 2 confirms it.
     */
    private int mStep = 0;
    /**
     * Number of stages: 1 only counts attempts, 2 sets a gesture, and 3 changes one after
     * verifying the old one; any other value makes onComplete ignore gestures.
     */
    private int stepCount = 3;
    /**
     * Screen variant from extra "y": 1 selects the stage prompts and 2 the verify title; it also
     * decides which subtitle a failed two-stage confirmation returns to.
     */
    private int gestureType = 2;
    /**
     * Attempts left, starting at 5; each failed old-gesture check and each verifyPass call uses
     * one.
     */
    private int mTryTimes = 5;

    /**
     * Sets the opening title and subtitle, with the title depending on whether UserSession reports
     * an existing gesture. It must run after the extras are read, because it branches on
     * gestureType, mForgetGesture and stepCount.
     */
    private void updateView() {
        if (UserSession.hasGesture()) {
            binding.titleBar.getCenterTextView().setText(R.string.gesture_set_title);
        } else {
            binding.titleBar.getCenterTextView().setText(R.string.gesture_start_title);
        }
        if (gestureType == 1) {
            if (mForgetGesture) { //通过短信修改
                binding.contentLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);

                binding.subtitleText.setText(R.string.gesture_first_stage);
                // With 2 stages, stage 0 already takes the new gesture; with 3, starting at 1
                // skips the old-gesture check because the SMS code stands in for it.
                mStep = stepCount == 2 ? 0 : 1;
                type = 2;
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                // The opening prompt matches the first stage of the flow; a stepCount of 1 leaves
                // the subtitle unchanged here.
                if (stepCount == 3) {
                    binding.subtitleText.setText(R.string.gesture_third_stage);
                } else if (stepCount == 2) {
                    binding.subtitleText.setText(R.string.gesture_first_stage);
                }
            }

        } else if (gestureType == 2) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(getResources().getString(R.string.gesture_verify_title));
        }
        // In every variant the hint, footer and title text start out hidden.
        binding.hintText.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
    }

    /**
     * Used when stepCount is 1, where every gesture spends one attempt no matter what was drawn.
     * Starting from 5, the fifth gesture reaches 0 and shows the try-times hint; before that, each
     * gesture resets mStep and hides the hint.
     */
    private void verifyPass() {
        mTryTimes--;
        if (mTryTimes <= 0) {
            binding.hintText.setVisibility(View.VISIBLE);
            binding.hintText.setText(R.string.gesture_try_times);
            // After 5 * 1000 ms, which is 5 seconds, the full 5 attempts are restored.
            new Handler().postDelayed(() -> {
                mTryTimes = 5;
                binding.hintText.setText(R.string.gesture_try_times);
            }, 5 * 1000);
        } else {
            mStep = 0;
            binding.hintText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Three-stage handler: stage 0 sends the gesture to the server as the current control
     * password, stage 1 accepts a new gesture 4 to 6 characters long, and stage 2 needs the same
     * gesture again before saving it. Server calls are asynchronous, so mStep advances only inside
     * their callbacks.
     */
    private void verifyThreeStep(String inputPwd) {
        if (mStep == 0) {
            //验证原本密码
            viewModel.verifyControlPassword(inputPwd, (result) -> {
                // On success, oldPsw is kept for updatePassword and the board is cleared for the
                // new gesture.
                if (result) {
                    mStep = mStep + 1;
                    oldPsw = inputPwd;
                    binding.subtitleText.setText(R.string.gesture_first_stage);
                    binding.hintText.setVisibility(View.GONE);
                    binding.gestureLockView.clearView();
                } else {
                    // Each mismatch costs one attempt, and the hint shows the count left; starting
                    // from 5, the first failure shows 4.
                    mTryTimes--;
                    String hintTxt = getString(R.string.gesture_no_match, mTryTimes);
                    binding.hintText.setText(hintTxt);
                    binding.hintText.setVisibility(View.VISIBLE);
                    binding.gestureLockView.showErrorStatus(1000);

                    // Out of attempts: the current time is stored under sp_switch_click in
                    // SPUtils, and the screen closes without setting a result.
                    if (mTryTimes <= 0) {
                        SPUtils.getInstance().put("sp_switch_click", System.currentTimeMillis());
                        finish();
                    }
                }
            });
        } else if (mStep == 1) {
            //验证密码长度 要求4-6
            if (inputPwd.length() >= 4 && inputPwd.length() <= 6) {
                this.newPsw = inputPwd;
                mStep = mStep + 1;
                binding.subtitleText.setText(R.string.gesture_second_stage);
                binding.hintText.setVisibility(View.GONE);
                binding.gestureLockView.clearView();
            } else {
                // A wrong length leaves mStep unchanged, so the next gesture is again taken as the
                // new one.
                binding.hintText.setText(R.string.failed_gesture_length_error);
                binding.hintText.setVisibility(View.VISIBLE);
                binding.gestureLockView.showErrorStatus(1000);
            }


        } else if (mStep == 2) {
            //完善密码
            if (newPsw.equals(inputPwd)) {
                // The repeat matched: type 1 changes the gesture using oldPsw, and type 2 resets
                // it with the SMS code and phone obtained through SendCodeActivity.
                if (type == 1) {
                    viewModel.updatePassword(oldPsw, newPsw, result -> {
                        if (result) {
                            UserSession.saveGesture(true);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // A rejected change goes back to stage 1 and keeps oldPsw, so only the
                            // new gesture is asked for again.
                            mStep = 1;
                            binding.subtitleText.setText(R.string.gesture_first_stage);
                            binding.hintText.setVisibility(View.GONE);
                            binding.gestureLockView.clearView();
                        }
                    });
                } else if (type == 2) {
                    // The reset sends the login name, the stored SMS code, the phone and a fixed 1
                    // as its type argument.
                    String loginName = UserSession.getLoginName();
                    viewModel.resetPassword(loginName, mSms, mPhone, newPsw, 1, result -> {
                        if (result) {
                            UserSession.saveGesture(true);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            mStep = 1;
                            binding.subtitleText.setText(R.string.gesture_first_stage);
                            binding.hintText.setVisibility(View.GONE);
                            binding.gestureLockView.clearView();
                        }
                    });
                }

            } else {
                // A mismatched repeat returns to stage 1, and the next drawing overwrites newPsw.
                mStep = 1;
                binding.subtitleText.setText(R.string.gesture_first_stage);
                binding.hintText.setText(R.string.failed_gesture_not_same);
                binding.hintText.setVisibility(View.VISIBLE);
                binding.gestureLockView.showErrorStatus(1000);
            }
        }
    }


    /**
     * Two-stage handler: stage 0 takes a new gesture 4 to 6 characters long, and stage 1 needs the
     * same gesture again before saving it, with no old gesture checked. Every failure at stage 1
     * returns to stage 0, with the subtitle chosen by gestureType.
     */
    private void verifyTwoStep(String inputPwd) {
        if (mStep == 0) {
            //验证密码长度 要求4-6
            if (inputPwd.length() >= 4 && inputPwd.length() <= 6) {
                this.newPsw = inputPwd;
                mStep = mStep + 1;
                binding.subtitleText.setText(R.string.gesture_second_stage);
                binding.hintText.setVisibility(View.GONE);
                binding.gestureLockView.clearView();
            } else {
                binding.hintText.setText(R.string.failed_gesture_length_error);
                binding.hintText.setVisibility(View.VISIBLE);
                binding.gestureLockView.showErrorStatus(1000);
            }
        } else if (mStep == 1) {
            //完善密码
            if (newPsw.equals(inputPwd)) {
                if (type == 1) {
                    // Type 1 sets the control password directly; type 2 uses the SMS reset
                    // instead.
                    viewModel.setRemoteControlPassword(newPsw, (result) -> {
                        if (result) {
                            UserSession.saveGesture(true);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            mStep = 0;
                            if (gestureType == 2) {
                                binding.subtitleText.setText(R.string.gesture_verify_title);
                            } else if (gestureType == 1) {
                                binding.subtitleText.setText(R.string.gesture_first_stage);
                            }
                            binding.hintText.setVisibility(View.GONE);
                            binding.gestureLockView.clearView();
                        }
                    });
                } else if (type == 2) {
                    String loginName = UserSession.getLoginName();
                    viewModel.resetPassword(loginName, mSms, mPhone, newPsw, 1, result -> {
                        if (result) {
                            UserSession.saveGesture(true);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            mStep = 0;
                            if (gestureType == 2) {
                                binding.subtitleText.setText(R.string.gesture_verify_title);
                            } else if (gestureType == 1) {
                                binding.subtitleText.setText(R.string.gesture_first_stage);
                            }
                            binding.hintText.setVisibility(View.GONE);
                            binding.gestureLockView.clearView();
                        }
                    });
                }

            } else {
                mStep = 0;
                //密码不匹配
                if (gestureType == 2) {
                    binding.subtitleText.setText(R.string.gesture_verify_title);
                } else if (gestureType == 1) {
                    binding.subtitleText.setText(R.string.gesture_first_stage);
                }
                binding.hintText.setText(R.string.failed_gesture_not_same);
                binding.hintText.setVisibility(View.VISIBLE);
                binding.gestureLockView.showErrorStatus(1000);
            }
        }
    }

    /**
     * Reads the flow settings from the intent before updateView uses them, then wires the gesture
     * view and the subtitle watcher to this activity. Missing extras default to 3 stages and
     * gestureType 2.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mPhone = intent.getStringExtra("a");
        stepCount = intent.getIntExtra("x", 3);
        gestureType = intent.getIntExtra("y", 2);
        mForgetGesture = intent.getBooleanExtra("forget_gesture", false);
        mSms = intent.getStringExtra("smsVerification");
        updateView();
        binding.gestureLockView.setPainter(new GesturePainter());
        binding.gestureLockView.setUseVibrate(true);
        binding.gestureLockView.setGestureLockListener(this);
        // The watcher is added after updateView has set the first subtitle, so that initial text
        // does not trigger it.
        binding.subtitleText.addTextChangedListener(new GestureInputWatcher(this));
        binding.actionText.setOnClickListener((view) -> {
            NormalPopup normalPopup = new NormalPopup(this, null, BaseApplication.getInstance().getString(R.string.modify_gesture_msg_dialog), false, 0, 0);
            // Choice 1 asks the view model to send an SMS of type 5; once it is sent,
            // SendCodeActivity opens with request code 5, and onActivityResult handles its result.
            normalPopup.setClick(index -> {
                switch (index) {
                    case 1:
                        viewModel.sendSms(5, mPhone, (res) -> {
                            if (res) {
                                Intent mobileIntent = new Intent(this, SendCodeActivity.class);
                                mobileIntent.putExtra("a", mPhone);
                                mobileIntent.putExtra("b", 5);
                                startActivityForResult(mobileIntent, 5);
                            }
                        });
                        break;
                    default:
                        break;
                }
                // The popup closes on every choice, including choices other than 1.
                normalPopup.dismiss();
            });
            normalPopup.showPopupWindow();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Here type is the lambda parameter, not the field; events 1 and 2 act as back, and all
        // others are ignored.
        binding.titleBar.setListener((view, type, positionOfMenuItem) -> {
            switch (type) {
                case 1:
                case 2:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Handles only RESULT_OK results. Request 5 brings back the SMS code and moves the flow to the
     * new-gesture stage in SMS mode (0 with 2 stages, 1 with 3, unchanged otherwise); request 7
     * closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    // Without data nothing changes, so the flow stays in its previous mode.
                    if (data!=null) {
                        mSms = data.getStringExtra("smsVerification");
                        if (stepCount == 2) {
                            mStep = 0;
                        }else if (stepCount == 3){
                            mStep = 1;
                        }
                        type = 2;
                        binding.subtitleText.setText(R.string.gesture_first_stage);
                        binding.hintText.setVisibility(View.GONE);
                        binding.gestureLockView.clearView();
                    }

                    break;
                case 7:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears any error hint as soon as a new gesture starts.
     */
    @Override
    public void onStarted() {
        binding.hintText.setText("");
        binding.hintText.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(String pwd) {

    }

    /**
     * Entry point for each finished gesture; a stepCount other than 1, 2 or 3 ignores it.
     */
    @Override
    public void onComplete(String pwd) {
        if (stepCount == 1) {
            verifyPass();
        } else if (stepCount == 2) {
            verifyTwoStep(pwd);
        } else if (stepCount == 3) {
            verifyThreeStep(pwd);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_modify_gesture;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
