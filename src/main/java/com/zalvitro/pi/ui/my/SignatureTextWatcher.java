/*
 * TextWatcher attached to ChangeSignatureActivity in which only onTextChanged acts; the other two
 * callbacks are empty.
 */
package com.zalvitro.pi.ui.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the character counter in countView in step with the signature field.
 */
class SignatureTextWatcher implements TextWatcher {

    final ChangeSignatureActivity activity;

    SignatureTextWatcher(ChangeSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field from the binding rather than from s. The count is String.length(),
        // which counts UTF-16 units, so a character outside the basic plane, such as most emoji,
        // counts as 2.
        String text = activity.binding.textInput.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            activity.binding.countView.setText(String.valueOf(text.length()));
        } else {
            activity.binding.countView.setText("0");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
