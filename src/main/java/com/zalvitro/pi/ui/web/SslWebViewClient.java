/*
 * WebViewClient that cancels any page load with an SSL certificate error and keeps every link
 * navigation inside the same WebView.
 */
package com.zalvitro.pi.ui.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SslWebViewClient extends WebViewClient {
    final ActivityWebRef activity;

    SslWebViewClient(ActivityWebRef activity) {
        this.activity = activity;
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        //证书校验失败时取消加载
        handler.cancel();
    }

    /**
     * Returning true after loadUrl tells WebView that the URL was handled here, so it does not
     * open the link elsewhere.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //设置加载当前页面
        view.loadUrl(url);
        return true;
    }

}
