/*
 * Watches the editor's text for a freshly typed '#' or '@' and opens topic search or user search
 * for a result. It stores the trigger's position in editor.editTextStart so the picked item can be
 * placed there. After every change the editor re-checks whether the next step is allowed.
 */
package com.zalvitro.pi.ui.richtext;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.zalvitro.pi.ui.information.UserSearchActivity;
import com.zalvitro.pi.ui.topic.TopicSearchActivity;

class MentionTextWatcher implements TextWatcher {

    final RichTextEditorActivity editor;

    MentionTextWatcher(RichTextEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // 后面为1，说明是输入状态
            if (count == 1 && "#".contentEquals(s.subSequence(start, start + 1))) {
                editor.editTextStart = start;
                Bundle bundle = new Bundle();
                bundle.putBoolean("from", true);
                // Request code 10000 marks a topic pick and 20000 below marks a user pick, so the
                // two results can be told apart.
                editor.startActivityForResult(TopicSearchActivity.class, bundle, 10000);
            }
            if (count == 1 && "@".contentEquals(s.subSequence(start, start + 1))) {
                editor.editTextStart = start;
                Bundle bundle = new Bundle();
                bundle.putBoolean("from", true);
                bundle.putBoolean("for_at", true);
                editor.startActivityForResult(UserSearchActivity.class, bundle, 20000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        editor.updateNextStepState();
    }
}
