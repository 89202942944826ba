/*
 * Hides the activity's action text while its subtitle shows the first- or second-stage gesture
 * prompt and shows it for any other subtitle, so the action is offered only outside the two
 * drawing stages of a new gesture.
 */
package com.zalvitro.pi.ui.account.modify.gesture;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalvitro.databinding.R;

class GestureInputWatcher implements TextWatcher {

    final ModifyGestureActivity activity;

    GestureInputWatcher(ModifyGestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is compared on every change against the current localized string resources, and
        // only an exact match with either prompt hides the action.
        if (s.toString().equals(activity.getString(R.string.gesture_first_stage)) ||
                s.toString().equals(activity.getString(R.string.gesture_second_stage))
        ) {
            activity.binding.actionText.setVisibility(View.GONE);
        } else {
            activity.binding.actionText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
