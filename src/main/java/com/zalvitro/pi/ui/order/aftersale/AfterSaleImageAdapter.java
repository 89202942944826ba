/*
 * Fills a grid of image URLs for one progress step, making each cell a square of a quarter of the
 * screen width after an eight-margin deduction, then loading the picture as a cover.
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

class AfterSaleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    final AfterSaleProgressAdapter progressAdapter;

    AfterSaleImageAdapter(AfterSaleProgressAdapter progressAdapter, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.progressAdapter = progressAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //适配列数
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ivGoodsImage).getLayoutParams();
        int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.eight_margin);
        // Example: a 1080 px screen with a 32 px margin gives (1080 - 32) / 4 = 262 px per side,
        // remainder discarded.
        int width = (ScreenUtils.getScreenWidth() - margin) / 4;
        layoutParams.width = layoutParams.height = width;
        // The modified params are set back on the view so the square size takes effect on this
        // bind.
        helper.getView(R.id.ivGoodsImage).setLayoutParams(layoutParams);

        ImageUtils.loadCover(getContext(), item, helper.getView(R.id.ivCover));
    }
}
