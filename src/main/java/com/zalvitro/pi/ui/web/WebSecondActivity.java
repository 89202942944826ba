/*
 * Concrete in-app WebView screen. initExtra reads the URL, title, display flags, profile values
 * and coordinates from the launching intent. initView registers a receiver for "wxpay" payment
 * broadcasts, binds the layout views and calls ActivityWebRef's initData to configure and load the
 * page. Each broadcast becomes a PayResult that sendMsgToJs passes to the page, and onDestroy
 * unregisters the receiver. The back key goes back through web history until the page shown is the
 * starting url.
 */
package com.zalvitro.pi.ui.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.alipay.PayResult;
import com.zalvitro.pi.views.HeaderLayout;

/**
 * 应用内置WebView，目前以WebView为主
 */
public class WebSecondActivity extends ActivityWebRef {


    private PayResultReceiver payReceiver;


    @Override
    public void initHeader(Bundle savedInstanceState, HeaderLayout header) {

        // The header is set up only when the intent asked for a visible title and the layout
        // provides one. The title text is applied only when webTitle is non-empty, so a missing
        // extra leaves the header's own title in place.
        if (titleVisible && header != null) {
            header.showLeft();
            header.setLeftImage(R.drawable.ic_back);
            if (!TextUtils.isEmpty(webTitle)) {
                header.setTitle(webTitle);
            }
            header.setOnLeftClickListener(new CloseClickListener(this));
        }
    }

    private String webTitle = "";

    @Override
    public void initExtra(Bundle savedInstance) {
        Intent intent = getIntent();
        // getStringExtra returns null for absent keys, so url, webTitle and the profile fields may
        // end up null.
        this.url = intent.getStringExtra("webUrl");
        this.titleVisible = intent.getBooleanExtra("isVisibleTitle", false);
        this.zoomSupported = intent.getBooleanExtra("isSupportZoom", false);
        this.caihong = intent.getBooleanExtra("is_caihong",false);
        this.webTitle = intent.getStringExtra("webTitle");

        // 手机号
        this.phone = intent.getStringExtra("phone");
        // 昵称
        this.nickName = intent.getStringExtra("nickName");
        // 车架号
        this.vinCode = intent.getStringExtra("vinCode");

        // The coordinates are parsed only when both extras exist; otherwise both fall back to 0. A
        // value that is present but not numeric makes parseDouble throw NumberFormatException.
        if(getIntent().getStringExtra("mLongitude1")!=null&&getIntent().getStringExtra("mLatitude1")!=null){
            longitude = Double.parseDouble(getIntent().getStringExtra("mLongitude1"));
            latitude = Double.parseDouble(getIntent().getStringExtra("mLatitude1"));
        }else{
            longitude = 0d;
            latitude = 0d;
        }


    }

    double longitude = 0;
    double latitude = 0;

    /**
     * Must run before initData, which uses webView. The progress bar max of 100 matches WebView's
     * 0-100 progress scale.
     */
    private void findView() {
        titleBar = findViewById(R.id.title_bar);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        webView = findViewById(R.id.wv);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 监听支付结果广播
        payReceiver = new PayResultReceiver();
        // From API 33, a receiver registered at runtime must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payReceiver, payResultFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payReceiver, payResultFilter());
        }

        // currentInstance points to the web screen most recently initialized. findView runs before
        // initData, so webView is bound when initData uses it.
        currentInstance = this;
        readTitleExtra();
        findView();
        initData(savedInstanceState);
        // 初始化配置属性
        initOptions();
        // 初始化布局属性
        initLayout();

        jsCallback = new SecondWebNavigator(this);
    }



    /**
     * 支付结果广播的过滤器
     */
    public IntentFilter payResultFilter() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("wxpay");
        return myIntentFilter;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4355 with RESULT_OK closes this screen. super has already applied
        // ActivityWebRef's own request codes.
        if (requestCode == 4355 && resultCode == RESULT_OK) {

            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // If history exists but the current page equals the starting url, the activity closes
        // instead of going back. Example: start at A and follow a link to B; back returns to A,
        // and back again at A closes the screen.
        if (webView.canGoBack()) {
            String url = webView.getUrl();
            if (url.equals(this.url)) {
                super.onBackPressed();
            } else {
                webView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            // Only the "wxpay" action registered by the filter is handled. status defaults to 0
            // when missing, so a bundle without it counts as success. When errorStr is empty, a
            // fixed success or failure text is chosen from status. For example, status -2 with no
            // errorStr sends "-2" and the failure text to the page.
            if (paramIntent.getAction().equals("wxpay")) {
                Log.e("\u652f\u4ed8\u7ed3\u679c\u63d0\u793a", "\u5df2\u63a5\u6536\u5230");
                Bundle bundle = paramIntent.getExtras();
                if (null != bundle) {
                    int errCode = bundle.getInt("status");
                    String result = bundle.getString("errorStr");
                    if (TextUtils.isEmpty(result)) {
                        if (errCode == 0) {
                            result = "\u652f\u4ed8\u6210\u529f";
                        } else {
                            result = "\u652f\u4ed8\u5931\u8d25";
                        }
                    }

                    Log.e("\u652f\u4ed8\u7ed3\u679c\u63d0\u793a", "status==" + errCode);
                    sendMsgToJs(new PayResult(errCode + "", result));


                }
            }
        }
    }

    @Override
    public View hintNaviBar() {
        // Returning null makes hintBaseNaviBar skip hiding the navigation bar.
        return null;
    }

    @Override
    public void initMatching(Bundle savedInstanceState) {

    }

    @Override
    public void initSkin(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_web_view_second;
    }

    @Override
    protected void onDestroy() {
        // payReceiver is non-null only after initView has run, so a screen destroyed earlier skips
        // unregistering.
        super.onDestroy();
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
    }

    @Override
    protected void onUrlLoaded(String url) {
        super.onUrlLoaded(url);
        // Starts a new thread running NoopRunnable with this activity each time this method is
        // called.
        new Thread(new NoopRunnable(this)).start();

    }
}
