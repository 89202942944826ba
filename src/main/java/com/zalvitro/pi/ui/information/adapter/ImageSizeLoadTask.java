/*
 * Works out off the main thread how a post image should be shown, then applies that choice to the
 * holder. doInBackground downloads the file through Glide and checks its type, and for non-GIF
 * images it reads only the bounds to compute a scale ratio. onResult then picks the large or
 * normal display on the owning ImageBoxAdapter, or falls back to a cover load when no info came
 * back.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yudo.imagebroswer.ImageType;
import com.yudo.imagebroswer.util.ImageTypeParser;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicNewResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import me.goldze.mvvmhabit.utils.ImageUtils;

import unnamed.BackgroundTask;

class ImageSizeLoadTask extends BackgroundTask<ImageBoxAdapter.ImageInfo> {

    final ImageBoxAdapter adapter;
    final DynamicNewResponse.FileData fileData;
    final BaseViewHolder holder;
    /**
     * When false, the normal display is used even for images that could be enlarged.
     */
    final boolean enlargeAllowed ;

    ImageSizeLoadTask(ImageBoxAdapter adapter, DynamicNewResponse.FileData fileData, BaseViewHolder holder, boolean enlargeAllowed) {
        this.adapter = adapter;
        this.fileData = fileData;
        this.holder = holder;
        this.enlargeAllowed = enlargeAllowed;
    }

    @Override
    public ImageBoxAdapter.ImageInfo doInBackground() {
        try {
            if (ObjectUtils.isEmpty(fileData)) {
                return null;
            }
            String url = fileData.getFileUrl();
            if (ObjectUtils.isEmpty(url)) {
                return null;
            }
            //让glide先下载图片
            File file = Glide.with(adapter.context).downloadOnly().load(url).submit().get();
            if (ObjectUtils.isEmpty(file)) {
                return null;
            }
            //类型判断的位置
            ImageType imageType;
            try (FileInputStream in = new FileInputStream(file)) {
                imageType = ImageTypeParser.getImageType(in);
            }
            // For a GIF no bounds or ratio are read, and the third argument set to true is what
            // onResult treats as the no-enlarge case.
            if (imageType == ImageType.GIF) {
                //是gif图片直接显示orz
                return new ImageBoxAdapter.ImageInfo(null, 0, true);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            // The ratio scales the image to the screen width less 40dp. Example: a 1000px screen
            // where 40dp is 120px, with an 800px-wide image, gives 880 / 800 = 1.1.
            float ratio = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / (float) options.outWidth;
            return new ImageBoxAdapter.ImageInfo(file, ratio, false);
        } catch (ExecutionException | InterruptedException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onResult(ImageBoxAdapter.ImageInfo imageInfo) {
        // No info means a missing URL, a failed download or an exception, so the large view is
        // hidden and the plain cover is loaded.
        if (imageInfo == null) {
            holder.setGone(R.id.largeImage, true);
            holder.setVisible(R.id.image, true);
            ImageUtils.loadCover(adapter.context, fileData.getFileUrl(), (ImageView) holder.getView(R.id.image));
        } else {
            if (enlargeAllowed) {
                if(!imageInfo.longImage){
                    //非gif图片才能放大
                    adapter.showLargeImage(holder, imageInfo);
                }else {
                    adapter.showNormalImage(holder, fileData);
                }
            } else {
                adapter.showNormalImage(holder, fileData);
            }
        }
    }
}
