/*
 * Security settings screen showing the masked phone number, gesture-lock state and WeChat binding
 * status. initData disables SMS sending, loads the user info through the view model and registers
 * the WeChat API. The loaded UserInfoEntity then sets the phone text, the SMS button state and the
 * WeChat button's style. sendToWx sends a WeChat auth request, and a WechatLoginEvent handled on
 * the main thread supplies the code passed to reqBindWechat. User info is reloaded on
 * UpdateUserInfoEvent and after a matching activity result, and the WeChat registration is
 * released in onDestroy.
 */
package com.zalvitro.pi.ui.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.UpdateUserInfoEvent;
import com.zalvitro.pi.model.event.WechatLoginEvent;
import com.zalvitro.pi.model.my.UserInfoEntity;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivitySecureSettingBinding;
import unnamed.UserSession;

public class SecureSettingActivity extends BaseActivity<ActivitySecureSettingBinding, SecureSettingViewModel> {
    private IWXAPI api;
    /**
     * Last loaded user info. It is null until reqUserInfo delivers a value, and while null the
     * WeChat button stays hidden.
     */
    UserInfoEntity userEntity = null;

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void reqUserInfo() {
        viewModel.reqUserInfo().observe(this, userEntity -> {
            this.userEntity = userEntity;
            if (userEntity != null) {
                String phoneNum = this.userEntity.getPhoneNum();
                String phoneNumberShowText = "";
                if (phoneNum == null || TextUtils.isEmpty(phoneNum)) {
                    binding.sendSmsButton.setEnabled(false);
                } else {
                    if (phoneNum.length() == 11) {
                        // Only 11-character numbers are masked: the lookarounds keep 3 leading and
                        // 4 trailing characters and replace the 4 between with stars. Other
                        // lengths show empty text.
                        phoneNumberShowText = phoneNum.replaceAll("(?<=.{3}).(?=.{4})", "*");
                    }
                    binding.phoneText.setText(phoneNumberShowText);
                    binding.sendSmsButton.setEnabled(true);
                }
                updateWechatBindStatus();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_secure_setting;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    final void sendToWx() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showWarningShort(R.string.uninstall_wechat_tip);
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Appending the current time in milliseconds gives each request a different state
            // value.
            req.state = "sample_app_launch_wechat" + System.currentTimeMillis();
            api.sendReq(req);
        }
    }

    private void unRegToWx() {
        // Unregistration runs on a newly created API instance, not the one stored by regToWx.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.unregisterApp();
        api.detach();
    }

    final void updateWechatBindStatus() {
        if (userEntity == null) {
            binding.wechatBindButton.setVisibility(View.GONE);
        } else {
            binding.wechatBindButton.setVisibility(View.VISIBLE);
            // A bound account gets gray text on dark gray with the unbind label. An unbound
            // account gets white text on blue with the set label.
            binding.wechatBindButton.setTextColor(ContextCompat.getColor(SecureSettingActivity.this,
                    userEntity.isBindWx() ? R.color.ids_gray : R.color.white));
            binding.wechatBindButton.setText(userEntity.isBindWx() ? R.string.unbind_for_wechat_tip : R.string.to_set_tip);
            binding.wechatBindButton.setBackgroundResource(
                    userEntity.isBindWx() ? R.drawable.ids_button_darkgray : R.drawable.ids_button_blue);
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.sendSmsButton.setEnabled(false);
        reqUserInfo();
        regToWx();
        // While userEntity is null this hides the WeChat button; reqUserInfo calls it again once
        // data arrives.
        updateWechatBindStatus();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, executor) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
        binding.wechatBindButton.setOnClickListener(new WechatBindClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8 &&
                resultCode == Activity.RESULT_OK) {
            reqUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegToWx();
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewModel.enabled is false without a token or when the car type is "0", and true
        // otherwise. It is recomputed on every resume.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            viewModel.enabled.set(false);
        } else if (!TextUtils.isEmpty(UserSession.getCarType()) && UserSession.getCarType().equals("0")) {
            viewModel.enabled.set(false);
        } else {
            viewModel.enabled.set(true);
        }
        // The gesture text is refreshed from UserSession on each resume.
        if (UserSession.hasGesture()) {
            binding.gestureText.setText(getResources().getString(R.string.setting));
        } else {
            binding.gestureText.setText(getResources().getString(R.string.not_setting));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(UpdateUserInfoEvent event) {
        reqUserInfo();
    }

    /**
     * 微信账号绑定的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatBind(WechatLoginEvent event) {
        if (event != null) {
            final String unionId = event.getCode();
            viewModel.reqBindWechat(unionId).observe(this, bindSuccess -> {
                if (bindSuccess != null && bindSuccess) {
                    // 绑定微信成功之后，刷新UI
                    userEntity.setWxBindFlag(1); // 1已绑定
                    updateWechatBindStatus();
                }
            });
        }
    }
}
