/*
 * Binds image URL strings into grid cells, each sized as a square a quarter of the screen width
 * minus one margin, then loads the image into the cover view.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;

import java.util.List;

import me.goldze.mvvmhabit.utils.ImageUtils;

class AfterSaleDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    final GoodsAfterSaleDetailAdapter detailAdapter;

    AfterSaleDetailImageAdapter(GoodsAfterSaleDetailAdapter detailAdapter, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.detailAdapter = detailAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //适配列数
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ivGoodsImage).getLayoutParams();
        int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.six_margin);
        // Integer division drops any remainder: with a 1080 px screen and a 24 px margin, (1080 -
        // 24) / 4 gives 264 px.
        int width = (ScreenUtils.getScreenWidth() - margin) / 4;
        // Setting width and height together keeps the cell square, and the params are assigned
        // back so the new size is applied.
        layoutParams.width = layoutParams.height = width;
        helper.getView(R.id.ivGoodsImage).setLayoutParams(layoutParams);

        ImageUtils.loadCover(getContext(), item, helper.getView(R.id.ivCover));
    }
}
