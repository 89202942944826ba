/*
 * Runs a two-step sign-up driven by viewModel.selectedTab. On tab 1, label2 checks the phone
 * number, requests an SMS and opens SendCodeActivity with request code 5. An OK result there
 * switches to tab 2 and keeps the returned smsVerification. On tab 2, label3 registers with the
 * number, the password and that stored code. updateCommitBtnEnabled holds the rules for when each
 * button is active, and the form, code and password-visibility flag are carried through the
 * saved-instance bundle.
 */
package com.zalvitro.pi.ui.account.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.AccountActivity;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.utils.span.SpanUtil;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityRegisterBinding;

public class RegisterActivity extends AccountActivity<ActivityRegisterBinding, RegisterViewModel> {
    /**
     * Verification string returned by SendCodeActivity. Register is attempted only once it is
     * non-empty, and it survives tab changes and recreation.
     */
    private String mSmsVerification;

    /**
     * 设置注册格式，可点击跳转到注册服务条款和隐私政策
     */
    private void initSpan() {
        // The format string receives both link texts, then each is appended again as its own
        // colored clickable span. WebActivity opens with "q" set to 5 for the service terms and 4
        // for the privacy policy.
        SpanUtil.create(new StringBuilder().append(String.format(getResources().getString(R.string.register_span), getResources().getString(R.string.register_service_clause), getResources().getString(R.string.register_privacy_policy))))
                // 服务条款
                .append(getResources().getString(R.string.register_service_clause))
                .setTextColorRes(R.color.colorText)
                .setSpanClickListener(v -> {
                    //点击事件
                    Bundle bundle = new Bundle();
                    bundle.putInt("q", 5);
                    startActivity(WebActivity.class, bundle);
                })
                // 隐私政策
                .append(getResources().getString(R.string.register_privacy_policy))
                .setTextColorRes(R.color.colorText)
                .setSpanClickListener(v -> {
                    //点击事件
                    Bundle bundle = new Bundle();
                    bundle.putInt("q", 4);
                    startActivity(WebActivity.class, bundle);
                })
                // 把多个 span 设置到 TextView 中
                .into(binding.label4);
        // A transparent highlight hides the tint a tapped span would otherwise show.
        binding.label4.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 更新注册按钮是否可用
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    final void updateCommitBtnEnabled() {
        // Tab 1 gates label2 on a valid mobile number; tab 2 gates label3 on password lengths. Any
        // other tab disables both buttons, for example 0 when restored from a bundle without
        // "registerState".
        final int selectedTab = viewModel.selectedTab.get();
        if (selectedTab == 1) {
            boolean validNumber = LoginInputUtils.isMobileNumber(viewModel.phoneText.get());
            if (validNumber) {
                binding.label2.setEnabled(true);
                binding.label2.setBackground(getResources().getDrawable(com.zalvitro.databinding.R.drawable.bg_ok_btn));
                binding.label2.setTextColor(getResources().getColor(com.zalvitro.databinding.R.color.colorWhite));
            } else {
                binding.label2.setEnabled(false);
                binding.label2.setBackground(getResources().getDrawable(com.zalvitro.databinding.R.drawable.bg_input_background));
                binding.label2.setTextColor(getResources().getColor(com.zalvitro.databinding.R.color.colorGrayHighlight));
            }
        } else if (selectedTab == 2) {
            final String password = viewModel.passwordText.get();
            final String confirmPassword = viewModel.confirmPasswordText.get();
            // Null counts as length 0, and both lengths must be at least 6. With "abc123" (6) and
            // "abc12" (5), label3 stays disabled. Matching of the two passwords is checked only on
            // click.
            int passwordLength = password == null ? 0 : password.length();
            int confirmLength = confirmPassword == null ? 0 : confirmPassword.length();
            //密码不能少于6位
            if (passwordLength > 5 && confirmLength > 5) {
                binding.label3.setEnabled(true);
                binding.label3.setBackground(getResources().getDrawable(com.zalvitro.databinding.R.drawable.bg_ok_btn));
                binding.label3.setTextColor(getResources().getColor(com.zalvitro.databinding.R.color.colorWhite));
            } else {
                binding.label3.setEnabled(false);
                binding.label3.setBackground(getResources().getDrawable(com.zalvitro.databinding.R.drawable.bg_input_background));
                binding.label3.setTextColor(getResources().getColor(com.zalvitro.databinding.R.color.colorGrayHighlight));
            }
        } else {
            binding.label2.setEnabled(false);
            binding.label3.setEnabled(false);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        // data binding id of the layout's view model variable
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        initSpan();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((v, action, tag) -> {
            switch (action) {
                case 1:
                case 2:
                    onBackPressed();
                    break;
            }
        });

        //绑定手机号码输入时触发
        viewModel.phoneText.addOnPropertyChangedCallback(new CommitButtonListener(this));

        //绑定输入密码和验证码时触发
        CommitStateListener commitStateListener = new CommitStateListener(this);
        viewModel.passwordText.addOnPropertyChangedCallback(commitStateListener);
        viewModel.confirmPasswordText.addOnPropertyChangedCallback(commitStateListener);

        //绑定状态改变后的触发
        viewModel.selectedTab.addOnPropertyChangedCallback(new TabSwitchListener(this));
        // The tab listener is added before this call so that this first set can reach it.
        viewModel.selectedTab.set(1);

        //绑定发送验证码按钮时触发
        binding.label2.setOnClickListener(v -> {
            // Taps while any other tab is selected are ignored.
            if (viewModel.selectedTab.get() == 1) {
                String number;
                try {
                    number = viewModel.phoneText.get();
                    // Called only for its check: a thrown exception's message becomes the warning
                    // and stops the flow.
                    LoginInputUtils.getPhoneNumber(number);
                } catch (Exception e) {
                    ToastUtils.showWarningShort(e.getMessage());
                    return;
                }
                // label2 stays disabled until the network callbacks finish, which blocks repeat
                // taps. It is re-enabled on each path shown, including a false or null check
                // result and a failed SMS send.
                binding.label2.setEnabled(false);
                // 查询用户是否存在
                viewModel.checkPhoneExists(number, value -> {
                    if (value != null && value) {
                        // Only a true check result sends the SMS, with 1 as its first argument.
                        // The number and 1 are then passed to SendCodeActivity as "a" and "b".
                        viewModel.sendSms(1, number, ok -> {
                            if (ok) {
                                // to send-code page
                                Intent intent = new Intent(RegisterActivity.this, SendCodeActivity.class);
                                intent.putExtra("a", number);
                                intent.putExtra("b", 1);
                                RegisterActivity.this.startActivityForResult(intent, 5);
                            }
                            binding.label2.setEnabled(true);
                        });
                    } else {
                        //设置注册按钮点击
                        binding.label2.setEnabled(true);
                    }
                });
            }
        });

        binding.label3.setOnClickListener(v -> {
            if (viewModel.selectedTab.get() == 2) {
                final String number = viewModel.phoneText.get();
                final String password = viewModel.passwordText.get();
                final String confirmPassword = viewModel.confirmPasswordText.get();
                if (!TextUtils.equals(password, confirmPassword)) {
                    ToastUtils.showWarningShort(R.string.register_two_times_diffrent);
                    return;
                }
                // 是否接收过验证码
                if (mSmsVerification == null || TextUtils.isEmpty(mSmsVerification)) {
                    // Without a stored code the tap does nothing and shows no message.
                    return;
                }
                // 注册
                binding.label3.setEnabled(false);
                binding.label3.setText("");
                binding.progress.setVisibility(View.VISIBLE);
                // Whatever value arrives, the observer re-enables label3, restores its text and
                // hides the progress bar. It does not act on the value itself.
                viewModel.register(number, password, mSmsVerification).observe(this, ok -> {
                            binding.label3.setEnabled(true);
                            binding.label3.setText(getResources().getString(R.string.register_label3));
                            binding.progress.setVisibility(View.GONE);
                        }
                );
            }
        });

        //监听密码显示或隐藏变化
        PasswordVisibilityListener visibilityChangeListener = new PasswordVisibilityListener(this);
        viewModel.passwordVisibility.visible.addOnPropertyChangedCallback(visibilityChangeListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 5 with RESULT_OK moves to tab 2. Any other result, including a cancelled
        // code entry, returns to tab 1, and a missing intent keeps the previous code.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            viewModel.selectedTab.set(2);
            if (data != null) {
                mSmsVerification = data.getStringExtra("smsVerification");
            }
        } else {
            viewModel.selectedTab.set(1);
        }
    }

    @Override
    public void onBackPressed() {
        // On tab 2, Back clears both passwords and returns to tab 1 instead of closing. The phone
        // number and stored code are kept.
        if (viewModel.selectedTab.get() == 2) {
            viewModel.selectedTab.set(1);
            viewModel.passwordText.set("");
            viewModel.confirmPasswordText.set("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The observable fields notify only when a value changes, so each is first set to a
        // throwaway value (-999, "", or the opposite boolean) to make its listeners run for the
        // restored one. Otherwise, restoring tab 2 over a current 2 would fire nothing.
        viewModel.selectedTab.set(-999);
        viewModel.selectedTab.set(savedInstanceState.getInt("registerState"));
        //设置注册手机号码
        viewModel.phoneText.set("");
        viewModel.phoneText.set(savedInstanceState.getString("getPhoneNumber"));
        //设置注册密码
        viewModel.passwordText.set("");
        viewModel.passwordText.set(savedInstanceState.getString("getPassword"));
        //验证密码
        viewModel.confirmPasswordText.set("");
        viewModel.confirmPasswordText.set(savedInstanceState.getString("pwdConfirm"));
        mSmsVerification = savedInstanceState.getString("smsVerification");
        //设置变量状态值（是否显示密码）
        boolean visibility = savedInstanceState.getBoolean("m");
        viewModel.passwordVisibility.visible.set(!visibility);
        viewModel.passwordVisibility.visible.set(visibility);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read in onRestoreInstanceState. The password, confirmation
        // and SMS code are stored in the bundle as plain strings.
        outState.putInt("registerState", viewModel.selectedTab.get());
        //存注册手机号码
        outState.putString("getPhoneNumber", viewModel.phoneText.get());
        //存注册密码
        outState.putString("getPassword", viewModel.passwordText.get());
        //存验证密码
        outState.putString("pwdConfirm", viewModel.confirmPasswordText.get());
        outState.putString("smsVerification", mSmsVerification);
        //存变量状态值（是否显示密码）
        outState.putBoolean("m", viewModel.passwordVisibility.visible.get());
    }
}
