/*
 * Chrome client that answers a web page's file-input requests by launching a picker and storing
 * the page's callback on the activity. The activity must deliver the chosen files to that callback
 * from its own result handling. The newer onShowFileChooser stores a Uri[] callback in
 * uploadMessage and uses request code 100. The three older openFileChooser overloads store a
 * single-Uri callback in mUploadMessage, use request code 1 and always ask for images.
 */
package com.zalvitro.pi.ui.account.rules;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zalvitro.pi.ui.web.MyWebChromeClient;

import me.goldze.mvvmhabit.utils.ToastUtils;

class WebFileChooserClient extends MyWebChromeClient {

    final WebActivity activity;

    WebFileChooserClient(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(
            WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){
        // Only one pending callback is kept. The previous callback receives null, so its page
        // stops waiting, and is then replaced.
        if (activity.uploadMessage != null) {
            activity.uploadMessage.onReceiveValue(null);
            activity.uploadMessage = null;
        }
        activity.uploadMessage = filePathCallback;
        // createIntent builds the picker intent from the page's accept types and options.
        Intent intent = fileChooserParams.createIntent();
        try {
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            // If no app can handle the intent, the callback is dropped and returning false tells
            // the WebView that the request was not handled.
            activity.uploadMessage = null;
            ToastUtils.showWarningLong("Cannot Open File Chooser");
            return false;
        }

        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        super.openFileChooser(uploadMsg);
        activity.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "选择图片"), 1);

    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        super.openFileChooser(uploadMsg, acceptType);
        activity.mUploadMessage = uploadMsg;
        // The accept type is ignored, so like the other overloads this one always asks for
        // openable images.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "File Browser"), 1);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType, String capture) {
        super.openFileChooser(uploadMsg, acceptType, capture);
        activity.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "选择图片"), 1);
    }

}
