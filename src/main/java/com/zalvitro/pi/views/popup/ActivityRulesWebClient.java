/*
 * Keeps link navigation inside the same WebView: each URL a page asks to open is loaded into that
 * view, and returning true stops any other handling.
 */
package com.zalvitro.pi.views.popup;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityRulesWebClient extends WebViewClient {
    final ActivityRulesPopup rulesPopup;

    ActivityRulesWebClient(ActivityRulesPopup rulesPopup) {
        this.rulesPopup = rulesPopup;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        webView.loadUrl(s);
        return true;
    }
}
