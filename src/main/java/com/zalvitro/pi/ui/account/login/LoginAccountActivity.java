/*
 * Login screen for an account and password. It shows a clickable agreement line and refuses to log
 * in until the agreement image has been ticked. The login button reads phone and password from the
 * view model, runs them through LoginInputUtils and PwdCrypto, and calls viewModel.login. It then
 * observes the returned LiveData to restore the button. On true it sets the push alias, posts
 * LoginEvent and finishes with RESULT_OK. Callbacks on the view model's fields drive the password
 * eye and the login button's enabled style. Country code, phone, password and visibility are
 * carried across recreation in the saved bundle.
 */
package com.zalvitro.pi.ui.account.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.ui.account.AccountActivity;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.utils.DeviceUtils;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.utils.span.SpanUtil;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityLoginAccountBinding;
import unnamed.PwdCrypto;

public class LoginAccountActivity extends AccountActivity<ActivityLoginAccountBinding, LoginAccountViewModel> {
    /**
     * Starts false, and each tap on the agreement image flips it.
     */
    private boolean isSelect;

    /**
     * Both titles get the link colour. Tapping one opens WebActivity with "q" set to 5 for the
     * user agreement or 4 for the privacy title.
     */
    private void initSpan() {
        ((SpanUtil.SpanBuilder) SpanUtil.create(new StringBuilder()
                .append(getString(R.string.login_agreement, getString(R.string.user_agreement_title), getString(R.string.user_private_title))))
                .append(getString(R.string.user_agreement_title))
                .setTextColorRes(R.color.color_3399ff)
                .setSpanClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("q", 5);
                    startActivity(WebActivity.class, bundle);
                })
                .append(getString(R.string.user_private_title)))
                .setTextColorRes(R.color.color_3399ff)
                .setSpanClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("q", 4);
                    startActivity(WebActivity.class, bundle);
                })
                .into(binding.agreementText);
        // A transparent highlight stops a tapped span from keeping a coloured background.
        binding.agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after every finish, whether from the title bar, a successful login or a
        // trusted-device result.
        LoginUtils.setLoginUIStatus();
    }

    @Override
    public void initData() {
        initSpan();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, i, title) -> {
            // Only title bar events 1 and 2 close the screen; other values are ignored.
            if (i == 1 || i == 2) {
                finish();
            }
        });
        binding.selectImage.setOnClickListener(view -> {
            // The icon is chosen from the old value before the flip, so an unticked box shows the
            // selected icon.
            binding.selectImage.setImageResource(isSelect ? R.drawable.icon_agreement_no_select : R.drawable.icon_agreement_selected);
            isSelect = !isSelect;
        });
        binding.loginButton.setOnClickListener(view -> {
            if (!isSelect) {
                ToastUtils.showWarningShort("请先勾选隐私协议");
                return;
            }
            // The login steps run only inside the grant callback. The second argument is null.
            PermissionHelper.getInstance().requestReadPhoneState(() -> {
                String phone;
                String password;
                try {
                    phone = viewModel.phone.get();
                    // An exception from either call shows its message as a toast and ends the
                    // attempt before the button is disabled.
                    LoginInputUtils.getAccount(phone);
                    password = PwdCrypto.desPwdData(viewModel.password.get());
                } catch (Exception e) {
                    ToastUtils.showWarningShort(e.getMessage());
                    return;
                }
                // The button is disabled and blanked while the spinner shows, so it can't be
                // pressed twice during a request.
                binding.loginButton.setEnabled(false);
                binding.loginButton.setText("");
                binding.loadingProgress.setVisibility(View.VISIBLE);
                // Each attempt observes a new LiveData bound to this activity's lifecycle. On
                // false or null the screen stays open. In every case the button text, enabled
                // state and spinner are restored.
                viewModel.login(phone, password).observe(this, login -> {
                    if (login != null && login) {
                        JPushInterface.setAlias(getBaseContext(), 1, DeviceUtils.getImei());
                        EventBus.getDefault().post(new LoginEvent());
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    binding.loginButton.setEnabled(true);
                    binding.loadingProgress.setVisibility(View.GONE);
                    binding.loginButton.setText(getResources().getString(R.string.login));
                });
            }, null);
        });
        viewModel.passwordVisibility.visible.addOnPropertyChangedCallback(new PasswordVisibilityCallback(this));
        LoginInputCallback inputCallback = new LoginInputCallback(this);
        viewModel.phone.addOnPropertyChangedCallback(inputCallback);
        viewModel.password.addOnPropertyChangedCallback(inputCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Code 2 is the one forgotPasswordCommand uses. Its "a" extra refills the phone field.
            case 2:
                if (data != null) {
                    viewModel.phone.set(data.getStringExtra("a"));
                    return;
                }
                return;
            // Code 1 is the one LoginResultObserver uses for TrustDeviceActivity. A confirmed
            // device closes this screen.
            case 1:
                finish();
                return;
            default:
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Each value is changed twice so the property callbacks fire even if it is unchanged.
        viewModel.countryCode.set(savedInstanceState.getString("k"));
        viewModel.phone.set("");
        viewModel.phone.set(savedInstanceState.getString("f"));
        viewModel.password.set("");
        viewModel.password.set(savedInstanceState.getString("l"));
        boolean visible = savedInstanceState.getBoolean("m");
        viewModel.passwordVisibility.visible.set(!visible);
        viewModel.passwordVisibility.visible.set(visible);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning false removes the idle handler. The keyboard is therefore hidden once, when
        // the main queue first goes idle after resume.
        Looper.myQueue().addIdleHandler(() -> {
            KeyboardUtils.hideSoftInput(this);
            return false;
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putString("k", viewModel.countryCode.get());
        outState.putString("f", viewModel.phone.get());
        outState.putString("l", viewModel.password.get());
        outState.putBoolean("m", viewModel.passwordVisibility.visible.get());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_account;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
