/*
 * Loads a cover bitmap off the main thread and then shows a share popup with the stored title,
 * content, url and that bitmap. doInBackground chooses and loads the image. onResult receives the
 * image and builds the popup on the bridge's activity.
 */
package com.zalvitro.pi.ui.account.rules;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.popup.SharePopup;

import me.goldze.mvvmhabit.utils.ImageUtils;

import unnamed.BackgroundTask;

class ShareBitmapTask extends BackgroundTask<Bitmap> {
    final WebActivity.JsBridge parentHolder;
    final String coverKey;
    final String title;
    final String content;
    final String url;

    ShareBitmapTask(WebActivity.JsBridge parentHolder, String coverKey, String title, String content, String url) {
        this.parentHolder = parentHolder;
        this.coverKey = coverKey;
        this.title = title;
        this.content = content;
        this.url = url;
    }


    @Override
    public Bitmap doInBackground() {

        // The key "lite" skips loading and uses a bundled drawable. equals is called on coverKey,
        // so the key must not be null.
        if (coverKey.equals("lite")) {
            return BitmapFactory.decodeResource(parentHolder.activity.getApplicationContext().getResources(), R.drawable.share_live);
        }

        // Every other key is passed to ImageUtils together with the default share cover resource.
        return  ImageUtils.loadCoverBitmap(parentHolder.activity.getApplicationContext(), coverKey,
                R.mipmap.ic_share_default_cover);
    }

    @Override
    public void onResult(Bitmap bitmap) {

        new SharePopup(parentHolder.activity, SharePopup.PopupType.ACTIVITY,
                false, false, title,
                content, url, bitmap, null)
                .showPopupWindow();

    }
}
