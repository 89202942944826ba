/*
 * Abstract WebView activity layer that connects the page to native code. initData configures the
 * WebView and registers a WebJsManager as the JavaScript object named JavaScriptInterface. It then
 * installs the SSL view client and the progress chrome client and loads url. Subclasses must set
 * webView and the option fields before initData runs. File chooser and picture results come back
 * through onActivityResult. Payment results are pushed into the page by calling a JavaScript
 * function through loadUrl.
 */
package com.zalvitro.pi.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.model.alipay.IPayCallback;
import com.zalvitro.pi.model.alipay.PayResult;
import com.zalvitro.pi.model.alipay.PayResultEntity;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * web原生view的基类
 */
public abstract class ActivityWebRef extends ActivityWebReq {

    protected String TAG = ActivityWebRef.class.getName();
    protected WebView webView;
    protected ProgressBar progressBar;
    protected CommonTitleBar titleBar;
    protected boolean enabled2 = true;

    protected boolean titleVisible = false;
    protected boolean zoomSupported = false;

    protected boolean caihong = false;
    protected String title = "";
    /**
     * Default page address, used unless a subclass replaces it before initData calls loadUrl.
     */
    protected String url = "http://www.baidu.com";
    protected String phone = "";
    protected String nickName = "";
    protected String vinCode = "";

    /**
     * Overwrites title with the "title" extra. If the extras exist but lack that key, title
     * becomes null instead of staying empty.
     */
    protected void readTitleExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
        }
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void initData(Bundle savedInstanceState) {
        jsInterface = new WebJsManager(this, webPayListener, jsCallback);
        // When caihong is set, the phone, nickname and vin code are written to SPUtils preferences
        // under the m-prefixed keys before the page loads.
        if (caihong) {
            SPUtils.getInstance().put("mVincode", vinCode);
            SPUtils.getInstance().put("mNickName", nickName);
            SPUtils.getInstance().put("mPhoneNum", phone);
        }
        // The shared settings are applied first. The explicit calls below then force JavaScript
        // on, whatever webSetting chose.
        WebViewSettings.webSetting(webView);
        //设置Webview, 使其支持js
        webView.getSettings().setJavaScriptEnabled(true);
        //webview添加JS接口
        webView.addJavascriptInterface(jsInterface, "JavaScriptInterface");


        // Zoom works by pinch only: built-in controls are on but the on-screen buttons are hidden.
        // Wide viewport and overview mode fit the page to the screen width.
        if (zoomSupported) {
            //zoomable web page
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setLoadWithOverviewMode(true);


        }

        // The clients are attached before loadUrl, so the first load already goes through their
        // SSL and progress handling.
        webView.setWebViewClient(new SslWebViewClient(this));
        webView.setWebChromeClient(new WebProgressChromeClient(this));
        webView.loadUrl(url);


    }

    protected void onUrlLoaded(String url) {

    }


    protected void initLayout() {

    }

    protected void initOptions() {

    }

    /**
     * These listener objects are created by field initializers when the activity is constructed,
     * and each one holds this activity.
     */
    WebJsManager.WebActionCallback webPayListener = new ActivityWebCallback(this);

    ResultCallback<PayResultEntity> payResultListener = new PayResultCallback(this);

    IPayCallback payCallback = new AliPayCallbackImpl(this);

    protected ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathsCallback;
    public static ActivityWebRef currentInstance;
    protected WebJsManager.NavigationCallback jsCallback;
    protected WebJsManager jsInterface;


    /**
     * On API 21 and up, request code 100 delivers the multi-file chooser result, parsed by
     * FileChooserParams.parseResult, which gives null when cancelled. Below API 21, code 1
     * delivers a single Uri, which is null unless the result is OK and carries data. Each callback
     * is cleared after use because WebView expects one answer per chooser request. On both paths,
     * code 15 with RESULT_OK hands the picture to the JS bridge.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100) {
                if (filePathsCallback == null) {
                    return;
                }
                filePathsCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathsCallback = null;
            } else if (requestCode == 15 && resultCode == RESULT_OK) {
                jsInterface.doPicture(this.webView);
            }

        } else {
            if (requestCode == 1) {
                if (filePathCallback == null) {
                    return;
                }
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            } else if (requestCode == 15) {
                if (resultCode != RESULT_OK) {
                    return;
                }
                jsInterface.doPicture(this.webView);
            }
        }

    }


    /**
     * Builds a javascript: URL that calls getPayResultForAndroid(status, memo) in the page. For
     * example, status "0" with memo It's ok becomes getPayResultForAndroid('0','It\'s ok'). If any
     * exception occurs, it is printed and the page receives nothing.
     */
    public void sendMsgToJs(PayResult payResult) {

        try {
            //用loadUrl，将支付结果发送到js页面
            String responseCode = payResult.getResultStatus();
            String responseDesc = payResult.getMemo();

            // 通过JS将Android的通知发送给JS
            if (webView != null) {
                String js = "javascript:getPayResultForAndroid('" + escapeJs(responseCode) + "','" + escapeJs(responseDesc) + "')";
                webView.loadUrl(js);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    // 转义后放入js单引号字符串
    private static String escapeJs(String s) {
        // Backslashes are escaped first, so the backslashes added later for quotes and newlines
        // are not doubled. A null input becomes 'null' inside quotes, which is a string and not a
        // JavaScript null.
        if (s == null) {
            return "null";
        }
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

}
