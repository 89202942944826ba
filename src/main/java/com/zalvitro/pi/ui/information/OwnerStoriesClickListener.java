/*
 * A debounced click handler: taps that come too fast after an accepted one are ignored, and each
 * accepted tap builds a fresh Bundle and starts the list through the held fragment.
 */
package com.zalvitro.pi.ui.information;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/**
 * Opens the owner stories list (type 2), passing "essence", the key EssenceListActivity reads.
 */
class OwnerStoriesClickListener extends ClickUtils.OnDebouncingClickListener {

    final EssenceFragment fragment;

    OwnerStoriesClickListener(EssenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("essence", 2);
        // The fragment's own startActivity helper carries the bundle to the new activity.
        fragment.startActivity(EssenceListActivity.class, bundle);
    }
}
