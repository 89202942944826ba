/*
 * Debounced click handler that launches MainActivity through the held MyQuestionFragment, passing
 * a bundle whose "p" entry is 0.
 */
package com.zalvitro.pi.ui.account.publish;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.home.MainActivity;

class GoHomeClickListener extends ClickUtils.OnDebouncingClickListener {
	final MyQuestionFragment fragment;

	GoHomeClickListener( MyQuestionFragment fragment) {
        this.fragment = fragment;
	}

	@Override
	public void onDebouncingClick(View v) {
		final Bundle bundle = new Bundle();
		bundle.putInt("p", 0);
		fragment.startActivity(MainActivity.class, bundle);
	}
}
