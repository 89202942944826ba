/*
 * Runnable that downloads the image at the popup's thumbType address into thumbBitmap, then posts
 * an empty message to the popup's handler.
 */
package com.zalvitro.pi.views.popup;

import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class ShareImageLoader implements Runnable {
    final SharePopup popup;

    ShareImageLoader(SharePopup sp) {
        popup = sp;
    }

    @Override
    public void run() {
        try (InputStream in = new URL(popup.thumbType).openStream()) {
            popup.thumbBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Message message = new Message();
        popup.handler.sendMessage(message);
    }
}
