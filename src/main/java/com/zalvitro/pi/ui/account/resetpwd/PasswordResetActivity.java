/*
 * Screen where the user enters and confirms a new password after SMS verification. initData reads
 * the phone, SMS type and verification code from the launching intent. initViewObservable wires
 * the title bar, the enable check and the commit click. The click validates the input, encrypts
 * the password with PwdCrypto and calls resetPassword only when a verification code was passed. On
 * a true result it returns the phone and encrypted password with RESULT_OK, finishes and calls
 * LoginUtils.loginWithFinishToMain. Typed passwords and the SMS type survive recreation through
 * the saved-instance bundle.
 */
package com.zalvitro.pi.ui.account.resetpwd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.annotation.SmsType;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.utils.LoginUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivitySetNewPasswordBinding;
import unnamed.PwdCrypto;

public class PasswordResetActivity
        extends BaseActivity<ActivitySetNewPasswordBinding, PasswordResetViewModel> {

    /**
     * Read from extra "b"; -1 means the extra was absent, and initData then closes the screen.
     */
    @SmsType
    private int mSmsType;
    private String mSmsVerification;
    private String phoneNum;


    /**
     * Enables the button only when both fields hold at least 6 characters: 6 and 6 enables it, 6
     * and 5 does not. A null field counts as length 0. Full password rules and the match check are
     * left to the click handler.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    final void updateCommitBtnEnabled() {
        String password = viewModel.password.get();
        String confirmPassword = viewModel.confirmPassword.get();

        int passwordLength = password == null ? 0 : password.length();

        int confirmLength = confirmPassword == null ? 0 : confirmPassword.length();
        if (passwordLength > 5 && confirmLength > 5) {
            binding.commitButton.setEnabled(true);
            binding.commitButton.setBackground(getResources().getDrawable(R.drawable.btn_bg2));
            binding.commitButton.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            binding.commitButton.setEnabled(false);
            binding.commitButton.setBackground(getResources().getDrawable(R.drawable.btn_bg));
            binding.commitButton.setTextColor(getResources().getColor(R.color.color_tools_text));
        }
    }

    @Override
    public void initData() {
        super.initData();
        final Intent intent = getIntent();
        // 从Intent里面取参数
        phoneNum = intent.getStringExtra("a");
        // 手机号不合法则清空
        if (!LoginInputUtils.isMobileNumber(phoneNum)) {
            // A missing or invalid phone becomes "", which resetPassword checks again before
            // sending.
            phoneNum = "";
        }
        mSmsType = intent.getIntExtra("b", -1);

        if (mSmsType == -1) {
            ToastUtils.showWarningShort("短信验证码类型未知，无法设置密码");
            // finish() does not return from initData, so the verification extra is still read
            // afterwards.
            finish();
        }
        mSmsVerification = intent.getStringExtra("smsVerification");
        // Returning false removes the idle handler after one run, so the keyboard is requested for
        // the password field once, when the main queue first goes idle.
        Looper.myQueue().addIdleHandler(() -> {
            KeyboardUtils.showSoftInput(binding.passwordInput);

            return false;
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, deltaX) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });

        // 添加属性改变监听器
        PasswordResetCommitListener passwordResetCommitListener = new PasswordResetCommitListener(this);
        viewModel.password.addOnPropertyChangedCallback(passwordResetCommitListener);  // 密码变更监听器
        viewModel.confirmPassword.addOnPropertyChangedCallback(passwordResetCommitListener);  // 密码确认监听器

        // 绑定完成按钮点击事件
        binding.commitButton.setOnClickListener(v -> {
            String password;

            password = viewModel.password.get();
            // 验证密码
            if (!LoginInputUtils.isPasswordLegal(password)) {
                return; // 验证失败
            }

            // 验证密码与确认密码
            String confirmPassword = viewModel.confirmPassword.get();
            if (!TextUtils.equals(viewModel.password.get(), confirmPassword)) {
                ToastUtils.showWarningShort(R.string.err_set_pwd_password_and_confirm_not_same);
                return; // 密码不一致
            }
            // Only the PwdCrypto output is sent to the server and later returned in extra "e".
            final String encryptedPassword = PwdCrypto.desPwdData(viewModel.password.get());//加密

            // Without a verification code the click ends here after validation, with no request.
            if (mSmsVerification != null && !TextUtils.isEmpty(mSmsVerification)) {  // 重置密码逻辑
                // Disabling the button and clearing its text while loadingView shows blocks repeat
                // taps until the LiveData emits.
                binding.commitButton.setEnabled(false);
                binding.commitButton.setText("");
                binding.loadingView.setVisibility(View.VISIBLE);
                viewModel.resetPassword(phoneNum,
                        mSmsVerification, encryptedPassword)
                        .observe(PasswordResetActivity.this, ret -> {
                            // Any emitted value, including null or false, restores the button;
                            // only true leads to the result and exit.
                            binding.commitButton.setEnabled(true);
                            binding.commitButton.setText(getResources().getString(R.string.string_commit_sm));
                            binding.loadingView.setVisibility(View.GONE);
                            if (ret != null && ret) {
                                final Intent intent = new Intent();
                                intent.putExtra("a", phoneNum);
                                intent.putExtra("e", encryptedPassword);
                                setResult(RESULT_OK, intent);
                                PasswordResetActivity.this.finish();
                                LoginUtils.loginWithFinishToMain();
                            }
                        });
            }
        });
        PasswordVisibilityListener passwordVisibilityListener = new PasswordVisibilityListener(this);
        viewModel.passwordVisibility.visible.addOnPropertyChangedCallback(passwordVisibilityListener);  // 密码可见性变更监听器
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

        // Each field is set to "" first so the restore notifies callbacks even when the saved
        // value equals the current one.
        viewModel.password.set("");
        viewModel.password.set(savedInstanceState.getString("getPassword"));
        viewModel.confirmPassword.set("");
        viewModel.confirmPassword.set(savedInstanceState.getString("pwdConfirm"));
        // Only the fields and the SMS type are restored here; the phone and verification code are
        // not part of the saved bundle.
        mSmsType = savedInstanceState.getInt("b", -1);
    }

    /**
     * 保存实例
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //防止activity被回收后忘记填写
        outState.putString("getPassword", viewModel.password.get());
        outState.putString("pwdConfirm", viewModel.confirmPassword.get());
        outState.putInt("b", mSmsType);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_password_reset;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
