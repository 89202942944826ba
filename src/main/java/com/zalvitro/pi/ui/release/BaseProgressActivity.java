/*
 * Gives an activity a page-level ProgressBar that takes the place of the loading dialog.
 * showDialog makes the bar visible and dismissDialog hides it, and back presses are ignored while
 * it shows. When automatic progress is on, showDialog schedules message 272 on a ProgressHandler,
 * which steps the bar toward 100; dismissDialog and onDestroy remove pending 272 messages so the
 * stepping stops. Nothing here has any effect until a bar is supplied through
 * setPageProgress(ProgressBar).
 */
package com.zalvitro.pi.ui.release;

import android.media.MediaScannerConnection;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;

public abstract class BaseProgressActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V,VM> {
    private Handler progressHandler;

    //是否需要自动更新进度
    protected boolean isNeedAutoProgress = false;

    protected ProgressBar pageProgress;

    public BaseProgressActivity() {
        super();
        // Created in the constructor so it exists before any showDialog call; onDestroy nulls it,
        // after which no more messages are sent.
        progressHandler = new ProgressHandler(this);
    }

    /**
     * 通知媒体库扫描指定的图片或文件
     */
    public void scanNoExistFile(String path) {
        try {
            // The completion callback only logs the path, and any exception while starting the
            // scan is caught and printed.
            MediaScannerConnection.scanFile(this, new String[]{path}, null, (path1, uri) -> KLog.e("onScanCompleted: " + path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPageProgressShowing() {
        return this.pageProgress != null && pageProgress.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen is blocked while the bar is visible, so an upload or load in progress
        // cannot be abandoned with the back key.
        if (isPageProgressShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showDialog(boolean isCancel) {
        // The cancel flag is ignored, so both overloads behave the same.
        showDialog();
    }

    @Override
    public void showDialog() {
        if (this.pageProgress != null) {
            pageProgress.setVisibility(View.VISIBLE);
        }

        if (isNeedAutoProgress && this.progressHandler != null) {
            // The first step comes after 100 ms; ProgressHandler then reschedules itself.
            progressHandler.sendEmptyMessageDelayed(272, 100);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.progressHandler != null) {
            this.progressHandler.removeMessages(272);
            this.progressHandler = null;
        }
    }

    @Override
    public void dismissDialog() {
        if (this.pageProgress != null) {
            // INVISIBLE keeps the bar's layout space, so the page does not shift when it hides.
            pageProgress.setVisibility(View.INVISIBLE);
        }
        if (this.progressHandler != null) {
            this.progressHandler.removeMessages(272);
        }
    }

    /**
     * 设置是否需要自动更新进度
     */
    public void setNeedAutoProgress(boolean needAutoProgress) {
        isNeedAutoProgress = needAutoProgress;
    }

    public void setPageProgress(ProgressBar pageProgress) {
        this.pageProgress = pageProgress;
    }

    public void setPageProgress(int progress) {
        if (this.pageProgress != null) {
            this.pageProgress.setProgress(progress);
        }
    }
}
