// Stand-in for com.just.library.j (AgentWeb's chrome-client callback manager, short name kept as the code uses it).
package com.just.library;

import android.webkit.WebView;

public final class j {

    private j() {
    }

    /** Receives each page title the web view reports. */
    public interface b {
        void onReceivedTitle(WebView view, String title);
    }
}
