/*
 * WebChromeClient whose file-chooser hooks and helper methods are all empty. onShowFileChooser
 * returns false, so WebView treats the chooser request as not handled.
 */
package com.zalvitro.pi.ui.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }

    // For Android  >= 5.0
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> file,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    public void callPhone(String tel) {
    }

    public void turnByUrl(String url) {
    }
}
