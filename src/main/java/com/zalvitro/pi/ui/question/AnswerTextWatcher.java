package com.zalvitro.pi.ui.question;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Answer text of the answer and answer-edit screens: after every edit the view model takes the
 * text, the counter shows its length, and the submit tip is recoloured.
 */
class AnswerTextWatcher implements TextWatcher {
    final QuestionAnswerActivity answerActivity;
    final QuestionAnswerEditActivity editActivity;

    AnswerTextWatcher(QuestionAnswerActivity activity) {
        this.answerActivity = activity;
        this.editActivity = null;
    }

    AnswerTextWatcher(QuestionAnswerEditActivity activity) {
        this.answerActivity = null;
        this.editActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (answerActivity != null) {
            answerActivity.viewModel.content.set(s.toString());
            answerActivity.viewModel.observableQuestionContentLength();
            answerActivity.updateReleaseButtonStatus();
        } else {
            editActivity.viewModel.content.set(s.toString());
            editActivity.viewModel.observableQuestionContentLength();
            editActivity.updateReleaseButtonStatus();
        }
    }
}
