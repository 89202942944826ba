/*
 * Keeps a row of one-character TextViews in step with the owner's edittext. After each change it
 * reads the whole text, sets long-click and cursor, tells the listener, fills the boxes and
 * updates the cursor color.
 */
package com.zalvitro.pi.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class CodeTextWatcher implements TextWatcher {

    final CodeInputView inputView;

    CodeTextWatcher(CodeInputView owner) {
        this.inputView = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        String inputValue = "";

        // A null Editable counts as an empty string, so the empty-text branch below runs.
        if (inputView.edittext.getText() == null) {
            inputValue = "";
        } else {
            inputValue = inputView.edittext.getText().toString();
        }

        final int len = inputValue.length();
        // Any typed character turns off long-click and hides the cursor. Clearing to empty turns
        // both back on.
        if (len > 0) {
            inputView.edittext.setLongClickable(false);
            inputView.edittext.setCursorVisible(false);
        } else {
            inputView.edittext.setLongClickable(true);
            inputView.edittext.setCursorVisible(true);
        }
        // The listener hears every change. It gets onComplete when the length reaches codeCount
        // and onCompleteFail for any shorter value, including after deletions.
        if (null != inputView.listener) {
            if (inputValue.length() >= inputView.codeCount) {
                inputView.listener.onComplete(inputValue);
            } else {
                inputView.listener.onCompleteFail();
            }
        }
        // Slot i shows character i or is cleared, so "12" in four slots gives "1", "2", "", "".
        // Characters past the last slot are not shown.
        for (int i = 0, size = inputView.inputViews.size(); i < size; i++) {
            TextView textView = inputView.inputViews.get(i);
            if (i < inputValue.length()) {
                textView.setText(String.valueOf(inputValue.charAt(i)));
            } else {
                textView.setText("");
            }
        }

        inputView.setCursorColor(inputValue.length());
    }
}
