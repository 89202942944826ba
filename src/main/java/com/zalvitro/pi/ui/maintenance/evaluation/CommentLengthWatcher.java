/*
 * Keeps the comment-length label in step with the comment box: on each text change it reads the
 * activity's comment field and shows its character count, or 0 when the field is empty.
 */
package com.zalvitro.pi.ui.maintenance.evaluation;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 评论的输入监听
 */

class CommentLengthWatcher implements TextWatcher {
    final MaintenanceEvaluationActivity activity;

    CommentLengthWatcher(MaintenanceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the whole field from the binding rather than the changed span, so the count always
        // covers the full current text.
        String content = activity.binding.etComment.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            activity.binding.tvCommentLength.setText(String.valueOf(content.length()));
        }else {
            activity.binding.tvCommentLength.setText("0");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
