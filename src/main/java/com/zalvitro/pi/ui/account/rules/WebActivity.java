/*
 * Hosts an AgentWeb page and links it to native screens. initData reads the intent extras and
 * decides between two paths: load the given web_url directly, or ask WebViewModel for the URL of
 * page type q. It also picks the title bar style and the optional try-drive and buy bar from URL
 * substrings and the series id. Page scripts call JsBridge to read session details, dial, share,
 * finish, log in or open car ordering. onResponseSuccess turns a list of car orders into either
 * the order list or one order's detail, then closes this screen. A phone call that needs a runtime
 * permission waits in mPendingTell.
 */
package com.zalvitro.pi.ui.account.rules;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarOrderDetail;
import com.zalvitro.pi.ui.buycar.BuyCarActivity;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderActivity;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderDetailActivity;
import com.zalvitro.pi.ui.trydrive.TryDriveActivity;
import com.zalvitro.pi.utils.DeviceUtils;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.SoftKeyBoardWatcher;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.SharePopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.Md5Util;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;
import unnamed.ThreadUtils;
import unnamed.UserSession;
import unnamed.ActivityWebBinding;

public class WebActivity extends BaseActivity<ActivityWebBinding, WebViewModel> implements ChromeClientCallbackManager.ReceivedTitleCallback, ResponseCallback {

    /**
     * Request code for file picking below Lollipop; onActivityResult answers mUploadMessage for
     * it.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request code for file picking on Lollipop and later; onActivityResult answers uploadMessage
     * for it.
     */
    private static final int REQUEST_SELECT_FILE = 100;
    private int mWebType;
    private String mWebUrl;
    private AgentWeb mAgentWeb;
    /**
     * Pending file-chooser callbacks. onActivityResult gives each one answer and then clears it,
     * and does nothing while it is null.
     */
    ValueCallback<Uri> mUploadMessage;
    ValueCallback<Uri[]> uploadMessage;
    /**
     * Reused by dialPhoneTel, which clears it and refills it with the permissions still missing on
     * each call.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * The only permission checked before dialing.
     */
    String[] permissions = new String[]{Manifest.permission.CALL_PHONE,};
    /**
     * Page type from the q extra. It picks the title in initView and is sent to the server when no
     * web_url is given.
     */
    private int mType;
    /**
     * Car series from web_seriesId, 0 when absent; the values 1, 2 and 4 show the buy bar.
     */
    private long mSeriesID;
    /**
     * Number waiting for the CALL_PHONE grant. A second dialPhoneTel call before the answer
     * replaces it.
     */
    private String mPendingTell;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Must run after mAgentWeb is built, since it is dereferenced here. Page scripts reach
     * JsBridge under the name android.
     */
    private void connectJs() {
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge());
    }

    /**
     * Titles are chosen only for web_type 0 or 2. The q values 4 to 11 map to fixed titles, and 7
     * also shows the right button and shifts the web area above the soft keyboard. initData may
     * replace this title afterwards when web_url is set.
     */
    private void initView() {
        //设置title资源
        binding.titleBar.getRightImageButton().setVisibility(View.GONE);
        mType = getIntent().getIntExtra("q", 0);
        mWebType = getIntent().getIntExtra("web_type", 0);
        if (mWebType == 0 || mWebType == 2) {
            //按页面类型设置标题
            if (mType == 4) {
                setTitleBarStatus(mWebType, R.string.web_title_user_agreement);
            } else if (mType == 5) {
                setTitleBarStatus(mWebType, R.string.web_title_privacy);
            } else if (mType == 6) {
                setTitleBarStatus(mWebType, R.string.web_title_service_terms);
            } else if (mType == 7) {
                binding.titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                setTitleBarStatus(mWebType, R.string.web_title_service);
                SoftKeyBoardWatcher.setListener(this, new KeyBoardMarginListener(this));
            } else if (mType == 8) {
                setTitleBarStatus(mWebType, R.string.web_title_points_rule);
            } else if (mType == 9) {
                setTitleBarStatus(mWebType, R.string.web_title_invite_rule);
            } else if (mType == 10) {
                setTitleBarStatus(mWebType, R.string.web_title_activity);
            } else if (mType == 11) {
                setTitleBarStatus(mWebType, R.string.web_title_rank_rule);
            } else {
                setTitleBarStatus(mWebType);
            }
        } else {
            setTitleBarStatus(mWebType);
        }
    }

    /**
     * A null URL from the view model, after a server or network error, leaves mAgentWeb null. The
     * key and back handlers then fall through to the activity. Unlike loadWithUrl, no
     * WebFileChooserClient is installed here.
     */
    private void loadWithRequestUrl() {
        viewModel.loadWebPageUrl(mType, url -> {
            if (url != null) {
                mAgentWeb = AgentWeb.with(this)
                        .setAgentWebParent(binding.webParentLayout, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator()
                        .setIndicatorColor(getResources().getColor(R.color.color_3399ff))
                        .setWebViewClient(new SslCheckingWebViewClient())
                        .setReceivedTitleCallback(this)
                        .createAgentWeb()
                        .ready()
                        .go(url);
                if (mAgentWeb != null) {
                    WebSettings webSettings = mAgentWeb.getWebCreator().get().getSettings();
                    // The suffix is joined straight onto the agent string the WebView reports,
                    // with no space.
                    webSettings.setUserAgentString(webSettings.getUserAgentString() + "ydandroid");
                }
                connectJs();
            }
        });
    }

    /**
     * initData calls this only after checking that mWebUrl is non-empty. WebFileChooserClient is
     * set as the chrome client for this path.
     */
    private void loadWithUrl() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webParentLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(getResources().getColor(R.color.color_3399ff))
                .setWebViewClient(new SslCheckingWebViewClient())
                .setWebChromeClient(new WebFileChooserClient(this))
                .setReceivedTitleCallback(this)
                .createAgentWeb()
                .ready()
                .go(mWebUrl);
        if (mAgentWeb != null) {
            WebSettings webSettings = mAgentWeb.getWebCreator().get().getSettings();
            webSettings.setUserAgentString(webSettings.getUserAgentString() + "ydandroid");
        }
        connectJs();
    }

    /**
     * Pressing direction 1 in the popup dials the hotline number. The popup is dismissed whichever
     * direction is pressed.
     */
    private void openDialogCallTell() {
        NormalPopup normalPopup = new NormalPopup(this,
                BaseApplication.getInstance().getString(R.string.service_hotline),
                getString(R.string.service_phone), false, 0, 0);
        normalPopup.setClick(direction -> {
            if (direction == 1) {
                dialPhoneTel(getString(R.string.service_phone));
            }
            normalPopup.dismiss();
        });
        normalPopup.showPopupWindow();
    }

    /**
     * Page titles are ignored; the title bar keeps the text set in initView or initData.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    /**
     * Status 0 and 2 show the title bar. Status 1 swaps it for a floating back button, 3 hides
     * both, and 4 shows the title bar with a share button. Any other value changes nothing.
     */
    private void setTitleBarStatus(int status) {
        if (status == 0 || status == 2) {
            //显示title_bar 去掉工具栏
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.imageLeft.setVisibility(View.GONE);
        } else if (status == 1) {
            //替换title_bar视图为工具栏，必须提供返回按钮
            binding.titleBar.setVisibility(View.GONE);
            binding.imageLeft.setVisibility(View.VISIBLE);
            // Unlike title bar actions 1 and 2, this calls onBackPressed without first trying the
            // WebView history.
            binding.imageLeft.setOnClickListener(v -> onBackPressed());
        } else if (status == 3) {
            //去掉title_bar和工具栏
            binding.titleBar.setVisibility(View.GONE);
            binding.imageLeft.setVisibility(View.GONE);
        } else if (status == 3) {
            binding.titleBar.setVisibility(View.GONE);
            binding.imageLeft.setVisibility(View.GONE);
        } else if (status == 4) {
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.imageLeft.setVisibility(View.GONE);
            binding.imageRight.setVisibility(View.GONE);
            binding.titleBar.getRightImageButton().setVisibility(View.VISIBLE);
            binding.titleBar.getRightImageButton().setImageResource(R.mipmap.ic_web_share);
            binding.titleBar.getLeftTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_web_back, 0, 0, 0);
            binding.titleBar.getRightImageButton().setOnClickListener(v -> {
                // Shares mWebUrl, the URL this activity was opened with, together with a fixed
                // title and description.
                SharePopup popup = new SharePopup(WebActivity.this, SharePopup.PopupType.ACTIVITY, false, false, mWebUrl,
                        "Acme π1 Lite轻享版SUV邀您看车啦", "点击即可登记报名信息", "car", null);
                popup.showPopupWindow();
            });
        }
    }

    /**
     * From Android 6 the CALL_PHONE grant is checked at runtime. If it is missing, the number is
     * parked in mPendingTell and request 1000 is sent. If it is granted, or on older versions,
     * ACTION_CALL starts at once. Example: tell 123 with the permission granted dials tel:123.
     */
    public void dialPhoneTel(String tell) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionList.clear();
            for (String str : permissions) {
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(str);
                }
            }
            //判断是否为空
            if (!mPermissionList.isEmpty()) {
                mPendingTell = tell;
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 1000);
            } else {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tell)));
            }
        } else {//系统不高于6.0直接执行
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tell)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the permission itself instead of reading grantResults, so a denial just leaves
        // mPendingTell unused.
        if (requestCode == 1000) {   //1000为打电话的请求码
            if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {//拨打电话的权限授予了
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPendingTell)));
            }
        }
    }

    /**
     * Without a network the page stays empty, because initView and loading are both skipped.
     * Otherwise the title from initView can be replaced by one chosen from web_url.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.bindListener(this);
        if (!NetworkUtil.isNetworkAvailable(this)) {
            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(R.string.request_failed);
            return;
        }
        initView();
        mWebUrl = getIntent().getStringExtra("web_url");
        mSeriesID = getIntent().getLongExtra("web_seriesId", 0L);
        if (!TextUtils.isEmpty(mWebUrl)) {
            // Order matters: the first matching substring decides the title style.
            // findDetail/findDetail and makeAnAppointment pages get the floating back button.
            // carActivity pages get the share bar with the appointment title.
            if (mWebUrl.contains("findDetail/findDetail")) {
                setTitleBarStatus(1);
            } else if (mWebUrl.contains("carActivity")) {
                setTitleBarStatus(4, getString(R.string.see_car_appointment));
            } else if (mWebUrl.contains("makeAnAppointment")) {
                setTitleBarStatus(1);
            } else {
                String title = getIntent().getStringExtra("web_url_title");
                if (!TextUtils.isEmpty(title)) {
                    setTitleBarStatus(2, title);
                } else {
                    setTitleBarStatus(mWebType);
                }
            }
            // The condition groups are tested in order. A findDetail3 page opened with
            // web_seriesId 2 still gets series 2, because the first group matches on the series
            // id.
            if (mWebUrl.contains("res/findDetail/findDetail1.html")
                    || mWebUrl.contains("res/findDetail/findDetail_pai1_lite.html")
                    || mSeriesID == 2) {
                binding.buyCarLayout.setVisibility(View.VISIBLE);
                binding.tryDriveText.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putLong("buy_car_seriesid", 2);
                    bundle.putString("buy_car_choose_type", "π1 Pro远行版");
                    // Location is read from preferences at click time and joined as province then
                    // city, with no separator.
                    bundle.putString("maintenance_location_address",
                            SPUtils.getInstance().getString("locationProvince")
                                    + SPUtils.getInstance().getString("locationCity"));
                    startActivity(TryDriveActivity.class, bundle);
                });
                binding.buyText.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putLong("buy_car_seriesid", 2);
                    bundle.putString("buy_car_choose_type", "π1 Pro远行版");
                    startActivity(BuyCarActivity.class, bundle);
                });
            } else if (mWebUrl.contains("res/findDetail/findDetail3.html")
                    || mWebUrl.contains("res/findDetail/findDetail_eshock.html")
                    || mSeriesID == 1) {
                binding.buyCarLayout.setVisibility(View.VISIBLE);
                binding.tryDriveText.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putLong("buy_car_seriesid", 1);
                    bundle.putString("buy_car_choose_type", "π3 Pro远行版");
                    bundle.putString("maintenance_location_address",
                            SPUtils.getInstance().getString("locationProvince")
                                    + SPUtils.getInstance().getString("locationCity"));
                    startActivity(TryDriveActivity.class, bundle);
                });
                binding.buyText.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putLong("buy_car_seriesid", 1);
                    bundle.putString("buy_car_choose_type", "π3 Pro远行版");
                    startActivity(BuyCarActivity.class, bundle);
                });
            } else if (mSeriesID == 4) {
                binding.buyCarLayout.setVisibility(View.VISIBLE);
                binding.tryDriveText.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putLong("buy_car_seriesid", 4);
                    bundle.putString("buy_car_choose_type", "π1 LITE");
                    bundle.putString("maintenance_location_address",
                            SPUtils.getInstance().getString("locationProvince")
                                    + SPUtils.getInstance().getString("locationCity"));
                    startActivity(TryDriveActivity.class, bundle);
                });
                binding.buyText.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putLong("buy_car_seriesid", 4);
                    bundle.putString("buy_car_choose_type", "π1 LITE");
                    startActivity(BuyCarActivity.class, bundle);
                });
            } else {
                // Appointment pages get one button. It opens this activity again on the
                // carActivity page, where title status 4 adds sharing.
                if (mWebUrl.contains("makeAnAppointment")) {
                    binding.buyCarLayout.setVisibility(View.VISIBLE);
                    binding.tryDriveText.setVisibility(View.GONE);
                    binding.buyText.setText(getString(R.string.see_car_appointment));
                    binding.buyText.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url",
                                RetrofitClient.getYudoUrl() + "res/carActivity/index.html");
                        startActivity(WebActivity.class, bundle);
                    });
                } else {
                    binding.buyCarLayout.setVisibility(View.GONE);
                }
            }
            loadWithUrl();
        } else {
            // Without web_url, the URL comes from the server for page type q.
            loadWithRequestUrl();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //标题栏点击事件
        binding.titleBar.setListener((view, action, title) -> {
            // Actions 1 and 2 step back through web history while possible and only then leave the
            // screen. Action 4 opens the hotline dialog.
            if (action == 1 || action == 2) {
                if (mAgentWeb != null && mAgentWeb.getWebCreator().get().canGoBack()) {
                    mAgentWeb.getWebCreator().get().goBack();
                } else {
                    onBackPressed();
                }
            } else if (action == 4) {
                openDialogCallTell();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // AgentWeb is torn down before the activity's own teardown. It is null when no page was
        // ever created.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first, and only keys it does not consume reach the activity.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lollipop and later answer uploadMessage with URIs from FileChooserParams.parseResult.
        // Older versions answer mUploadMessage with one URI, or null when cancelled or without
        // data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    /**
     * Counts orders with orderStatus 0 and styleId 7 and keeps the id of the last match. Example:
     * three orders where the first and third match give size 2 and the third order's id, so its
     * detail opens. A null or non-list payload throws and falls back to setBuyClick(0, null),
     * which opens the order list.
     */
    @Override
    public void onResponseSuccess(int whichRequest, Object data) {
        try {
            String orderId = "";
            int size = 0;
            List<CarOrderDetail> orders = (List<CarOrderDetail>) data;
            for (CarOrderDetail carOrderDetail : orders) {
                if (carOrderDetail.orderStatus == 0 && carOrderDetail.styleId == 7) {
                    size = size + 1;
                    orderId = carOrderDetail.orderId;
                }
            }
            setBuyClick(size, orderId);
        } catch (Exception e) {
            setBuyClick(0, null);
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored, so the page stays as it is.
     */
    @Override
    public void onResponseFailure(int whichRequest, Object data) {

    }

    /**
     * Methods marked JavascriptInterface are called by page scripts on a WebView thread, not the
     * main thread. UI work is therefore posted with runOnUiThread.
     */
    public class JsBridge {
        /**
         * The outer activity, reachable by objects that are handed this bridge.
         */
        final WebActivity activity = WebActivity.this;

        //登录信息只交给本应用服务器（RetrofitClient.getYudoUrl() 所在站点）的页面；页面地址须在主线程读取
        private boolean isOwnPage() {
            // WebView methods belong on the main thread, so getUrl is wrapped in a FutureTask and
            // get waits for it. A page passes only when both scheme and authority equal those of
            // RetrofitClient.getYudoUrl(), so the same host on another port is refused. A null
            // mAgentWeb, a null URL or any parse error gives false.
            FutureTask<String> pageUrl = new FutureTask<>(() -> mAgentWeb.getWebCreator().get().getUrl());
            runOnUiThread(pageUrl);
            try {
                Uri page = Uri.parse(pageUrl.get());
                Uri own = Uri.parse(RetrofitClient.getYudoUrl());
                return TextUtils.equals(page.getScheme(), own.getScheme()) && TextUtils.equals(page.getAuthority(), own.getAuthority());
            } catch (Exception e) {
                return false;
            }
        }

        @JavascriptInterface
        public String getInfo() {
            if (!isOwnPage()) {
                return "";
            }
            // Returns seven fields joined by *: user name, a fixed client tag, device id,
            // millisecond timestamp, token hash, device id with - changed to _, and the login
            // token. Pages that fail isOwnPage get an empty string.
            String deviceId = DeviceUtils.getImei();
            String timeStamp = Calendar.getInstance(Locale.CHINA).getTimeInMillis() + "";
            String userToken = UserSession.getToken();
            String iamListToken = UserSession.getLoginToken();
            if (!TextUtils.isEmpty(userToken)) {
                // Only the MD5 of the token followed by the same timestamp is sent; for example,
                // token abc at timestamp 123 gives md5Hex("abc123"). An empty token is passed
                // unchanged.
                userToken = Md5Util.md5Hex(userToken + timeStamp);
            }
            // Tests mWebUrl, the URL this activity was opened with, not the page shown now.
            String webUrl = mWebUrl == null ? "" : mWebUrl;
            // Login, register and SMS pages, and users without a login name, get the login phone
            // instead of the login name.
            boolean isLoginName = webUrl.contains("loginManager/userLogin") || webUrl.contains("loginManager/register") || TextUtils.isEmpty(UserSession.getLoginName()) || webUrl.contains("common/reqSMSVer");
            String userName = isLoginName ? UserSession.getLoginPhone() : UserSession.getLoginName();
            // Try-drive form pages get an empty user name while logged out.
            if (webUrl.contains("tryDrive/add") && !UserSession.iamLoggedIn()) {
                userName = "";
            }
            return userName + "*acme-android-phone102*" + deviceId
                    + "*" + timeStamp + "*" + userToken + "*" +
                    deviceId.replaceAll("-", "_") + "*" + iamListToken;
        }

        @JavascriptInterface
        public String getUserInfo() {
            if (!isOwnPage()) {
                return "";
            }
            // Returns six fields joined by *: login phone, province, city, then longitude before
            // latitude, and real name. Missing preferences become empty fields.
            String userName = UserSession.getLoginPhone();
            String locationProvider = SPUtils.getInstance().getString("locationProvince", "");
            String locationCity = SPUtils.getInstance().getString("locationCity", "");
            String mCurrentLat = SPUtils.getInstance().getString("currentLat", "");
            String mCurrentLngt = SPUtils.getInstance().getString("currentLnt", "");
            String userRealName = UserSession.getUserRealName();
            return userName + "*" + locationProvider + "*" + locationCity + "*" + mCurrentLngt + "*" + mCurrentLat +
                    "*" + userRealName;
        }

        @JavascriptInterface
        public void callTell(String tell) {
            // Dialing may start a permission request or an activity, so it is posted to the main
            // thread.
            runOnUiThread(() -> dialPhoneTel(tell));
        }

        @JavascriptInterface
        public void share(String activityId, String shareType, String shareDesc, String actBgBitmap) {
            // Runs ShareBitmapTask off the main thread with the arguments the page passed.
            ThreadUtils.runOnBackground(new ShareBitmapTask(this, actBgBitmap, activityId, shareType, shareDesc));
        }

        @JavascriptInterface
        public void finish() {
            // Inside JsBridge this name hides Activity.finish; the work is posted to the main
            // thread.
            runOnUiThread(new FinishActivityRunnable(this));
        }

        @JavascriptInterface
        public void goBuyCar() {
            // A logged-in user starts the view model's order-list request; anyone else is sent to
            // login first.
            runOnUiThread(() -> {
                if (UserSession.iamLoggedIn()) {
                    viewModel.reqMyCarOrderList();
                } else {
                    LoginUtils.loginWithFinishToCurrent();
                }
            });
        }

        @JavascriptInterface
        public void gotoOrderList() {
            runOnUiThread(new OpenBuyCarOrderRunnable(this));
        }

        @JavascriptInterface
        public void hLogin() {
            // Does nothing when the user is already logged in.
            runOnUiThread(() -> {
                if (!UserSession.iamLoggedIn()) {
                    LoginUtils.loginWithFinishToCurrent();
                }
            });
        }
    }

    /**
     * A size of 0 opens the order list flagged from_web; any other count opens the detail of
     * orderId. Either way this activity finishes after starting the next screen.
     */
    public void setBuyClick(int size, String orderId) {
        if (size == 0) {
            //没有符合条件的订单
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_web", true);
            startActivity(BuyCarOrderActivity.class, bundle);
        } else {
            //打开订单详情
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            startActivity(BuyCarOrderDetailActivity.class, bundle);
        }
        finish();
    }

    /**
     * Both overloads apply the layout of setTitleBarStatus(int) and then set the centre title
     * text.
     */
    private void setTitleBarStatus(int status, String text) {
        setTitleBarStatus(status);
        binding.titleBar.getCenterTextView().setText(text);
    }

    private void setTitleBarStatus(int status, int stringResId) {
        setTitleBarStatus(status);
        binding.titleBar.getCenterTextView().setText(getString(stringResId));
    }

    /**
     * Cancels the load on every certificate error instead of proceeding to the page.
     */
    static class SslCheckingWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }
}
