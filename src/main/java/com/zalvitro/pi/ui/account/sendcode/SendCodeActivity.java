/*
 * Screen where the user waits for and types an SMS verification code. initData reads the phone
 * number, SMS type and flags from the intent, closes the screen when there is no number, and shows
 * the number masked. initViewObservable installs CodeInputListener and starts the 60-second
 * countdown at once without sending, so the submit button only becomes usable when the countdown
 * ends. Tapping it calls sendSms, which restarts the countdown on success and restores the button
 * on failure. Follow-up screens report back through onActivityResult.
 */
package com.zalvitro.pi.ui.account.sendcode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.annotation.SmsType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ActivitySendCodeBinding;

public class SendCodeActivity extends BaseActivity<ActivitySendCodeBinding, SendCodeViewModel> {
    /**
     * Value of extra p; 2 is also the default, and CodeInputListener opens MainActivity only when
     * it is 2.
     */
    int index = 2;

    @SmsType
    int mSmsType;
    String mPhoneNum;
    String mPassword;
    /**
     * Handle of the running countdown, stored by CountdownObserver.onSubscribe; null until the
     * first timer starts.
     */
    Disposable mDisposable;
    int mType;
    boolean isLoginNeedSetPwd = false;
    boolean mForgetGesture;

    /**
     * Stops the countdown but leaves the button as it is; callers that need it restored do that
     * themselves, as sendSms and CountdownObserver.onComplete do.
     */
    final void closeTimer() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void sendSms() {
        // Clears any half-typed code before a new one is requested.
        binding.codeInput.clearInput();
        viewModel.sendSms(mSmsType, mPhoneNum, success -> {
            if (success) {
                setDelayTimer();
            } else {
                // A failed send stops any countdown and re-enables the button in submit style so
                // the user can retry at once.
                closeTimer();
                binding.submitText.setClickable(true);
                binding.submitText.setEnabled(true);
                binding.submitText.setText(R.string.submit);
                binding.submitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                binding.submitText.setTextColor(getResources().getColor(R.color.color_ff9500));
                binding.submitText.setBackground(getResources().getDrawable(R.drawable.bg_corner_ff9500_4_stroke_2));
            }
        });
    }

    private void setDelayTimer() {
        binding.submitText.setText(String.format(getResources().getString(R.string.sms_send_interval), 60));
        binding.submitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.submitText.setTextColor(getResources().getColor(R.color.color_aaa));
        binding.submitText.setBackground(null);
        binding.submitText.setClickable(false);
        binding.submitText.setEnabled(false);
        // interval emits 0, 1, 2 and so on from time zero; take(61) keeps 0 to 60, and map turns
        // them into 60 down to 0, so the label counts down for 60 seconds before onComplete
        // re-enables the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> (60L - aLong))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new CountdownObserver(this));
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        index = intent.getIntExtra("p", 2);
        mPhoneNum = intent.getStringExtra("a");
        // -1 when absent matches none of the branches in CodeInputListener's checkSms callback.
        mSmsType = intent.getIntExtra("b", -1);
        mPassword = intent.getStringExtra("o");
        mType = intent.getIntExtra("w", 0);
        mForgetGesture = intent.getBooleanExtra("forget_gesture", false);
        isLoginNeedSetPwd = intent.getBooleanExtra("e", false);
        String maskedPhone = "";

        // Without a number no code can be sent, so the screen closes before any text is set.
        if (mPhoneNum == null || TextUtils.isEmpty(mPhoneNum)) {
            ToastUtils.showWarningShort("没有手机号，无法发送验证码");
            finish();
            return;
        }

        // Only 11-character numbers are masked; any other length leaves maskedPhone empty. Each
        // character with at least 3 before and 4 after is replaced, so 12345678901 becomes
        // 123****8901.
        if (mPhoneNum.length() == 11) {
            maskedPhone = mPhoneNum.replaceAll("(?<=.{3}).(?=.{4})", "*");
        }

        if (mType == 1) {
            binding.sendCodeText.setText(String.format(Locale.getDefault(), getResources().getString(R.string.item_send_new_code), maskedPhone));
        } else {
            binding.sendCodeText.setText(String.format(Locale.getDefault(), getResources().getString(R.string.item_send_code), maskedPhone));
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, type, input) -> {
            // Title bar events 1 and 2 both act as back.
            if (type == 1 || type == 2) onBackPressed();
        });

        binding.codeInput.setOnCompleteListener(new CodeInputListener(this));

        binding.submitText.setClickable(false);
        binding.submitText.setEnabled(false);
        binding.submitText.setText(R.string.submit);
        // The countdown starts on entry with the button disabled, so the first resend is possible
        // only after 60 seconds.
        setDelayTimer();

        binding.submitText.setOnClickListener(v -> {
            sendSms();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request codes 4 and 5 are the ones CodeInputListener uses for PhoneModifyActivity,
            // ModifyGestureActivity and PasswordResetActivity; their success ends this screen with
            // RESULT_OK for its own caller.
            if (requestCode == 5 || requestCode == 4) {
                setResult(RESULT_OK, new Intent());
                finish();
            }

            if (requestCode == 5) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the countdown and detaches the listener so neither calls into this activity
        // after destruction.
        closeTimer();
        binding.codeInput.setOnCompleteListener(null);
        binding.codeInput.clearData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once the main queue is idle, after the views are laid out; returning false removes
        // the handler after that one run.
        Looper.myQueue().addIdleHandler(() -> {
            if (binding.codeInput.getEditText() != null) {
                KeyboardUtils.showSoftInput(binding.codeInput.getEditText());
            }
            return false;
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_send_code;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
