package com.zalvitro.pi.ui.information;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/**
 * Opens the list for type 3, passing "essence", the key EssenceListActivity reads.
 */
class EssenceType3ClickListener extends ClickUtils.OnDebouncingClickListener {

    final EssenceFragment fragment;

    EssenceType3ClickListener(EssenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("essence", 3);
        fragment.startActivity(EssenceListActivity.class, bundle);
    }
}
