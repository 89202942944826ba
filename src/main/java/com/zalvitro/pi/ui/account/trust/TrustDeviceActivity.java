/*
 * Screen that takes a phone number and sends an SMS code to verify a trusted device. The phone and
 * password arrive as extras "a" and "o", and the phone is shown only if it passes the
 * mobile-number check. A successful send opens SendCodeActivity with request code 5. When that
 * returns RESULT_OK, this screen also finishes with RESULT_OK, and going back finishes with
 * RESULT_CANCELED.
 */
package com.zalvitro.pi.ui.account.trust;

import android.content.Intent;
import android.os.Bundle;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityTrustDeviceBinding;

public class TrustDeviceActivity extends BaseActivity<ActivityTrustDeviceBinding, TrustDeviceViewModel> {
    private String phoneNum;
    private String password;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_trust_device;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("a");
        password = intent.getStringExtra("o");
        // The watcher is registered before the field is set, so setting a valid phone on the next
        // line already enables the button.
        viewModel.phoneNum.addOnPropertyChangedCallback(new PhoneInputWatcher(this));
        //手机号是正常的，就显示的手机号，否则就显示为空
        if (LoginInputUtils.isMobileNumber(phoneNum)) viewModel.phoneNum.set(phoneNum);

        binding.getCodeButton.setOnClickListener(view ->
                viewModel.sendSms(3, viewModel.phoneNum.get(), success -> {
                    if (success) {
                        Intent sendCodeIntent = new Intent(TrustDeviceActivity.this, SendCodeActivity.class);
                        sendCodeIntent.putExtra("a", viewModel.phoneNum.get());
                        // The password is forwarded as received. This screen never reads it.
                        sendCodeIntent.putExtra("o", password);
                        sendCodeIntent.putExtra("b", 3);
                        startActivityForResult(sendCodeIntent, 5);
                    }
                }));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.titleBar.setListener((view, action, title) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 5 closes this screen. Any other result leaves it open.
        if(resultCode == RESULT_OK && requestCode == 5){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads back the same keys onSaveInstanceState writes, so the password survives
            // recreation for the later hand-off.
            phoneNum = savedInstanceState.getString("a");
            password = savedInstanceState.getString("o");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("a", phoneNum);
        outState.putString("o", password);
    }
}
