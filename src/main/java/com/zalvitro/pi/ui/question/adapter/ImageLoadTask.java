/*
 * Downloads one image URL through Glide's downloadOnly, checks whether it is a GIF, and reads its
 * pixel size from the file header to build an ImageInfo for ImageBoxAdapter. A null result in
 * onResult makes the row fall back to a plain ImageView loaded from the URL.
 */
package com.zalvitro.pi.ui.question.adapter;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.yudo.imagebroswer.ImageType;
import com.yudo.imagebroswer.util.ImageTypeUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.question.adapter.ImageBoxAdapter.ImageInfo;
import com.zalvitro.pi.utils.ImageUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import me.goldze.mvvmhabit.utils.ImageUtils;

import unnamed.BackgroundTask;

class ImageLoadTask extends BackgroundTask<ImageInfo> {
    final String imageUrl;

    final BaseViewHolder holder;
    final ImageBoxAdapter adapter;

    /**
     * The holder is captured when the task is created, and onResult writes into whatever row it is
     * bound to at that time.
     */
    ImageLoadTask(ImageBoxAdapter adapter, String imageUrl, BaseViewHolder holder) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.holder = holder;
    }

    @Override
    public ImageInfo doInBackground() {
        try {
            if (ObjectUtils.isEmpty(imageUrl)) {
                return null;
            }
            // submit().get() blocks until the file is in Glide's disk cache, so this call belongs
            // in background work.
            File imageFile = Glide.with(adapter.context)
                    .downloadOnly()
                    .load(imageUrl)
                    .submit()
                    .get();
            if(ObjectUtils.isEmpty(imageFile)){
                return null;
            }
            //判断为动态图不要自己设置
            ImageType imageType;
            // The stream is only used to sniff the format and is closed by try-with-resources
            // before the file is decoded again below.
            try (FileInputStream imageStream = new FileInputStream(imageFile)) {
                imageType = ImageTypeUtils.getImageType(imageStream);
            }
            if (imageType == ImageType.GIF) {
                return new ImageInfo(null, true);
            }

            //获得图片宽度
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getPath(), options);
            int width = options.outWidth;
            int height = options.outHeight;
            if (0 == width || 0 == height) {
                return null;
            }
            // The zoom that fits the image to the row width, e.g. 960 / 2000 = 0.48;
            // ScaleEventListener later pins the view to it.
            float scale = 1.0f * adapter.maxImageWidth / width;
            int size = ImageUtils2.calculateImage(width, height);
            return new ImageInfo(imageFile, scale, size, width, height);
        } catch (ExecutionException | InterruptedException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onResult(ImageInfo imageInfo) {
        //加载失败时改用普通图片显示
        if (null == imageInfo) {
            // Fallback path: setImageViewAttr is skipped, so the ImageView keeps whatever layout
            // size it already had.
            holder.setGone(R.id.viewer_cover, true);
            holder.setVisible(R.id.image, true);
            ImageUtils.loadCover(adapter.context, imageUrl, (ImageView) holder.getView(R.id.image));
            return;
        }

        adapter.setImageViewAttr(imageInfo, (ImageView) holder.getView(R.id.image), (SubsamplingScaleImageView) holder.getView(R.id.viewer_cover));
        //采样值为 0 或动图时用普通图片显示
        if (imageInfo.sampleSize == 0 || imageInfo.isGif) {
            adapter.showNormalImage(holder, imageUrl);
        } else {
            adapter.showLargeImage(holder, imageInfo);
        }
    }

}
