/*
 * Screen where the user enters and confirms a new password after SMS verification. initData reads
 * the phone number, SMS type and verification code from the launching Intent. Property callbacks
 * on the view model's two password fields keep the commit button's enabled state and style in step
 * with the input. On commit, the password is checked, encrypted with PwdCrypto and sent through
 * SetNewPasswordViewModel.resetPassword, and the returned LiveData drives the loading state. On
 * success the phone number and encrypted password go back as the activity result, then the screen
 * finishes and LoginUtils.loginWithFinishToMain runs.
 */
package com.zalvitro.pi.ui.account.setnewpwd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.annotation.SmsType;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.PwdCrypto;
import unnamed.ActivitySetNewPasswordBinding;

public class SetNewPasswordActivity extends BaseActivity<ActivitySetNewPasswordBinding, SetNewPasswordViewModel> {
    private String phoneNum;
    private @SmsType
    int mSmsType;
    private String mSmsVerification;

    /**
     * Enables the button only when both fields have at least 6 characters, with a null field
     * counted as length 0; for example, lengths 6 and 5 leave it disabled with the gray style.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    final void updateCommitBtnEnabled() {
        String password = viewModel.password.get();
        String confirmPassword = viewModel.passwordConfirm.get();
        int passwordLength = password == null ? 0 : password.length();
        int confirmLength = confirmPassword == null ? 0 : confirmPassword.length();
        if (passwordLength > 5 && confirmLength > 5) {
            binding.commitButton.setEnabled(true);
            binding.commitButton.setBackground(getResources().getDrawable(R.drawable.ids_button_blue));
            binding.commitButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.commitButton.setEnabled(false);
            binding.commitButton.setBackground(getResources().getDrawable(R.drawable.ids_button_gray));
            binding.commitButton.setTextColor(getResources().getColor(R.color.ids_gray));
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_new_password;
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
        // An extra that fails the mobile-number check is stored as an empty string rather than
        // kept.
        if (!LoginInputUtils.isMobileNumber(phoneNum)) {
            phoneNum = "";
        }
        mSmsType = intent.getIntExtra("b", -1);
        // -1 is the default when the extra is absent, so a missing SMS type shows a warning and
        // finishes the screen.
        if (mSmsType == -1) {
            ToastUtils.showWarningShort("短信验证码类型未知，无法设置密码");
            finish();
        }
        mSmsVerification = intent.getStringExtra("smsVerification");
        // The idle handler runs once the main queue has no pending work, after layout setup.
        // Returning false removes it, so the keyboard is shown only once.
        Looper.myQueue().addIdleHandler(() -> {
            KeyboardUtils.showSoftInput(binding.passwordInput);
            return false;
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // toolbar按钮事件
        binding.titleBar.setListener((view, action, executor) -> {
            if (action == 1 ||
                    action == 2) {
                onBackPressed();
            }
        });
        // One refresher is shared by both fields, so editing either one re-evaluates the commit
        // button.
        CommitButtonRefresher commitButtonRefresher = new CommitButtonRefresher(this);
        viewModel.password.addOnPropertyChangedCallback(commitButtonRefresher);
        viewModel.passwordConfirm.addOnPropertyChangedCallback(commitButtonRefresher);
        binding.commitButton.setOnClickListener(view -> {
            // 设置完密码之后, 将手机号和密码返回给调用者
            final String password = viewModel.password.get();
            // An illegal password stops the commit silently, while a mismatch with the
            // confirmation shows a toast.
            if (!LoginInputUtils.isPasswordLegal(password)) {
                return;
            }
            if (!TextUtils.equals(password, viewModel.passwordConfirm.get())) {
                ToastUtils.showWarningShort(R.string.tip_pwd_not_matchB);
                return;
            }
            // 给服务器的密码需要加密
            final String encryptedPwd = PwdCrypto.desPwdData(viewModel.password.get());
            /**
             * 设置完请求后台更新密码接口:
             *  1. 加载框
             *  2. 失败提示
             *  3. 成功，then 结束页面
             */
            if (mSmsVerification != null && !TextUtils.isEmpty(mSmsVerification)) {
                // The request is sent only when a verification code was passed in. While it runs,
                // the button is disabled and its text is replaced by the loading view.
                binding.commitButton.setEnabled(false);
                binding.commitButton.setText("");
                binding.loadingView.setVisibility(View.VISIBLE);
                // Each click gets a fresh LiveData. A null value (invalid phone number) or false
                // still restores the button and hides the loading view.
                viewModel.resetPassword(phoneNum, mSmsVerification, encryptedPwd)
                        .observe(this, new Observer<Boolean>() {
                            @Override
                            public void onChanged(@Nullable Boolean isSuccess) {

                                binding.commitButton.setEnabled(true);
                                binding.commitButton.setText(getResources().getString(R.string.commit));
                                binding.loadingView.setVisibility(View.GONE);

                                // Only a non-null true result returns the phone number under key a
                                // and the encrypted password under key e with RESULT_OK.
                                if (isSuccess != null && isSuccess) {
                                    Intent intent = new Intent();
                                    intent.putExtra("a", phoneNum);
                                    intent.putExtra("e", encryptedPwd);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    LoginUtils.loginWithFinishToMain();
                                }
                            }
                        });
            }
        });
        PasswordVisibilityRefresher passwordVisibilityRefresher = new PasswordVisibilityRefresher(this);
        viewModel.passwordVisibility.visible.addOnPropertyChangedCallback(passwordVisibilityRefresher);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        // Each field is first reset to an empty string so that set() sees a change and the
        // commit-button callbacks fire for the restored value.
        viewModel.password.set("");
        viewModel.password.set(savedInstanceState.getString("getPassword"));
        viewModel.passwordConfirm.set("");
        viewModel.passwordConfirm.set(savedInstanceState.getString("pwdConfirm"));
        mSmsType = savedInstanceState.getInt("b", -1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The typed password and confirmation are saved under their own keys, and the SMS type is
        // saved under key b, the same key the launching Intent uses.
        outState.putString("getPassword", viewModel.password.get());
        outState.putString("pwdConfirm", viewModel.passwordConfirm.get());
        outState.putInt("b", mSmsType);
    }
}
