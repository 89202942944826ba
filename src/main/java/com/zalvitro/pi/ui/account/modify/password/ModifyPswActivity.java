/*
 * First step of changing the login password. The screen collects the current password and enables
 * submit only once it is long enough. It asks ModifyPswViewModel.checkOldpwd to verify it with the
 * server, and on success opens ModifySetNewPswActivity with the old password under extra "c".
 * OldPswChangedCallback and PswVisibilityCallback keep a reference to this activity and react to
 * the view model's oldPsw and pswVisibility.visible fields. initViewObservable copies the phone
 * number read in initData into the view model, so it relies on initData having run first.
 */
package com.zalvitro.pi.ui.account.modify.password;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityModifyPswBinding;

public class ModifyPswActivity extends BaseActivity<ActivityModifyPswBinding, ModifyPswViewModel> {

    /**
     * Phone number from the launching intent, or "" when it is not a valid mobile number; pushed
     * into viewModel.phoneNum in initViewObservable.
     */
    private String phoneNum;

    @SuppressLint("UseCompatLoadingForDrawables")
    final void updateCommitBtnEnabled() {
        String old = viewModel.oldPsw.get();
        int oldLength = old == null ? 0 : old.length();
        if (oldLength > 5) {
            binding.submitView.setEnabled(true);
            binding.submitView.setBackground(getResources().getDrawable(R.drawable.btn_login_sub_checked_green));
            binding.submitView.setTextColor(getResources().getColor(R.color.colorAboutLine));
        } else {
            binding.submitView.setEnabled(false);
            binding.submitView.setBackground(getResources().getDrawable(R.drawable.btn_login_sub_normal_green));
            binding.submitView.setTextColor(getResources().getColor(R.color.colorAboutDesc));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // a参数是手机号，不是合法手机号则置空
        phoneNum = getIntent().getStringExtra("a");
        // An absent or invalid number becomes an empty string, so forgotPsw in the view model
        // falls back to the logged-in phone and then the login name.
        if(!LoginInputUtils.isMobileNumber(phoneNum)){
            phoneNum = "";
        }

        // The idle handler runs once the main queue has nothing pending, after the first layout,
        // so the keyboard opens against an attached input; returning false removes the handler
        // after that single run.
        Looper.myQueue().addIdleHandler(() -> {
            // 主动弹出输入法
            KeyboardUtils.showSoftInput(binding.passwordInput);
            return false;
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_modify_psw;
    }

    @Override
    public int initVariableId() {
        // Given to the base activity as the binding variable id for the view model;
        // ModifySetNewPswActivity returns the same value.
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Title bar actions 1 and 2 both act as back; any other action is ignored.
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
        viewModel.phoneNum.set(phoneNum);
        // 实现输入框文字变化监听，变化不同文字颜色和设置状态
        OldPswChangedCallback oldPswChangedCallback = new OldPswChangedCallback(this);
        // Every change to oldPsw, from typing or from onRestoreInstanceState, re-runs
        // updateCommitBtnEnabled through this callback.
        viewModel.oldPsw.addOnPropertyChangedCallback(oldPswChangedCallback);
        // 实现输入框眼睛图标显示与隐藏监听 结合双向绑定优化监听操作
        PswVisibilityCallback pswVisibilityCallback = new PswVisibilityCallback(this);
        // Each flip of visible, such as from toggleVisibility, swaps the eye icon and the masking
        // of passwordInput.
        viewModel.pswVisibility.visible.addOnPropertyChangedCallback(pswVisibilityCallback);

        // 提交按钮监听，执行网络请求操作
        binding.submitView.setOnClickListener(view -> {
            // 验证密码格式
            String old = viewModel.oldPsw.get();
            // A password with an illegal format returns silently and leaves the button as it was.
            if(!LoginInputUtils.isPasswordLegal(old))  return;

            // The button stays disabled and blank while the loading bar shows, so no second check
            // can start before the callback arrives.
            binding.submitView.setEnabled(false);
            binding.submitView.setText("");
            binding.loadingBar.setVisibility(View.VISIBLE);
            // On true the old password goes on to the next screen and this one finishes; on false
            // the button is re-enabled, its text restored and its checked style set again.
            viewModel.checkOldpwd(old, result -> {
                if(result) {
                    // 原密码正确，进入设置新密码界面
                    Bundle bundle = new Bundle();
                    // The key "c" must match what ModifySetNewPswActivity.initData reads.
                    bundle.putString("c", old);
                    startActivity(ModifySetNewPswActivity.class,bundle);
                    finish();
                }else {
                    binding.submitView.setEnabled(true);
                    binding.submitView.setText(getResources().getText(R.string.login_button_login));
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.submitView.setBackground(getResources().getDrawable(R.drawable.btn_login_sub_checked_green));
                    binding.submitView.setTextColor(getResources().getColor(R.color.colorAboutLine));
                }
            });
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one forgotPsw passes to startActivityForResult; an OK result from
        // the code screen closes this screen as well.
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
        // Each field is first set to a different value and then to the saved one, because an
        // observable set only notifies when the value changes. Restoring visible=true therefore
        // goes false then true, and PswVisibilityCallback re-applies the masking.
        viewModel.phoneNum.set("");
        viewModel.phoneNum.set(savedInstanceState.getString("a"));
        viewModel.oldPsw.set("");
        viewModel.oldPsw.set(savedInstanceState.getString("getPassword"));
        boolean visible = savedInstanceState.getBoolean("m");
        viewModel.pswVisibility.visible.set(!visible);
        viewModel.pswVisibility.visible.set(visible);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys "m", "a" and "getPassword" must match those read in onRestoreInstanceState.
        outState.putBoolean("m", viewModel.pswVisibility.visible.get());
        outState.putString("a", viewModel.phoneNum.get());
        outState.putString("getPassword", viewModel.oldPsw.get());
    }
}
