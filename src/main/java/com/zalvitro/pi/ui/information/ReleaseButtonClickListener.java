/*
 * Debounced handler for the release button on ExploreFragment. A logged-in user gets a
 * ReleasePopup anchored to the clicked view, and the flag the popup reports decides which editor
 * screen the fragment opens. A guest is sent to login instead.
 */
package com.zalvitro.pi.ui.information;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.release.ReleaseDynamicActivity;
import com.zalvitro.pi.ui.richtext.RichTextEditorActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.views.popup.ReleasePopup;

import unnamed.UserSession;

/**
 * 发布按钮的点击，未登录时先去登录
 */
class ReleaseButtonClickListener extends ClickUtils.OnDebouncingClickListener {
    final ExploreFragment fragment;

    /**
     * millis is the debounce window passed to the base class, so clicks inside it are dropped.
     */
    ReleaseButtonClickListener(ExploreFragment fragment, long millis) {
        super(millis);
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (UserSession.iamLoggedIn()) {
            // Flag 1 opens the dynamic post screen. Flag 2 opens the rich text editor with
            // from_explore set to true so it knows its caller. Any other flag opens nothing.
            new ReleasePopup(fragment.getContext()).setOnReleaseClickListener(flag -> {
                switch (flag) {
                    case 1:
                        fragment.startActivity(ReleaseDynamicActivity.class);
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("from_explore", true);
                        fragment.startActivity(RichTextEditorActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }).showPopupWindow(v);
        } else {
            // A guest gets no popup at all.
            LoginUtils.loginWithFinishToCurrent();
        }
    }
}
