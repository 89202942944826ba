package com.zalvitro.pi.views;

import android.graphics.Bitmap;

/**
 * Runs on the scratch view's own thread: after each finished stroke it counts how much of the
 * scratch layer has been wiped off and posts the percentage to the view's handler. It ends once
 * the view has left the window.
 */
class RubberSampler implements Runnable {
    final RubberView view;

    RubberSampler(RubberView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (true) {
            if (!view.canDraw && !view.isAttachedToWindow()) {
                return;
            }
            Bitmap bitmap = view.bitmap;
            if (view.canDraw && view.pathFinished && bitmap != null && !bitmap.isRecycled()) {
                view.canDraw = false;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int total = width * height;
                if (view.pixels == null || view.pixels.length != total) {
                    view.pixels = new int[total];
                }
                bitmap.getPixels(view.pixels, 0, width, 0, 0, width, height);
                int wiped = 0;
                for (int pixel : view.pixels) {
                    if ((pixel >>> 24) == 0) {
                        wiped++;
                    }
                }
                int progress = total == 0 ? 0 : (int) (wiped * 100L / total);
                view.handler.obtainMessage(0, progress, 0).sendToTarget();
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
