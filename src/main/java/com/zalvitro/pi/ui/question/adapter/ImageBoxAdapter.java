/*
 * Shows one image per URL string in a list row, choosing between a plain ImageView and a tiling
 * SubsamplingScaleImageView. convert calls loadImage, which puts a placeholder in the tiling view
 * and hands an ImageLoadTask to ThreadUtils.runOnBackground; the task's result comes back into
 * setImageViewAttr and then showNormalImage or showLargeImage. Only one of the two views is left
 * visible, and its height is scaled from the image's aspect ratio against maxImageWidth. Tapping
 * either view opens a Mojito viewer over the adapter's whole URL list, whose indicator can save
 * the current image to the album after storage permission is granted.
 */
package com.zalvitro.pi.ui.question.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.views.imagebox.ImageBoxIndicator;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;
import net.mikaelzero.mojito.Mojito;

import unnamed.ThreadUtils;

public class ImageBoxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;
    /**
     * Scratch field that setImageViewAttr reassigns on every call for whichever view it sizes; it
     * is shared by all rows and keeps no per-row state between calls.
     */
    FrameLayout.LayoutParams layoutParams;
    int maxImageWidth;

    public ImageBoxAdapter(List<String> data, Context context) {
        super(R.layout.item_image_box, data);
        this.context = context;
        // Screen width minus 40dp of margin, e.g. a 1080px screen at 3x density gives 1080 - 120 =
        // 960px; used for row heights here and for the scale in ImageLoadTask.
        maxImageWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.0F);
    }

    private void loadImage(BaseViewHolder holder, String item) {
        ((SubsamplingScaleImageView) holder.getView(R.id.viewer_cover)).setImage(ImageSource.resource(R.drawable.default_image));

        ThreadUtils.runOnBackground(new ImageLoadTask(this, item, holder));
    }

    final void setImageViewAttr(ImageInfo imageInfo, ImageView imageView, SubsamplingScaleImageView view) {
        // Zero dimensions would divide by zero below; both become 1, giving a square box of
        // maxImageWidth. The GIF constructor leaves width and height at 0, so GIF results always
        // take this branch.
        if (0 == imageInfo.width || 0 == imageInfo.height) {
            imageInfo.width = imageInfo.height = 1;
        }

        // A sample size of 0, including every GIF result since that field defaults to 0, means the
        // plain ImageView is used and the tiling view is hidden.
        if (imageInfo.sampleSize == 0) {
            view.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            if (null == layoutParams) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            // 按屏幕宽度等比缩放高度
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            // Integer arithmetic keeps the aspect ratio: a 2000x1000 image with maxImageWidth 960
            // gives 960 * 1000 / 2000 = 480px.
            layoutParams.height = maxImageWidth * imageInfo.height / imageInfo.width;
            imageView.setLayoutParams(layoutParams);

        } else {
            view.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (null == layoutParams) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            // 按屏幕宽度等比缩放高度
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = maxImageWidth * imageInfo.height / imageInfo.width;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Loads the downloaded file into the tiling view; ScaleEventListener then locks its zoom to
     * imageInfo.scale once the view is ready.
     */
    final void showLargeImage(BaseViewHolder holder, ImageInfo imageInfo) {
        SubsamplingScaleImageView view = holder.getView(R.id.viewer_cover);
        view.setImage(ImageSource.uri(Uri.fromFile(imageInfo.file)));

        view.setOnImageEventListener(new ScaleEventListener(this, view, imageInfo));
        // Adapter position plus header and footer counts let Mojito map the tapped row to an index
        // in getData().
        view.setOnClickListener(v -> Mojito.with(context)
                .urls(getData())
                .position(holder.getAdapterPosition(), getHeaderLayoutCount(), getFooterLayoutCount())
                .views(getRecyclerView(), R.id.viewer_cover)
                .setIndicator(new ImageBoxIndicator(true, index -> PermissionHelper.getInstance().requestStorage(() -> {
                    try {//保存在相册
                        // index comes from the viewer's current page and selects from the same
                        // list it was given; a failed save is only printed.
                        ImageUtils2.saveBmpToAlbum(context, getData().get(index));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, () -> ToastUtils.showWarningShort(R.string.storage_permission_deny2))))
                .start());
    }

    /**
     * Used for sample size 0 and for GIFs; the URL is loaded again here rather than the downloaded
     * file.
     */
    final void showNormalImage(BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.image);
        ImageUtils.loadCover(context, item, imageView);

        imageView.setOnClickListener(v -> Mojito.with(context)
                .urls(getData())
                .position(holder.getAdapterPosition(), getHeaderLayoutCount(), getFooterLayoutCount())
                .views(getRecyclerView(), R.id.image)
                .setIndicator(new ImageBoxIndicator(true,index -> PermissionHelper.getInstance().requestStorage(() -> {
                    try {//保存在相册
                        ImageUtils2.saveBmpToAlbum(context, getData().get(index));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },()->ToastUtils.showWarningShort(R.string.storage_permission_deny2))))
                .start());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loadImage(helper, item);
    }

    /**
     * Result of ImageLoadTask: the first constructor describes a decodable still image, the second
     * marks a GIF and leaves file null and the size fields at 0.
     */
    public static class ImageInfo {
        public boolean isGif;
        public File file;
        public int sampleSize;
        //缩放率
        public float scale;
        public int width;
        public int height;

        public ImageInfo(File file, float scale, int sampleSize, int width, int height) {
            this.file = file;
            this.scale = scale;
            this.sampleSize = sampleSize;
            this.width = width;
            this.height = height;
        }

        public ImageInfo(File file, boolean isGif) {
            this.file = file;
            this.isGif = isGif;
        }
    }
}
