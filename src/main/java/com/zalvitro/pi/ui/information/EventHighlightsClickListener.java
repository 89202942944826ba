/*
 * Click handler that opens EssenceListActivity with the essence extra set to 4; rapid repeat taps
 * are debounced.
 */
package com.zalvitro.pi.ui.information;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/**
 * Opens the event highlights list (type 4), passing "essence", the key EssenceListActivity reads.
 */
class EventHighlightsClickListener extends ClickUtils.OnDebouncingClickListener {

    /**
     * The fragment that launches the activity, held for the listener's lifetime.
     */
    final EssenceFragment fragment;

    EventHighlightsClickListener(EssenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        // A fresh Bundle is made on each click and holds only the type key.
        Bundle bundle = new Bundle();
        bundle.putInt("essence", 4);
        fragment.startActivity(EssenceListActivity.class, bundle);
    }
}
