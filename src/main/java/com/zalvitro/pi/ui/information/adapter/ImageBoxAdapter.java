/*
 * Shows the images of a post in a list, choosing per item between a plain ImageView for normal
 * images and a SubsamplingScaleImageView for long or wide ones. convert classifies each image by
 * width and height, sizes the visible view to the screen width, then either loads the URL directly
 * or shows a placeholder and starts a background task that later calls showLargeImage with a local
 * file. Tapping either view opens a full-screen viewer over all image URLs, whose indicator can
 * save the current image to the album after a storage permission request.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.views.imagebox.ImageBoxIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ThreadUtils;

public class ImageBoxAdapter extends BaseQuickAdapter<DynamicNewResponse.FileData, BaseViewHolder> {

    Context context;
    /**
     * One LayoutParams field is shared by all rows; each call to setImageViewAttr overwrites it
     * with the params of the view it is sizing.
     */
    FrameLayout.LayoutParams layoutParams;
    public ImageBoxAdapter(List<DynamicNewResponse.FileData> data,Context context) {

        super(R.layout.item_image,data);
        this.context = context;
    }

    /**
     * 获取大图集合url的list
     */
    private List<String> getTargetUrls(){

        // One entry per data item, with "" for a missing URL, so viewer indexes stay aligned with
        // adapter data positions.
        List<String> data = new ArrayList<>();
        for(DynamicNewResponse.FileData d : getData()){
            if(ObjectUtils.isEmpty(d.getFileUrl())){
                data.add("");
            }else{
                data.add(d.getFileUrl());
            }
        }
        return data;
    }

    /**
     * 加载长/宽图
     */
    private void loadImage(final BaseViewHolder helper, DynamicNewResponse.FileData fileData, boolean isVWImage){

        // A placeholder is shown at once because the real file is only ready when the background
        // task finishes.
        SubsamplingScaleImageView largeImageView = helper.getView(R.id.largeImageView);
        largeImageView.setImage(ImageSource.resource(R.mipmap.ic_defualt_img));
        //NOTE : 开启子线程处理
        ThreadUtils.runOnBackground(new ImageSizeLoadTask(this,fileData,helper,isVWImage));
    }

    /**
     * Result passed to showLargeImage: the local file to display, its ratio and whether it counts
     * as a long image.
     */
    public static class ImageInfo{
        public File file;
        public float ratio;
        public boolean longImage;
        public ImageInfo(File file,float ratio,boolean longImage){
            this.file = file;
            this.ratio = ratio;
            this.longImage = longImage;
        }
    }

    /**
     * Zero width or height is replaced by 1x1 so the ratio below never divides by zero; such an
     * image is shown square.
     */
    private void setImageViewAttr(int width,int height,int orientation,ImageView imageView,SubsamplingScaleImageView scaleImageView){

        if(width == 0 || height == 0){
            width = 1;
            height = 1;
        }
        // Orientation 0 uses the ImageView and hides the scale view; every other value does the
        // opposite.
        if(orientation == 0) {
            scaleImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Height keeps the image's aspect ratio at the screen width minus 40dp, in integer
            // pixels; e.g. 960px available and a 1000x3000 image gives 960 * 3000 / 1000 = 2880px.
            layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) * height / (width);
            imageView.setLayoutParams(layoutParams);
        }else{
            scaleImageView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            layoutParams = (FrameLayout.LayoutParams) scaleImageView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) * height / (width);
            scaleImageView.setLayoutParams(layoutParams);
        }

    }

    /**
     * 如果是远程长图的话，此时显示的是加载到本地的文件，因为SubsamplingScaleImageView不支持直接加载远程图片
     * 除了显示外，当然还需要实现保存等功能
     */
    final void showLargeImage(BaseViewHolder holder, ImageInfo imageInfo){
        // The scale view is given a file URI, so this must only be called after the image has been
        // saved locally.
        SubsamplingScaleImageView imageView = holder.getView(R.id.largeImageView);
        imageView.setImage(ImageSource.uri(Uri.fromFile(imageInfo.file)));
        imageView.setOnImageEventListener(new ImageScaleListener(this ,imageView,imageInfo));
        imageView.setOnClickListener(v->{

            // The viewer gets all item URLs and the adapter position, and the header and footer
            // counts are passed so it can map that position to a URL index.
            net.mikaelzero.mojito.Mojito.with(context)
                    .urls(getTargetUrls())
                    .position(holder.getAdapterPosition(),getHeaderLayoutCount(),getFooterLayoutCount())
                    .views(getRecyclerView(), R.id.largeImageView)
                    .setIndicator(new ImageBoxIndicator(true, position ->
                            PermissionHelper.getInstance().requestStorage(() -> {
                                try {
                                    // The position comes from the viewer's indicator and indexes
                                    // getData() directly; any exception from saving is caught and
                                    // printed.
                                    ImageUtils2.saveBmpToAlbum(context,getData().get(position).getFileUrl());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }, ()->{
                                ToastUtils.showWarningShort(R.string.toast_permission_denied);
                            }))).start();

        });

    }

    /**
     *
     *  显示普通图片，因为普通图片可以显示远程图片，这时只能用远程图片的url，
     */
    final void showNormalImage(BaseViewHolder holder ,DynamicNewResponse.FileData item){
        String path = item.getFileUrl();
        ImageView imageView = holder.getView(R.id.photoView);
        // Hides the scale view in case this holder was last used for a long image.
        holder.setGone(R.id.largeImageView,true);
        holder.setVisible(R.id.photoView,true);
        ImageUtils.loadCover(context,path,imageView);

        imageView.setOnClickListener(v ->{

            net.mikaelzero.mojito.Mojito.with(context)
                    .urls(getTargetUrls())
                    .position(holder.getAdapterPosition(),getHeaderLayoutCount(),getFooterLayoutCount())
                    .views(getRecyclerView(),R.id.photoView)
                    .setIndicator(new ImageBoxIndicator(true, position ->
                            PermissionHelper.getInstance().requestStorage(() -> {
                                try {
                                    ImageUtils2.saveBmpToAlbum(context,getData().get(position).getFileUrl());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }, ()->{
                                ToastUtils.showWarningShort(R.string.toast_permission_denied);
                            }))).start();


        });
    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicNewResponse.FileData item) {

        // Values 1 and 2 take the local-file path through loadImage; every other value is shown
        // from its URL by showNormalImage.
        int orientation = ImageUtils2.calculateImage(item.getWidth(),item.getHeight());
        setImageViewAttr(item.getWidth(),item.getHeight(),orientation,
                helper.getView(R.id.photoView),helper.getView(R.id.largeImageView));

        if(orientation == 2 || orientation == 1){
            loadImage(helper,item,orientation == 2 || orientation == 1);
        }else{
            showNormalImage(helper,item);
        }


    }
}
