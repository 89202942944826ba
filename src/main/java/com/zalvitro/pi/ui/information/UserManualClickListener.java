/*
 * Debounced click handler that opens the user manual in the web screen. It builds the page URL
 * from the base address RetrofitClient returns plus a fixed path, and passes that URL with a title
 * through the fragment.
 */
package com.zalvitro.pi.ui.information;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.account.rules.WebActivity;

import unnamed.RetrofitClient;

class UserManualClickListener extends ClickUtils.OnDebouncingClickListener {

    final EssenceFragment fragment;

    UserManualClickListener(EssenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", RetrofitClient.getYudoUrl() + "res/sharePage/index.html");
        bundle.putString("web_url_title", "用户手册");
        fragment.startActivity(WebActivity.class, bundle);
    }
}
