/*
 * Background task started by WebJsManager.doPicture. It reads the manager's imageFile into memory,
 * rescales and compresses it through the manager, Base64-encodes the bytes, and posts
 * SendBase64ToJsRunnable to the main thread to hand them to the page.
 */
package com.zalvitro.pi.ui.web;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

class ImageEncodeRunnable implements Runnable {

    final WebJsManager manager;
    final WebView webView;

    ImageEncodeRunnable(WebJsManager manager, WebView webView) {
        this.manager = manager;
        this.webView = webView;
    }

    @Override
    public void run() {
        // Does nothing until doCamera has created a photo file.
        if (this.manager.imageFile != null) {
            try (FileInputStream fis = new FileInputStream(this.manager.imageFile)) {
                // The file is copied 512 bytes at a time. try-with-resources closes the stream,
                // and an IOException is swallowed, so the page gets no callback.
                byte[] buf = new byte[512];

                ByteArrayOutputStream outstr = new ByteArrayOutputStream();
                int len = 0;
                while ((len = fis.read(buf)) != -1) {
                    outstr.write(buf, 0, len);
                }
                byte[] desBlob = outstr.toByteArray();
                // An empty file yields nothing for the page.
                if (desBlob != null && desBlob.length > 0) {
                    Bitmap mSourceBitmap = WebJsManager.byteToBitmap(desBlob);

                    byte[] result = this.manager.getImage(mSourceBitmap);

                    // NO_WRAP keeps the Base64 text on one line so it can sit inside the
                    // single-quoted JavaScript call.
                    String encodedImage = Base64.encodeToString(result, Base64.NO_WRAP);

                    // The main looper is used because WebView.loadUrl must run on the UI thread,
                    // not on this worker thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new SendBase64ToJsRunnable(this, encodedImage));

                }

            } catch (IOException ex) {

            }
        }

    }

}
