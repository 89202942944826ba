/*
 * Decides off the UI thread whether a list of images, stacked at content width, would be taller
 * than 1.2 times the screen width. doInBackground downloads each image through Glide, reads only
 * its bounds, and adds its scaled height to a running total. It stops early with true once the
 * total crosses the threshold, and onResult then hands the answer to initMoreView. A null result
 * comes from an empty list, a zero-size decode or any exception, and it skips initMoreView.
 */
package com.zalvitro.pi.ui.question;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import unnamed.BackgroundTask;

class ImageHeightCheckTask extends BackgroundTask<Boolean> {
    final QuestionDetailActivity activity;
    /**
     * Raw list whose elements are cast to String; a non-String element throws, is caught below and
     * yields null.
     */
    final List imageUrls;
    final RecyclerView recyclerView;

    ImageHeightCheckTask(QuestionDetailActivity activity, List imageUrls, RecyclerView recyclerView) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.recyclerView = recyclerView;
    }

    @Override
    public Boolean doInBackground() {
        try {
            if(ObjectUtils.isEmpty(imageUrls))
                return null;

            File imageFile;
            BitmapFactory.Options options;
            int imageWidth, imageHeight;
            // Content width is the screen width minus 40dp, for example 1080 - 120 = 960 at
            // density 3.
            float imageFitHeight, imageTotalHeight = 0, screenWidthPx = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.0F);

            for (Iterator it = imageUrls.iterator(); it.hasNext(); ) {
                String imageUrl = (String) it.next();

                // submit().get() blocks until Glide has the file on disk, which is why this runs
                // in doInBackground.
                imageFile = Glide.with(activity).downloadOnly().load(imageUrl).submit().get();
                options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
                // allocates no bitmap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageFile.getPath(), options);

                imageWidth = options.outWidth;
                imageHeight = options.outHeight;
                // Zero sizes mean the file could not be decoded; returning here also avoids
                // dividing by zero below.
                if (imageWidth == 0 || imageHeight == 0) {
                    return null;
                }

                imageTotalHeight += imageHeight * screenWidthPx / imageWidth;

                // Each height is scaled by its own image's width. Example: with 960px
                // of content, one 800x1200 image gives 1200*960/800 = 1440, above 1080*1.2 = 1296
                // on a 1080px screen.
                imageFitHeight = imageTotalHeight;

                // The total builds up across images. At 960px content, an 800x600 image and then a
                // 400x300 image give 720 each, so the second brings the total to 1440, which is
                // above 1296, and the method returns true. The threshold uses the full screen
                // width, not the content width.
                if (imageFitHeight > ScreenUtils.getScreenWidth() * 1.2) {
                    return true;
                }

            }

            // False means all the images together stay under the threshold.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onResult(Boolean result) {
        try {
            // The list is made visible before the null check, so it shows even when initMoreView
            // is skipped.
            recyclerView.setVisibility(View.VISIBLE);

            if(result == null)
                return;

            activity.initMoreView(recyclerView, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
