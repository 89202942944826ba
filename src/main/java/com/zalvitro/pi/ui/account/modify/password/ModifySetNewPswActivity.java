/*
 * Second step of changing the password. The screen collects a new password and its confirmation,
 * enables submit only when both are long enough, then checks format and equality. It calls
 * ModifyPswViewModel.updatePassword with the old password received under extra "c". On success it
 * finishes and calls LoginUtils.loginWithFinishToMain. It uses the same view model class and
 * state-saving pattern as ModifyPswActivity, with NewPswChangedCallback on both text fields and
 * NewPswVisibilityCallback on the visibility flag.
 */
package com.zalvitro.pi.ui.account.modify.password;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.utils.LoginUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityModifySetNewPswBinding;

public class ModifySetNewPswActivity extends BaseActivity<ActivityModifySetNewPswBinding, ModifyPswViewModel> {

    /**
     * Old password put under "c" by ModifyPswActivity and passed on to updatePassword; null if the
     * intent carries no such extra.
     */
    private String oldPsw;

    @SuppressLint("UseCompatLoadingForDrawables")
    final void updateCommitBtnEnabled() {
        String newPass = viewModel.newPsw.get();
        String confirmPass = viewModel.confirmPsw.get();

        int passwordLength = newPass == null ? 0 : newPass.length();
        int confirmPassLength = confirmPass == null ? 0 : confirmPass.length();

        // Both lengths must exceed five, so "abc123" with a confirmation of "abc12" stays disabled
        // until the confirmation reaches six characters.
        if(passwordLength > 5 && confirmPassLength > 5){
            binding.submitView.setEnabled(true);
            binding.submitView.setBackground(getResources().getDrawable(R.drawable.btn_login_sub_checked_green));
            binding.submitView.setTextColor(getResources().getColor(R.color.colorAboutLine));
        }else {
            binding.submitView.setEnabled(false);
            binding.submitView.setBackground(getResources().getDrawable(R.drawable.btn_login_sub_normal_green));
            binding.submitView.setTextColor(getResources().getColor(R.color.colorAboutDesc));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // c参数是原密码
        oldPsw = getIntent().getStringExtra("c");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_modify_set_new_psw;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, extra) -> {
            switch (action) {
                case 1:
                case 2:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        });

        // 实现输入框文字变化监听，变化不同文字颜色和设置状态
        NewPswChangedCallback newPswChangedCallback = new NewPswChangedCallback(this);
        viewModel.newPsw.addOnPropertyChangedCallback(newPswChangedCallback);
        // One callback instance watches both fields, so typing in either one re-evaluates the
        // button.
        viewModel.confirmPsw.addOnPropertyChangedCallback(newPswChangedCallback);

        // 实现输入框眼睛图标显示与隐藏监听 结合双向绑定优化监听操作
        NewPswVisibilityCallback pswVisibilityCallback = new NewPswVisibilityCallback(this);
        viewModel.pswVisibility.visible.addOnPropertyChangedCallback(pswVisibilityCallback);

        binding.submitView.setOnClickListener(view -> {
            // 验证密码格式
            String newPass = viewModel.newPsw.get();
            String confirmPass = viewModel.confirmPsw.get();
            // Only the new password is format-checked; the confirmation just has to equal it
            // exactly, otherwise a warning toast is shown.
            if(!LoginInputUtils.isPasswordLegal(newPass))  return;

            if(!TextUtils.equals(newPass,confirmPass)){
                ToastUtils.showWarningShort(R.string.modify_new_equal_confirm);
                return;
            }

            // Disabling and blanking the button while loading prevents a second update request.
            binding.submitView.setEnabled(false);
            binding.submitView.setText("");
            binding.loadingBar.setVisibility(View.VISIBLE);

            // The button is restored in both outcomes before the result is checked; only true
            // finishes the screen and calls loginWithFinishToMain.
            viewModel.updatePassword(oldPsw, newPass, result -> {
                binding.submitView.setEnabled(true);
                binding.submitView.setText(R.string.submit_btn_text);
                binding.loadingBar.setVisibility(View.GONE);
                if (result) {
                    finish();
                    LoginUtils.loginWithFinishToMain();
                }

            });


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same request code 2 handling as in ModifyPswActivity: an OK result from the code screen
        // closes this one.
        switch (requestCode){
            // 2 为发送手机验证码界面的请求码
            case 2: {
                if(resultCode == Activity.RESULT_OK){
                    finish();
                }
                break;
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }

        viewModel.phoneNum.set("");
        viewModel.phoneNum.set(savedInstanceState.getString("a"));
        // As in ModifyPswActivity, each field is set to "" and then the saved value so its change
        // callbacks fire. newPsw and confirmPsw both trigger NewPswChangedCallback, and the button
        // state is recomputed.
        viewModel.newPsw.set("");
        viewModel.newPsw.set(savedInstanceState.getString("getNewPassword"));
        viewModel.confirmPsw.set("");
        viewModel.confirmPsw.set(savedInstanceState.getString("pwdConfirm"));

        boolean visible = savedInstanceState.getBoolean("m");
        viewModel.pswVisibility.visible.set(!visible);
        viewModel.pswVisibility.visible.set(visible);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys "m", "a", "getNewPassword" and "pwdConfirm" must match those read in
        // onRestoreInstanceState.
        outState.putBoolean("m", viewModel.pswVisibility.visible.get());
        outState.putString("a", viewModel.phoneNum.get());
        outState.putString("getNewPassword", viewModel.newPsw.get());
        outState.putString("pwdConfirm", viewModel.confirmPsw.get());
    }
}
