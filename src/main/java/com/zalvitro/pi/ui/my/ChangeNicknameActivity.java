/*
 * Edits the nickname. The current value from the "nickName" extra is prefilled. Title bar actions
 * 3 or 4 validate the text and submit it via updateUserInfo("nickName", ...), and any success
 * callback sets RESULT_OK and finishes. Actions 1 or 2 go back.
 */
package com.zalvitro.pi.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityChangeNameBinding;
import unnamed.ResponseCallback;

public class ChangeNicknameActivity extends BaseActivity<ActivityChangeNameBinding, ChangeMyInfoViewModel> implements ResponseCallback {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_name;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        String nickName = getIntent().getStringExtra("nickName");

        setRightViewAttr(binding.titleBar.getRightTextView());
        binding.titleBar.getCenterTextView().setText(getResources().getString(R.string.change_nickName));
        if (TextUtils.isEmpty(nickName)) {
            binding.editText.setHint(getResources().getString(R.string.user_name_hint));
        } else {
            binding.editText.setText(nickName);
            // Places the cursor after the prefilled text so typing appends to it.
            binding.editText.setSelection(nickName.length());
        }
        viewModel.bindListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, extra) -> {
            if (action == 1 || action == 2) {
                ChangeNicknameActivity.this.onBackPressed();
            } else if (action == 3 || action == 4) {
                // Input is trimmed before the checks: "  Bob  " becomes "Bob" (3 characters) and
                // is sent. An all-space entry is rejected as empty, and 13 or more characters are
                // rejected as too long.
                String string = binding.editText.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    ToastUtils.showWarningShort(R.string.nickName_cannot_be_empty);
                } else if (string.length() > 12) {
                    ToastUtils.showWarningShort(R.string.nike_name_length_is_illegal);
                } else {
                    viewModel.updateUserInfo("nickName", string);
                }
            }
        });
    }

    @Override
    public void onResponseSuccess(int requestCode, Object data) {
        // The request code is not checked, so any success reported through the view model closes
        // the screen.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onResponseFailure(int requestCode, Object data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Showing the keyboard is deferred until the main message queue is idle. Returning false
        // removes the handler, so it runs once per onResume.
        Looper.myQueue().addIdleHandler(() -> {
                    KeyboardUtils.showSoftInput(binding.editText);
                    return false;
                }
        );
    }
}
