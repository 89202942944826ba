// Stand-in for com.just.library.q (AgentWeb's WebViewClient base, short name kept as the code uses it).
package com.just.library;

import android.webkit.WebViewClient;

public class q extends WebViewClient {
}
