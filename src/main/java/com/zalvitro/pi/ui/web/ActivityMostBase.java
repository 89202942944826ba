/*
 * Root activity class that holds shared per-activity services and a static registry of live
 * activities. onCreate stores the activity in the synchronized activities map under a lazily
 * assigned unique id and sets currentActivity; onDestroy removes the entry, and finishAll finishes
 * everything still registered. Each instance owns a LoadingDialog, which onPause dismisses and
 * drops and onResume recreates. Each instance also has its own RequestQueue, exposed through
 * ActivityRequestQueueProvider, and a TLS context that is built on first use. Permission results
 * for request code 1 are split into granted and denied and passed to the listener held by the
 * application object.
 */
package com.zalvitro.pi.ui.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.ui.my.PermissionCallback;
import com.zalvitro.pi.utils.AppConfigDbHelper;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import unnamed.LoadingDialog;
import unnamed.Provider;
import unnamed.RequestQueue;

public class ActivityMostBase extends FragmentActivity {
    public String TAG = "ActivityMostBase";
    public boolean loading = false;
    protected ActivityMostBase self;
    //提示对话框
    private AlertDialog dialog;
    //进度条
    protected LoadingDialog progressDialog;
    protected YunduApplication yunduApp;
    protected AppConfigDbHelper appDB;
    protected InputMethodManager inputMethodManager;
    /**
     * Set in both onCreate and onResume, so it refers to the activity most recently created or
     * resumed.
     */
    public static ActivityMostBase currentActivity;
    final RequestQueue requestQueue;
    /**
     * Global map of all live activities, keyed by their unique id.
     */
    public static final SparseArray<ActivityMostBase> activities = new SparseArray<ActivityMostBase>();
    /**
     * The counter is shared by all instances. incrementAndGet starts at 1, which lets getUniqueId
     * treat 0 as "not yet assigned".
     */
    private static final AtomicInteger uniqueIdCounter = new AtomicInteger();
    private int uniqueId;
    private static boolean enabled = true;
    /**
     * 31457280 equals 30 x 1024 x 1024. The RequestQueue constructor receives it twice.
     */
    private static int cacheSize = 31457280;
    Provider<RequestQueue> requestQueueProvider;
    SSLContext sslContext = null;
    /**
     * This is the trust manager that getSSl places in its SSLContext. It is constructed with this
     * activity.
     */
    private X509TrustManager trustManager = new CertTrustManager(this);

    /**
     * Runs at construction, before onCreate, so each activity instance gets its own RequestQueue.
     * The provider returns that same queue.
     */
    public ActivityMostBase() {
        requestQueue = new RequestQueue(cacheSize,
                Integer.MAX_VALUE, cacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
        requestQueueProvider = new ActivityRequestQueueProvider(this);
    }

    public void onRefresh(boolean isPullDown) {
    }

    /**
     * Bound to the main looper, so any message it handles runs on the UI thread.
     */
    protected MessageHandler handler = new MessageHandler(Looper.getMainLooper());

    /**
     * 消息处理机制
     */
    private class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 获取数据
                    Object data = msg.obj;
                    break;

            }
        }

    }

    public YunduApplication getApp() {
        return this.yunduApp;
    }

    public InputMethodManager getInputMethodManager() {
        return this.inputMethodManager;
    }

    public AppConfigDbHelper getAppDB() {
        return this.appDB;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * 返回使用 trustManager 的 TLS SocketFactory
     *
     * @return 创建失败时为 null
     */
    public SSLSocketFactory getSSl() {
        // The SSLContext is built on the first call and reused afterwards, so every later call
        // returns a factory from the same context. It gets an empty key manager array, so no
        // client certificate is offered. Either caught exception returns null, so callers must
        // check the result.
        TrustManager[] trust = new TrustManager[]{trustManager};
        try {
            if (sslContext == null) {
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(new KeyManager[0], trust, new SecureRandom());
            }

            return sslContext.getSocketFactory();

        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (KeyManagementException e) {
            return null;
        }

    }


    /**
     * 隐藏进度提示
     */
    public void hideProgressDialog() {
        // Does nothing when the dialog is null, for example after onPause, or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示结果ShowResult
     */
    public void showResult(String str) {
        // Builds a new plain message dialog on each call. It is not stored in the dialog field, so
        // onPause and disMissMessage do not dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getUniqueId assigns the id here on first use. onDestroy later removes the entry under
        // that same id.
        currentActivity = this;
        synchronized (activities) {
            activities.put(this.getUniqueId(), this);
        }
        self = this;
        this.appDB = new AppConfigDbHelper(this);
        this.yunduApp = (YunduApplication) getApplication();

        // One dialog is created per activity with the custom style. onPause sets it to null, which
        // is why onResume rebuilds it.
        progressDialog = new LoadingDialog(self,
                R.style.CustomProgressDialog);
        this.inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    }

    private void initUMengCrash() {

    }

    @Override
    protected void onDestroy() {
        synchronized (activities) {
            // If finishAll already removed this entry, delete finds nothing and makes no change.
            activities.delete(this.getUniqueId());
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The progress dialog is dismissed and then set to null. Between onPause and onResume, the
        // show methods and hideProgressDialog therefore do nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(self,
                    R.style.CustomProgressDialog);
        }

    }

    /**
     * Unlike hideProgressDialog, this dismisses without checking isShowing.
     */
    public void disMissMessage() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    /**
     * The shorter overloads default to a determinate, cancelable dialog with no cancel listener.
     */
    public void show(Context context, CharSequence title, CharSequence message) {
        show(context, title, message, false);
    }

    public void show(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        show(context, title, message, indeterminate, true, null);
    }

    /**
     * context, title and message are not read. The method only configures and shows the existing
     * progressDialog, and it does nothing while that dialog is null.
     */
    public void show(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (progressDialog != null) {
            progressDialog.setIndeterminate(indeterminate);
            progressDialog.setCancelable(cancelable);
            progressDialog.setOnCancelListener(cancelListener);
            progressDialog.show();

        }

    }


    /**
     * 实现安卓手机返回键
     *
     * @param keyCode
     * @param event
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the progress dialog before normal key handling. dispatchKeyEvent
        // below does the same for every back key event, including key-up.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideProgressDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取唯一值
     *
     * @return
     */
    public int getUniqueId() {
        // The id is assigned lazily, once per instance. The first call takes the next counter
        // value (1, 2, 3, ...), and later calls return the same value.
        if (this.uniqueId == 0) {
            this.uniqueId = uniqueIdCounter.incrementAndGet();
        }

        return this.uniqueId;
    }


    private void appExitDialog() {
        // 后台运行应用
        moveTaskToBack(true);
    }

    /**
     * Starts the given class and attaches bd's extras only when bd is non-null. flag is the
     * request code that comes back in onActivityResult.
     */
    protected void startActivityForResult(Class<?> cls, Bundle bd, int flag) {
        Intent intent = new Intent(self, cls);
        if (bd != null)
            intent.putExtras(bd);
        this.startActivityForResult(intent, flag);
    }


    /**
     * startActivityForResult跳转到下一个Activity
     *
     * @param cls           跳转类全名
     * @param bd            跳转的附加值
     * @param requestCode   请求码
     */
    public void startActivityForResult(String cls, Bundle bd, int requestCode) {
        // Only class names containing ".Activity" are started. For example,
        // "com.x.ui.ActivityLogin" passes, but "com.x.ui.LoginActivity" does not, because no dot
        // comes right before "Activity". A class name that cannot be loaded is ignored without any
        // result.
        if (cls.contains(".Activity")) {
            try {
                Intent intent = new Intent(this, Class.forName(cls));
                if (bd != null) {
                    intent.putExtras(bd);
                }
                this.startActivityForResult(intent, requestCode);
            } catch (ClassNotFoundException e) {

            }
        }
    }

    /**
     * dispatchKeyEvent
     *
     * @param event
     * @return true if the event was handled by the view, false otherwise.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            hideProgressDialog();
        }
        return super.dispatchKeyEvent(event);

    }

    /**
     * Uses the same reverse walk as ActivityBase.finishAll: iterating from the end keeps the lower
     * indices valid while removeAt shrinks the array. Null entries are skipped and stay in the
     * map.
     */
    public void finishAll() {
        synchronized (activities) {
            int size = activities.size();
            if (size > 0) {
                for (int i = activities.size() - 1; i >= 0; i--) {
                    int uid = activities.keyAt(i);
                    ActivityMostBase activity = activities.get(uid);
                    if (activity != null) {
                        activity.finish();
                        activities.removeAt(i);
                    }
                }
            }
        }
    }


    private boolean showProgress = true;
    private boolean uxd = false;

    public boolean isShowProgress() {
        return showProgress;
    }

    public boolean isUxd() {
        return uxd;
    }

    public void setIsShowProgress(boolean showProgress) {
        this.showProgress = showProgress;

    }

    public void setIsUxd(boolean isUxd) {
        this.uxd = isUxd;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. Results are paired with permissions by index. For
        // example, permissions [CAMERA, STORAGE] with results [GRANTED, DENIED] give the denied
        // list [STORAGE], and onDenied is called. An empty grantResults array calls neither
        // callback. The listener comes from yunduApp, which onCreate sets, and may be null.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);

                    }
                }
                PermissionCallback permissionListener = yunduApp.getPermissionListener();
                if (deniedPermissions.isEmpty()) {
                    if (permissionListener != null) {
                        permissionListener.onGranted();
                    }

                } else {
                    if (permissionListener != null) {
                        permissionListener.onDenied(deniedPermissions);
                    }
                }
            }
        }

    }
}
