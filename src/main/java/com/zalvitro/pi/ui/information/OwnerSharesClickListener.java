package com.zalvitro.pi.ui.information;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/**
 * Opens the owner shares list (type 5), passing "essence", the key EssenceListActivity reads.
 */
class OwnerSharesClickListener extends ClickUtils.OnDebouncingClickListener {

    final EssenceFragment fragment;

    OwnerSharesClickListener(EssenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("essence", 5);
        fragment.startActivity(EssenceListActivity.class, bundle);
    }
}
