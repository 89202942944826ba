package com.zalvitro.pi.ui.release;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Question text of the release-question screen: after every edit the length counter and the
 * release button follow the text (the view model's content is kept by the binding).
 */
class FeedbackTextWatcher implements TextWatcher {
    final ReleaseQuestionActivity activity;

    FeedbackTextWatcher(ReleaseQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.viewModel.content.set(s.toString());
        activity.viewModel.observableQuestionContentLength();
        activity.updateReleaseButtonStatus();
    }
}
