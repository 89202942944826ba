package com.zalvitro.pi.ui.richtext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The title is required for publishing, so every change of it refreshes the next-step button.
 */
class TitleTextWatcher implements TextWatcher {

    final RichTextEditorActivity editor;

    TitleTextWatcher(RichTextEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editor.updateNextStepState();
    }
}
