// Stand-in for com.just.library.ChromeClientCallbackManager (AgentWeb's chrome-client callback manager).
package com.just.library;

import android.webkit.WebView;

public final class ChromeClientCallbackManager {

    private ChromeClientCallbackManager() {
    }

    /** Receives each page title the web view reports. */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
