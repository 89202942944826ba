/*
 * Records which editor text field last gained focus by storing it in the activity's
 * mCurrentEdtView; losing focus changes nothing, so the last focused view stays recorded.
 */
package com.zalvitro.pi.ui.richtext;

import android.view.View;

import com.zalvitro.pi.views.TopicEditText;

class EditorFocusChangeListener implements View.OnFocusChangeListener {

    final RichTextEditorActivity editor;

    EditorFocusChangeListener(RichTextEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The cast means this listener may only be set on TopicEditText views.
            editor.mCurrentEdtView = (TopicEditText) v;
        }
    }
}
