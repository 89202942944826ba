/*
 * Mirrors the feedback input into FeedbackActivity's screen on each text change. It shows the
 * character count and colours the title bar's right-hand text by whether any text is present. It
 * also stores the text in the view model's feedbackContent. Only onTextChanged does any work.
 */
package com.zalvitro.pi.ui.account.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalvitro.databinding.R;

class FeedbackTextWatcher implements TextWatcher {

    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = activity.binding.feedbackInput.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            activity.binding.countText.setText(String.valueOf(content.length()));
            activity.binding.titleBar.getRightTextView().setTextColor(activity.getResources().getColor(R.color.color_3399ff));
        } else {
            activity.binding.countText.setText("0");
            activity.binding.titleBar.getRightTextView().setTextColor(activity.getResources().getColor(R.color.title_right_disable));
        }
        // This runs for empty text too, so clearing the field stores an empty string instead of
        // leaving the old content in the view model.
        activity.viewModel.feedbackContent.set(content);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
