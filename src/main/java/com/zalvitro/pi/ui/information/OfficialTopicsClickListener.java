/*
 * Click handler that opens EssenceListActivity with the essence extra set to 3; rapid repeat taps
 * are debounced.
 */
package com.zalvitro.pi.ui.information;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/**
 * Opens the official topics list (type 3), passing "essence", the key EssenceListActivity reads.
 */
class OfficialTopicsClickListener extends ClickUtils.OnDebouncingClickListener {

    /**
     * The fragment that launches the activity, held for the listener's lifetime.
     */
    final EssenceFragment fragment;

    OfficialTopicsClickListener(EssenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        // A fresh Bundle is made on each click and holds only the type key.
        Bundle bundle = new Bundle();
        bundle.putInt("essence", 3);
        fragment.startActivity(EssenceListActivity.class, bundle);
    }
}
