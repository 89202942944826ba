/*
 * Chrome client for the activity's WebView. It mirrors load progress in a progress bar, pushes the
 * stored userId to the page once loading completes, and routes page file pickers to system
 * activities. On Lollipop and later, onShowFileChooser keeps the multi-file callback in
 * filePathsCallback and uses request code 100. The openFileChooser overloads keep a single-Uri
 * callback in filePathCallback and use request code 1.
 */
package com.zalvitro.pi.ui.web;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

class WebProgressChromeClient extends MyWebChromeClient {

    final ActivityWebRef activity;

    WebProgressChromeClient(ActivityWebRef activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, final int newProgress) {
        // The bar is hidden only at 100 and shown for every other value, so a new load brings it
        // back.
        this.activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
            if (this.activity.webView != null) {
                // At full load the page function getUserIdWeb receives the stored userId inside
                // single quotes. Nothing is sent if no userId is stored or the WebView is gone.
                String userId = SPUtils.getInstance().getString("userId", "");
                if (!TextUtils.isEmpty(userId)) {
                    this.activity.webView.loadUrl("javascript:getUserIdWeb('" + userId + "')");
                }
            }
        } else {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }

        super.onProgressChanged(view, newProgress);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        // A callback still pending from an earlier chooser is answered with null first, cancelling
        // that request before the new callback replaces it.
        ValueCallback<Uri[]> callback = this.activity.filePathsCallback;
        if (callback != null) {
            callback.onReceiveValue(null);
            this.activity.filePathsCallback = null;
        }
        this.activity.filePathsCallback = filePathCallback;
        // createIntent builds the picker intent from the page's request. If no activity handles
        // it, the callback is dropped and false is returned, telling WebView that this client will
        // not invoke it.
        Intent intent = fileChooserParams.createIntent();
        try {
            this.activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            this.activity.filePathsCallback = null;
            ToastUtils.showWarningLong("Cannot Open File Chooser");
            return false;
        }

        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        super.openFileChooser(uploadMsg);
        // Stores the single-Uri callback and opens a GET_CONTENT chooser limited to openable
        // images, with request code 1.
        this.activity.filePathCallback = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        this.activity.startActivityForResult(
                Intent.createChooser(i, "选择图片"),
                1);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        super.openFileChooser(uploadMsg, acceptType);
        // Same flow as the one-argument overload with a different chooser title; acceptType does
        // not change the image-only filter.
        this.activity.filePathCallback = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        this.activity.startActivityForResult(
                Intent.createChooser(i, "File Browser"),
                1);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        super.openFileChooser(uploadMsg, acceptType, capture);
        // Same flow again; the acceptType and capture hints passed in are not applied to the
        // intent.
        this.activity.filePathCallback = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        this.activity.startActivityForResult(
                Intent.createChooser(i, "选择图片"),
                1);

    }
}
