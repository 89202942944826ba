/*
 * Drives the login screen: a phone number plus a ticked agreement box leads to an SMS code request
 * and the code entry screen, while WeChat authorization results arrive as events and are exchanged
 * for a login through the view model. The entry point read from the "p" extra in initData is
 * passed to each follow-up screen, and it decides whether a successful WeChat login opens the home
 * screen. Screens opened for a result come back through onActivityResult, which either chains to
 * phone binding, prefills the phone or closes this screen. Five quick taps on a trigger view open
 * an environment switcher. Each call to finish plays the slide-out animation and updates the login
 * UI status.
 */
package com.zalvitro.pi.ui.account.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.WechatLoginEvent;
import com.zalvitro.pi.ui.account.AccountActivity;
import com.zalvitro.pi.ui.account.bindphone.BindPhoneActivity;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.my.UserGuideActivity;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.utils.DeviceUtils;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.views.popup.EnvironmentPopup;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityLoginBinding;
import unnamed.RetrofitClient;
import unnamed.UserSession;

public class LoginActivity extends AccountActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Tap counter for the environment trigger; together with checkLastTimeMillis it counts taps
     * whose gap to the previous tap is at most CHECK_MILLIS.
     */
    private int checkItem = 0;
    private long checkLastTimeMillis;
    /**
     * Agreement box state toggled by ivAgreement; the get-code button does nothing but warn until
     * it is true. It is separate from the view model's agreementState.
     */
    private boolean isSelect;
    private static final int CHECK_MILLIS = 5 * 1000;

    /**
     * Entry point from the "p" extra, default 2; it is forwarded to SendCodeActivity and
     * BindPhoneActivity, and a successful WeChat login opens MainActivity only when it is 2.
     */
    private int index = 2;  // 登录入口

    // ================================ 微信登录 begin ================================
    private void regToWx() {
        // Creates the WeChat API with signature checking on and registers the app id; api stays
        // null until initData runs this, and sendToWx dereferences it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private IWXAPI api;

    final void sendToWx() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showWarningShort(R.string.no_install_wechat);
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
            req.scope = "snsapi_userinfo";
            //用于保持请求和回调的状态，授权请求或原样带回
            req.state = "yudo_app_launch_wechat" + System.currentTimeMillis();
            // The state has the current time appended, so each request carries a distinct value
            // that WeChat returns with its response.
            api.sendReq(req);
        }
    }
    // ================================= 微信登录 end =================================

    // ============================== 环境切换 begin =========================
    private void showEnvironmentPopup() {
        EnvironmentPopup environmentPopup = new EnvironmentPopup(this);
        // The environment chosen in the popup is handed to RetrofitClient together with this
        // screen's view model.
        environmentPopup.setClick(environment ->
                RetrofitClient.toggle(viewModel, environment));
        environmentPopup.showPopupWindow();
    }
    // =============================== 环境切换 end ==========================

    private void initSpan() {
        // The base text is the formatted agreement sentence; the two agreement names are then
        // appended as tinted clickable spans, which open WebActivity with "q" 5 for the protection
        // agreement and 4 for the contract agreement.
        SpanUtil.create(new StringBuilder().append(getString(R.string.login_agreement, getString(R.string.protect_agreement), getString(R.string.contract_agreement))))
                .append(getString(R.string.protect_agreement))
                .setTextColorRes(R.color.text_tint)
                .setSpanClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("q", 5);
                    startActivity(WebActivity.class, bundle);
                })
                .append(getString(R.string.contract_agreement))
                .setTextColorRes(R.color.text_tint)
                .setSpanClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("q", 4);
                    startActivity(WebActivity.class, bundle);
                })
                .into(binding.tvAgreement);
        // A transparent highlight keeps a tapped span from showing a colored selection background.
        binding.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // A missing "p" extra falls back to 2, the same default as the field.
            index = getIntent().getIntExtra("p", 2);
        }
        initSpan();
        regToWx();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the bottom-out animation replaces the default transition;
        // because it sits in finish, it and setLoginUIStatus apply to every path that closes this
        // screen.
        overridePendingTransition(R.anim.activity_stay,
                R.anim.activity_bottom_out);
        LoginUtils.setLoginUIStatus();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, content) -> {
            if (action == 3 || action == 4) {
                finish();
            }
        });

        binding.ivAgreement.setOnClickListener(v -> {
            isSelect = !isSelect;
            binding.ivAgreement.setImageResource(isSelect ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked);
        });

        // 连续点击 5 次弹出环境切换
        binding.environmentTrigger.setOnClickListener(view -> {
            // Worked example: the first tap ever measures its gap from 0, far above 5000 ms, and
            // sets the count to 1; taps 1 s, 2 s, 3 s and 4 s later raise it to 5, which resets
            // the count to 0 and opens the popup. A pause over 5 s between any two taps restarts
            // the count at 1.
            long nowCheckTimeMillis = System.currentTimeMillis();
            if ((nowCheckTimeMillis - checkLastTimeMillis) > CHECK_MILLIS) {
                checkItem = 1;
            } else {
                checkItem += 1;
            }
            if (checkItem == 5) {
                checkItem = 0;
                checkLastTimeMillis = 0;
                showEnvironmentPopup();
            }
            checkLastTimeMillis = nowCheckTimeMillis;
            KLog.d("checkItem", checkItem + "");
        });
        // Global debouncing ignores repeat taps within 500 ms, so a double tap does not send two
        // SMS requests.
        ClickUtils.applyGlobalDebouncing(binding.btnGetCode, 500,
                v -> {
                    if (!isSelect) {
                        ToastUtils.showWarningShort("请先勾选隐私协议");
                        return;
                    }

                    // The SMS flow runs inside the callback of the read-phone-state permission
                    // request.
                    PermissionHelper.getInstance().requestReadPhoneState(() -> {

                        final String phone;
                        try {
                            phone = viewModel.phone.get();
                            // Validation throws with a message meant for the user, which is shown
                            // as a toast; sendSms checks the same number again.
                            LoginInputUtils.getPhoneNumber(phone);
                        } catch (Exception e) {
                            ToastUtils.showWarningShort(e.getMessage());
                            return;
                        }

                        viewModel.sendSms(9, phone, sendResult -> {
                            // Only results 1 and 2 open the code screen, and 2 also sets "e"; any
                            // other result leaves the user here. The code screen reports back
                            // under request code 5.
                            if (sendResult == 1 || sendResult == 2) {
                                Intent intent = new Intent(this, SendCodeActivity.class);
                                intent.putExtra("a", phone);
                                intent.putExtra("b", 9);
                                intent.putExtra("p", index);
                                if (sendResult == 2) {
                                    intent.putExtra("e", true);
                                }
                                startActivityForResult(intent, 5);
                            }
                        });
                    }, null);
                });

        // Registered before the prefill below, so the saved login phone also passes through this
        // callback.
        viewModel.phone.addOnPropertyChangedCallback(new PhoneNumberCallback(this));

        binding.btnWechatLogin.setOnClickListener(new WechatLoginClickListener(this));
        binding.btnAccountLogin.setOnClickListener(new AccountLoginClickListener(this));

        viewModel.phone.set(UserSession.getLoginPhone());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled child screen leaves this one open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 5:
                case 14:
                    // Request codes 1, 5 and 14 share this path: a returned SMS code is forwarded
                    // to BindPhoneActivity as a code login with the phone from the view model, and
                    // this screen stays open to receive request 6; without a code the flow is done
                    // and the screen closes.
                    if (data != null) {
                        String smsVerification = data.getStringExtra("smsVerification");
                        if (smsVerification != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("p", index);
                            bundle.putBoolean("code_login", true);
                            bundle.putInt("code_login_bind_type", 2); // 说明是验证码登录
                            bundle.putString("code_login_phone", viewModel.phone.get());
                            bundle.putString("code_login_code", smsVerification);
                            startActivityForResult(BindPhoneActivity.class, bundle, 6);

                            return;
                        }
                    }
                    finish();
                    break;
                case 6: // 从BindPhone回来后跳转用户指南
                    startActivity(UserGuideActivity.class);
                    finish();
                    break;
                // Request 2 comes from the view model's sendCodeCommand; the returned "a" replaces
                // the typed phone.
                case 2: // 获取 PhoneSendCodeActivity 中的电话号码
                    if (data != null) {
                        viewModel.phone.set(data.getStringExtra("a"));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegToWx();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The idle handler runs once the main message queue is empty, after the resumed layout
        // settles; returning false removes it, so the keyboard is hidden once per resume.
        Looper.myQueue().addIdleHandler(() -> {
            KeyboardUtils.hideSoftInput(LoginActivity.this);
            return false;
        });
    }

    private void unRegToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.unregisterApp();
        api.detach();
    }

    // ================================ 微信登陆回调 begin ================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLogin(WechatLoginEvent event) {
        // Delivered on the main thread, so the LiveData observer and the activity starts below run
        // on the UI thread. A false or null result leaves this screen open.
        if (event != null) {
            KLog.d("onWechatLogin: " + event.getOpenId() + ", " + event.getNickName() + ", " + event.getHeadImgUrl());
            viewModel.wechatLogin(event.getCode())
                    .observe(this, isSuccess -> {
                        if (isSuccess != null && isSuccess) {
                            // Only entry point 2 opens MainActivity; other entry points just
                            // return RESULT_OK to their caller.
                            if (index == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("p", index);
                                startActivity(MainActivity.class, bundle);
                            }
                            // After success the push alias is set to the device IMEI with sequence
                            // 1, and LoginEvent tells other subscribers that a login happened.
                            JPushInterface.setAlias(getBaseContext(), 1, DeviceUtils.getImei());
                            EventBus.getDefault().post(new LoginEvent());
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });

        }
    }
    // ================================= 微信登陆回调 end =================================

}
