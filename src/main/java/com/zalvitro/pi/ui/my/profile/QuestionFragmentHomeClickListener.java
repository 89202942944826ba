/*
 * Debounced click handler that opens MainActivity through the QuestionFragment it was built with,
 * passing a Bundle that carries the int extra "p" set to 0.
 */
package com.zalvitro.pi.ui.my.profile;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.home.MainActivity;

class QuestionFragmentHomeClickListener extends ClickUtils.OnDebouncingClickListener {
    final QuestionFragment fragment;

    QuestionFragmentHomeClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("p", 0);
        fragment.startActivity(MainActivity.class, bundle);
    }
}
