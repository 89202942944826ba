/*
 * Applies one fixed configuration to a WebView: scroll bars hidden, JavaScript and DOM storage on,
 * a wide viewport fitted in overview mode with zoom support, the normal layout algorithm and
 * images loaded automatically.
 */
package com.zalvitro.pi.ui.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSettings {

    public static void webSetting(WebView webView){


        WebSettings settings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // JavaScript must be on for WebJsManager's interface methods and the javascript: calls
        // used elsewhere to reach the page.
        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(true);

        settings.setSupportZoom(true);
        // LOAD_NO_CACHE fetches resources from the network rather than the cache, so pages do not
        // load without a connection.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadWithOverviewMode(true);

        /**
         * 用于设置是否允许加载图片资源
         */
        settings.setLoadsImagesAutomatically(true);
        /**
         * 用于设置是否屏蔽网络图片,如果多图Web影响速度可设置为true
         */
        settings.setBlockNetworkImage(false);

    }


}
