/*
 * Watches the post editor of ReleaseDynamicActivity. Typing a single "#" opens topic search and a
 * single "@" opens user search, each for a result, after the typed position is stored in
 * editTextStart. After every change, it refreshes the content length in the view model and the
 * state of the release button.
 */
package com.zalvitro.pi.ui.release;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.zalvitro.pi.ui.information.UserSearchActivity;
import com.zalvitro.pi.ui.topic.TopicSearchActivity;

class ReleaseTextWatcher implements TextWatcher {
    final ReleaseDynamicActivity activity;

    ReleaseTextWatcher(ReleaseDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // count == 1 means exactly one character was inserted at start, so a paste of several
            // characters that includes "#" or "@" opens no search.
            if (count == 1
                    && "#".contentEquals(s.subSequence(
                    start, start + 1))) {
                //编辑框从第几个开始输入了#
                activity.editTextStart=start;
                Bundle bundle=new Bundle();
                bundle.putBoolean("from",true);
                activity. startActivityForResult(TopicSearchActivity.class,bundle,ReleaseDynamicActivity.GET_TOPIC);
            }
            if (count == 1
                    && "@".contentEquals(s.subSequence(
                    start, start + 1))) {
                activity.editTextStart=start;
                Bundle bundle=new Bundle();
                bundle.putBoolean("from",true);
                // Only the user search receives the extra "for_at" flag. The request codes
                // GET_TOPIC and GET_USER tell the two results apart when they return to the
                // activity.
                bundle.putBoolean("for_at",true);
                activity. startActivityForResult(UserSearchActivity.class,bundle,ReleaseDynamicActivity.GET_USER);

            }

        } catch (Exception e) {
            // Any exception while checking the character or starting the search is printed and the
            // typed text is kept.
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including edits that opened a search.
        activity.viewModel.observableQuestionContentLength();
        activity.updateReleaseButtonStatus();
    }
}
