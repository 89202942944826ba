/*
 * Edits the user's signature. The "signature" extra is prefilled, with its length shown in
 * countView. Title bar actions 3 or 4 send the trimmed text through updateUserInfo("signature",
 * ...), and any success callback sets RESULT_OK and finishes. Unlike the nickname screen, no empty
 * or length check is made before sending.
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

import unnamed.ActivityChangeSignatureBinding;
import unnamed.ResponseCallback;

public class ChangeSignatureActivity extends BaseActivity<ActivityChangeSignatureBinding, ChangeMyInfoViewModel> implements ResponseCallback {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_signature;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        String signature = getIntent().getStringExtra("signature");

        setRightViewAttr(binding.titleBar.getRightTextView());
        binding.titleBar.getCenterTextView().setText(getResources().getString(R.string.change_nickName_signature));
        if (TextUtils.isEmpty(signature)) {
            binding.textInput.setHint(getResources().getString(R.string.user_name_hint_1));
        } else {
            binding.textInput.setText(signature);
            // The count is set here because SignatureTextWatcher is added later in this method,
            // after the prefill, so setText does not reach it.
            binding.countView.setText(String.valueOf(signature.length()));
            binding.textInput.setSelection(signature.length());
        }

        viewModel.bindListener(this);
        binding.textInput.addTextChangedListener(new SignatureTextWatcher(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, extra) -> {
            if (action == 1 || action == 2) {
                ChangeSignatureActivity.this.onBackPressed();
            } else if (action == 3 || action == 4) {
                // Trimmed, so a signature of only spaces is sent as an empty string.
                String string = binding.textInput.getText().toString().trim();
                viewModel.updateUserInfo("signature", string);
            }
        });
    }

    @Override
    public void onResponseSuccess(int requestCode, Object data) {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onResponseFailure(int requestCode, Object data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deferred until the main message queue is idle; returning false makes it run once per
        // onResume.
        Looper.myQueue().addIdleHandler(() -> {
                    KeyboardUtils.showSoftInput(binding.textInput);
                    return false;
                }
        );
    }
}
