/*
 * Grid of chosen image paths in which an empty string acts as a trailing add cell. Adding inserts
 * images before that cell until the count would pass maxCount, and then the add cell is dropped;
 * deleting restores it. getChooseImages and isAddModel both rely on the empty cell being last, and
 * mode only selects the add icon.
 */
package com.zalvitro.pi.ui.release.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;

import java.util.List;

public class ImageChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int mode = 1;
    private int maxCount;

    public ImageChooseAdapter(List<String> list, int maxCount) {
        super(R.layout.item_release_grid_image_choose, list);
        this.maxCount = maxCount;
        addChildClickViewIds(R.id.delete, R.id.addLayout);
    }

    public ImageChooseAdapter(List<String> list, int maxCount, int mode) {
        this(list, maxCount);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        boolean isAddModel = TextUtils.isEmpty(s);

        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.background).getLayoutParams();
        // Three square cells per row, each the screen width minus the grid margin divided by 3;
        // for example, 1080 minus 60 gives 340 pixels per side.
        layoutParams.width = layoutParams.height = (ScreenUtils.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.release_image_grid_margin)) / 3;
        holder.getView(R.id.background).setLayoutParams(layoutParams);

        holder.setGone(R.id.addLayout, !isAddModel)
                .setGone(R.id.imageLayout, isAddModel)
                .setVisible(R.id.delete, !isAddModel);

        if (isAddModel) {
            // Mode 2 shows add_icon_comment, and any other mode shows add_icon.
            holder.setGone(R.id.add_icon, mode == 2)
                    .setGone(R.id.add_icon_comment, mode != 2);
        }else{
            Glide.with(getContext()).load(s).into((ImageView) holder.getView(R.id.image));
        }
    }

    public void addImages(List<String> data) {
        int size = getData().size();
        // Example with maxCount 9 and 5 items (4 images plus the add cell). Adding 3 new gives 8,
        // so they go in at index 4 before the add cell. Adding 5 new gives 10, so the add cell is
        // removed and all are appended, which makes 9 images.
        if (data.size() + size > maxCount) {
            remove(size - 1);
            addData(data);
        } else {
            addData(size - 1, data);
        }
    }

    public void deleteImage(int position) {
        remove(position);
        if (!isAddModel()) {
            addData("");
        }
    }

    //获取选择照片地址
    public List<String> getChooseImages() {
        if (isAddModel()) {
            return getData().subList(0, getItemCount() - 1);
        } else {
            return getData();
        }
    }

    //当前是否是添加模式
    public boolean isAddModel() {
        return TextUtils.isEmpty(getData().get(getItemCount() - 1));
    }
}
