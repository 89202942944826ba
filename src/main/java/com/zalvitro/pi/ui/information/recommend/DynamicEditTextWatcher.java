/*
 * Watches the dynamic's text: typing a single '#' or '@' stores its position in editTextStart and
 * opens the topic or user search for a result, and every edit recounts the content length and
 * refreshes the release button.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.zalvitro.pi.ui.information.UserSearchActivity;
import com.zalvitro.pi.ui.topic.TopicSearchActivity;

class DynamicEditTextWatcher implements TextWatcher {

    final DynamicEditActivity activity;

    DynamicEditTextWatcher(DynamicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // count is the number of characters just inserted at start, so only a single typed '#'
            // triggers; pasting "#ab" gives count 3 and opens nothing.
            if (count == 1 && "#".contentEquals(s.subSequence(start, start + 1))) {
                activity.editTextStart = start;
                Bundle bundle = new Bundle();
                bundle.putBoolean("from", true);
                activity.startActivityForResult(TopicSearchActivity.class, bundle, DynamicEditActivity.GET_TOPIC);
            }

            // Same as the topic case plus the "for_at" flag, and the result comes back under
            // GET_USER.
            if (count == 1 && "@".contentEquals(s.subSequence(start, start + 1))) {
                activity.editTextStart = start;
                Bundle bundle = new Bundle();
                bundle.putBoolean("from", true);
                bundle.putBoolean("for_at", true);
                activity.startActivityForResult(UserSearchActivity.class, bundle, DynamicEditActivity.GET_USER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.viewModel.observableQuestionContentLength();
        activity.updateReleaseButtonStatus();
    }
}
