/*
 * Runs a two-step phone binding screen driven by viewModel.bindType: step 1 takes a phone number
 * and requests an SMS code, and step 2 takes and confirms a password and submits. A successful
 * send opens SendCodeActivity for a result. The returned code moves the screen to step 2, or, when
 * the send reported result 2, submits the WeChat binding at once without a password. Intent extras
 * choose whether submission is a code login or a WeChat account binding. Property callbacks on the
 * view model fields refresh layouts and button states, and saved instance state is replayed
 * through those same fields.
 */
package com.zalvitro.pi.ui.account.bindphone;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.ui.account.AccountActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.utils.EmojiUtils;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.utils.DeviceUtils;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityBindPhoneBinding;

public class BindPhoneActivity extends AccountActivity<ActivityBindPhoneBinding, BindPhoneViewModel> {

    /**
     * WeChat credentials from the intent, forwarded unchanged to each bindWechatAccount call.
     */
    private String openId;
    private String accessToken;
    /**
     * Set when the SMS send reports result 2. It makes onActivityResult submit the binding
     * directly, and it is cleared when that submission emits.
     */
    private boolean isNeedSetPassword = false;
    /**
     * SMS code to submit. It is seeded from the intent for code login and overwritten by the code
     * returned from SendCodeActivity; commit does nothing while it is null or empty.
     */
    private String mSmsVerification;

    /**
     * Used only by the code-login path; isCodeLogin also stops back from returning to step 1.
     */
    private String loginPhone = null;
    private boolean isCodeLogin = false;
    /**
     * Read from extra p with default 2; only the value 2 opens MainActivity after a successful
     * code login, and it is passed on under the same key.
     */
    private int index = 2;


    /**
     * Recomputes button state from bindType. In step 1 the get-code button is enabled only for a
     * valid mobile number. In step 2 commit is enabled only when both password fields have at
     * least 6 characters, so lengths 6 and 5 keep it disabled; null fields count as length 0. Any
     * other bindType, such as the transient -999 used during restore, disables both buttons.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    final void updateCommitBtnEnabled() {
        int shouldCommit = viewModel.bindType.get();
        KLog.e(shouldCommit);
        if (shouldCommit == 1) {
            if (LoginInputUtils.isMobileNumber(viewModel.phone.get())) {
                binding.getCodeButton.setEnabled(true);
                binding.getCodeButton.setBackground(getResources().getDrawable(R.drawable.common_btn));
                binding.getCodeButton.setTextColor(getResources().getColor(R.color.white));
            } else {
                binding.getCodeButton.setEnabled(false);
                binding.getCodeButton.setBackground(getResources().getDrawable(R.drawable.btn_equipment_bind_listen));
                binding.getCodeButton.setTextColor(getResources().getColor(R.color.white2));
            }
        } else if (shouldCommit == 2) {
            String password = viewModel.password.get();
            String passwordConfirm = viewModel.confirmPassword.get();
            int passwordLength = password == null ? 0 : password.length();
            int confirmLength = passwordConfirm == null ? 0 : passwordConfirm.length();
            if (passwordLength > 5 && confirmLength > 5) {
                binding.commitButton.setEnabled(true);
                binding.commitButton.setBackground(getResources().getDrawable(R.drawable.common_btn));
                binding.commitButton.setTextColor(getResources().getColor(R.color.white));
            } else {
                binding.commitButton.setEnabled(false);
                binding.commitButton.setBackground(getResources().getDrawable(R.drawable.btn_equipment_bind_listen));
                binding.commitButton.setTextColor(getResources().getColor(R.color.white2));
            }
        } else {
            binding.getCodeButton.setEnabled(false);
            binding.commitButton.setEnabled(false);
        }
    }


    /**
     * Reads launch extras; absent ones leave nulls, isCodeLogin false and index 2.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        openId = intent.getStringExtra("wechat_open_id");
        accessToken = intent.getStringExtra("wechat_access_token");
        loginPhone = intent.getStringExtra("code_login_phone");
        mSmsVerification = intent.getStringExtra("code_login_code");
        isCodeLogin = intent.getBooleanExtra("code_login", false);
        index = getIntent().getIntExtra("p", 2);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Title bar actions 3 and 4 both go through onBackPressed, so they follow its step-back
        // rule.
        binding.titleBar.setListener((v, action, extra) -> {
            switch (action) {
                case 3:
                case 4:
                    onBackPressed();
                    break;

                default:
                    break;
            }
        });

        // Callbacks are attached before bindType is set so the intent's value reaches them.
        // ObservableInt notifies only on change, so a value of 1, equal to the default, fires
        // nothing.
        viewModel.phone.addOnPropertyChangedCallback(new PhoneFieldCallback(this));
        PasswordFieldCallback pwdTextChanged = new PasswordFieldCallback(this);
        viewModel.password.addOnPropertyChangedCallback(pwdTextChanged);
        viewModel.confirmPassword.addOnPropertyChangedCallback(pwdTextChanged);
        viewModel.bindType.addOnPropertyChangedCallback(new BindTypeCallback(this));
        viewModel.bindType.set(getIntent().getIntExtra("code_login_bind_type", 1));


        // Acts only in step 1. LoginInputUtils.getPhoneNumber reports bad input by throwing, and
        // that message is shown.
        binding.getCodeButton.setOnClickListener(v -> {
            int registerState = viewModel.bindType.get();

            if (registerState == 1) {
                String phoneNumber;
                try {
                    phoneNumber = viewModel.phone.get();
                    LoginInputUtils.getPhoneNumber(phoneNumber);
                } catch (Exception e) {
                    ToastUtils.showWarningShort(e.getMessage());
                    return;
                }
                // Disabled to block repeat sends; the callback re-enables it for every result it
                // receives.
                binding.getCodeButton.setEnabled(false);

                // SMS type 8. Results 1 and 2 open the code screen with request code 5, which
                // onActivityResult matches; results 0 and -1 only re-enable the button.
                viewModel.sendSms(8, phoneNumber, (result) -> {
                    if (result == 1 || result == 2) {
                        Intent intent = new Intent(this, SendCodeActivity.class);
                        intent.putExtra("a", phoneNumber);
                        if (result == 2) {
                            isNeedSetPassword = true;
                        }
                        intent.putExtra("b", 8);
                        startActivityForResult(intent, 5);
                    }
                    binding.getCodeButton.setEnabled(true);
                });
            }
        });

        // Commit works only in step 2. It stops with a warning when the two passwords differ or
        // the password fails EmojiUtils.containNumAndLetter.
        binding.commitButton.setOnClickListener(v -> {
            if (viewModel.bindType.get() == 2) {
                String phoneNumber = viewModel.phone.get();
                String password = viewModel.password.get();
                String confirmPassword = viewModel.confirmPassword.get();
                if (!TextUtils.equals(password, confirmPassword)) {
                    ToastUtils.showWarningShort(R.string.msg_confirm_password_different);
                    return;
                }
                if (!EmojiUtils.containNumAndLetter(password)) {
                    ToastUtils.showWarningShort("密码仅支持数字和字母组合，请重新输入");
                    return;
                }

                // Without an SMS code nothing happens and no message is shown. Otherwise the
                // button is swapped for the loading bar until the request answers.
                if (mSmsVerification != null && !TextUtils.isEmpty(mSmsVerification)) {
                    binding.commitButton.setEnabled(false);
                    binding.commitButton.setText("");
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    if (isCodeLogin) {

                        // On success this opens MainActivity only when index is 2, sets the push
                        // alias from DeviceUtils.getImei(), posts LoginEvent and finishes with
                        // RESULT_OK. A false or null result restores the commit button.
                        viewModel.reqCodeLogin(loginPhone, mSmsVerification, password, success -> {
                            if (null != success && success) {
                                if (index == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("p", index);
                                    startActivity(MainActivity.class, bundle);
                                }
                                JPushInterface.setAlias(getBaseContext(), 1, DeviceUtils.getImei());
                                EventBus.getDefault().post(new LoginEvent());
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                binding.commitButton.setEnabled(true);
                                binding.commitButton.setText(R.string.action_confirm_commit);
                                binding.loadingBar.setVisibility(View.GONE);
                            }
                        });


                    } else {
                        // This observer only restores the button. LiveData hands its latest value
                        // to a new observer, so even the null set synchronously on invalid input
                        // reaches it.
                        viewModel.bindWechatAccount(phoneNumber, password, mSmsVerification, openId, accessToken).observe(this, (success) -> {
                            binding.commitButton.setEnabled(true);
                            binding.commitButton.setText(getResources().getString(R.string.action_confirm_commit));
                            binding.loadingBar.setVisibility(View.GONE);
                        });
                    }

                }
            }
        });

        // Flips of passwordVisibility, made by togglePasswordCommand in the view model, are
        // applied to both password inputs.
        PasswordVisibilityCallback passwordVisibility = new PasswordVisibilityCallback(this);
        viewModel.passwordVisibility.visible.addOnPropertyChangedCallback(passwordVisibility);

    }


    /**
     * Handles the SendCodeActivity result (request 5). RESULT_OK with data stores the returned
     * code. If the send had reported result 2, the binding is then submitted with a null password
     * and the method returns without changing step. Otherwise an OK result moves to step 2, and
     * any other result or request code returns to step 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == RESULT_OK) {
            if (data != null) {
                mSmsVerification = data.getStringExtra("smsVerification");
                if (isNeedSetPassword) {
                    binding.commitButton.setEnabled(false);
                    binding.commitButton.setText("");
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    String phone = viewModel.phone.get();
                    viewModel.bindWechatAccount(phone, null, mSmsVerification, openId, accessToken).observe(this, (success) -> {
                        isNeedSetPassword = false;
                        binding.commitButton.setEnabled(true);
                        binding.commitButton.setText(getResources().getString(R.string.action_confirm_commit));
                        binding.loadingBar.setVisibility(View.GONE);
                    });
                    return;

                }
            }
            viewModel.bindType.set(2);
        } else {
            viewModel.bindType.set(1);
        }
    }

    /**
     * In step 2, back returns to step 1 and clears both password fields instead of closing; in
     * code-login mode it always closes.
     */
    @Override
    public void onBackPressed() {
        if (viewModel.bindType.get() == 2 && !isCodeLogin) {
            viewModel.bindType.set(1);
            viewModel.password.set("");
            viewModel.confirmPassword.set("");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each field is first set to a throwaway value so the restored value always counts as a change
     * and its callbacks run, even when it equals the current one. The value -999 matches neither
     * step, so BindTypeCallback ignores it before the real step arrives; visibility is set to its
     * opposite first for the same reason.
     */
    @Override
    protected void onRestoreInstanceState(final Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        viewModel.bindType.set(-999);

        viewModel.bindType.set(savedState.getInt("registerState"));
        viewModel.phone.set("");
        viewModel.phone.set(savedState.getString("getPhoneNumber"));
        viewModel.password.set("");
        viewModel.password.set(savedState.getString("getPassword"));
        viewModel.confirmPassword.set("");
        viewModel.confirmPassword.set(savedState.getString("pwdConfirm"));
        boolean visible = savedState.getBoolean("m");
        viewModel.passwordVisibility.visible.set(!visible);
        viewModel.passwordVisibility.visible.set(visible);
    }

    /**
     * 界面状态的运行时保存。
     *
     * @param outState 状态保存相关的Bundle
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // These keys must match the ones read back in onRestoreInstanceState.
        super.onSaveInstanceState(outState);
        outState.putInt("registerState", viewModel.bindType.get());
        outState.putString("getPhoneNumber", viewModel.phone.get());
        outState.putString("getPassword", viewModel.password.get());
        outState.putString("pwdConfirm", viewModel.confirmPassword.get());
        outState.putBoolean("m", viewModel.passwordVisibility.visible.get());

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
