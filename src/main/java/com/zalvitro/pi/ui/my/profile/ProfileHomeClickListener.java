/*
 * Debounced click handler that starts MainActivity from the QuestionFragment it holds, passing a
 * Bundle whose int extra "p" is 0, so repeat taps inside the debounce window are dropped.
 */
package com.zalvitro.pi.ui.my.profile;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.home.MainActivity;

class ProfileHomeClickListener extends ClickUtils.OnDebouncingClickListener {
    final QuestionFragment fragment;

    ProfileHomeClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("p", 0);
        fragment.startActivity(MainActivity.class, bundle);
    }
}
