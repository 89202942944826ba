/*
 * Draggable grid of chosen image paths with no add cell, and the adapter itself sets no size
 * limit. Every entry is an image: entries are appended or removed by position, and getChooseImages
 * returns the adapter's own data list. Only the delete button is registered for child clicks.
 */
package com.zalvitro.pi.ui.release.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;

import java.util.List;

public class ImageChooseAdapterNew extends BaseQuickAdapter<String, BaseViewHolder> implements DraggableModule {

    public ImageChooseAdapterNew(List<String> list) {
        super(R.layout.item_release_grid_image_choose_new, list);
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.constraintLayout).getLayoutParams();
        // Sized as in ImageChooseAdapter: each square cell is one third of the screen width after
        // the grid margin is subtracted.
        layoutParams.width = layoutParams.height = (ScreenUtils.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.release_image_grid_margin)) / 3;
        holder.getView(R.id.constraintLayout).setLayoutParams(layoutParams);

        Glide.with(getContext()).load(s).into((ImageView) holder.getView(R.id.image));
    }

    public void addImages(List<String> data) {
        addData(data);
    }

    public void deleteImage(int position) {
        removeAt(position);
    }

    //获取选择照片地址
    public List<String> getChooseImages() {
        return getData();
    }

}
