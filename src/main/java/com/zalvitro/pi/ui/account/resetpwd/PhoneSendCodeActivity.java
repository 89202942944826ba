/*
 * First step of SMS verification. The user enters a phone number, the screen checks it with the
 * server, requests an SMS code, then opens SendCodeActivity with the phone and SMS type. The send
 * button is enabled only for a valid mobile number and is disabled while the calls run. When
 * SendCodeActivity returns RESULT_OK for request code 5, this screen passes the phone back with
 * RESULT_OK and finishes. The phone and SMS type survive recreation through the saved-instance
 * bundle.
 */
package com.zalvitro.pi.ui.account.resetpwd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.annotation.SmsType;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityPhoneSendCodeBinding;

public class PhoneSendCodeActivity extends BaseActivity<ActivityPhoneSendCodeBinding, PhoneSendCodeViewModel> {
    /**
     * Recomputed from the current phone field; enabled state, background and text colour follow
     * isMobileNumber alone.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    final void updateCommitBtnEnabled() {
        final String phoneNum = viewModel.phoneNumber.get();
        // 仅判断手机号合法
        final boolean phoneLegal = LoginInputUtils.isMobileNumber(phoneNum);
        if (phoneLegal) {
            binding.sendCodeButton.setEnabled(true);
            binding.sendCodeButton.setBackground(getResources().getDrawable(R.drawable.btn_bg2));
            binding.sendCodeButton.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            binding.sendCodeButton.setEnabled(false);
            binding.sendCodeButton.setBackground(getResources().getDrawable(R.drawable.btn_bg));
            binding.sendCodeButton.setTextColor(getResources().getColor(R.color.color_tools_text));
        }
    }

    @SmsType
    private int mSmsType;
    private String phoneNum;

    @Override
    public void initData() {
        super.initData();
        final Intent intent = getIntent();
        // 从Intent里面取参数
        phoneNum = intent.getStringExtra("a");
        // 手机号不合法则清空
        if (!LoginInputUtils.isMobileNumber(phoneNum)) {
            phoneNum = "";
        }
        // -1 marks a missing SMS type; the screen toasts and finishes, but initData still runs to
        // its end.
        mSmsType = intent.getIntExtra("b", -1);

        if (mSmsType == -1) {
            ToastUtils.showWarningShort(R.string.err_sms_type_default);
            finish();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();


        binding.titleBar.setListener((view, action, deltaX) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });

        // 绑定phone_number属性
        PhoneSendCodeCommitListener phoneSendCodeCommitListener = new PhoneSendCodeCommitListener(this);
        viewModel.phoneNumber.addOnPropertyChangedCallback(phoneSendCodeCommitListener);

        // 绑定发送验证码按钮点击事件
        binding.sendCodeButton.setOnClickListener(v -> {
            final String phoneNum;
            try {
                // 验证手机号
                phoneNum = viewModel.phoneNumber.get();
                // An invalid number throws with a user-facing message, which the catch below
                // toasts.
                LoginInputUtils.getPhoneNumber(phoneNum);
            } catch (Exception exception) {
                ToastUtils.showWarningShort(exception.getMessage());
                return; // 手机号非法
            }
            // Disabled before the check so repeat taps cannot start parallel requests; the
            // callbacks below re-enable it.
            binding.sendCodeButton.setEnabled(false);

            // 检查手机号
            viewModel.checkPhoneExists(phoneNum, ret -> {
                // A null or false check result only re-enables the button; only true goes on to
                // request the SMS.
                if (ret != null && ret) {
                    viewModel.sendSms(mSmsType,
                            viewModel.phoneNumber.get(), result -> {
                                binding.sendCodeButton.setEnabled(true);
                                if (result) {  // 发送成功
                                    Intent intent = new Intent(PhoneSendCodeActivity.this, SendCodeActivity.class);
                                    // The phone captured at click time is forwarded, while sendSms
                                    // above reads the field again.
                                    intent.putExtra("a", phoneNum);
                                    intent.putExtra("b", mSmsType);
                                    // Request code 5 is the one matched in onActivityResult.
                                    PhoneSendCodeActivity.this.startActivityForResult(intent, 5);
                                }
                            });
                } else {
                    binding.sendCodeButton.setEnabled(true);
                }
            });
        });
        // Set after the callback above is registered, so a prefilled phone from the intent can
        // trigger the enable check at once.
        viewModel.phoneNumber.set(phoneNum);
    }

    /**
     * Activity结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 验证码页面返回成功
        if (requestCode == 5 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // The phone passed back is the field's current value.
            intent.putExtra("a", viewModel.phoneNumber.get());
            PhoneSendCodeActivity.this.setResult(RESULT_OK, intent);
            PhoneSendCodeActivity.this.finish();
        }
    }

    /**
     * 恢复实例状态
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        //防止activity被回收后忘记填写
        viewModel.phoneNumber.set("");
        viewModel.phoneNumber.set(savedInstanceState.getString("a"));
        mSmsType = savedInstanceState.getInt("b", -1);
    }

    /**
     * 保存实例
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 添加到outState
        outState.putString("a", viewModel.phoneNumber.get());
        outState.putInt("b", mSmsType);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_phone_send_code;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


}
