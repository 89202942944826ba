/*
 * Renders each after-sale progress step as a timeline row, marking the top row differently and
 * showing the current tip and time line only there. A step with images gets a nested four-column
 * grid backed by AfterSaleImageAdapter. Tapping an image opens an image viewer over all of that
 * step's images, starting at the tapped one and keeping its source view in step with the page
 * shown.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yudo.imagebroswer.ImageBrowser;
import com.yudo.imagebroswer.ImageViewerPopupView;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.GoodsAfterSaleInfo;

import java.util.ArrayList;
import java.util.List;

class AfterSaleProgressAdapter extends BaseQuickAdapter<GoodsAfterSaleInfo.AfterSaleProgress, BaseViewHolder> {
    final GoodsAfterSaleDetailAdapter detailAdapter;

    AfterSaleProgressAdapter(GoodsAfterSaleDetailAdapter detailAdapter, int layoutResId, @Nullable List<GoodsAfterSaleInfo.AfterSaleProgress> data) {
        super(layoutResId, data);
        this.detailAdapter = detailAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAfterSaleInfo.AfterSaleProgress item) {
        // Only adapter position 0 counts as first; it gets the solid_line background and
        // bg_uncheck image, every later row dash_line and bg_checked.
        boolean isFirst = helper.getAdapterPosition() == 0;
        if (!isFirst) {
            helper.getView(R.id.ivDot).setBackgroundResource(R.drawable.dash_line);
            ((ImageView) helper.getView(R.id.ivDot)).setImageResource(R.drawable.bg_checked);
        } else {
            helper.getView(R.id.ivDot).setBackgroundResource(R.drawable.solid_line);
            ((ImageView) helper.getView(R.id.ivDot)).setImageResource(R.drawable.bg_uncheck);
        }
        // setGone with true hides the view, so tvCurrentTip and viewTimeLine are visible on row 0
        // alone.
        helper.setGone(R.id.tvCurrentTip, !isFirst)
                .setGone(R.id.viewTimeLine, !isFirst)
                .setText(R.id.tvDate, item.getProgressDate())
                .setText(R.id.tvTime, item.getProgressTime())
                .setText(R.id.tvStatus, item.getProgressStatus());
        // The item fills the description TextView itself rather than the adapter setting its text.
        item.setProgressDescribe(helper.getView(R.id.tvDescribe));

        // ObjectUtils.isEmpty treats a null list like an empty one, so either hides the grid.
        boolean hasImages = !ObjectUtils.isEmpty(item.progressImages);
        helper.setVisible(R.id.recyclerView, hasImages);
        if (hasImages) {
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // A fresh layout manager and adapter are made on every bind, so a recycled row never
            // keeps images from another step.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            BaseQuickAdapter adapter = new AfterSaleImageAdapter(this, R.layout.item_img, item.progressImages);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                List<String> objects = adapter.getData();
                // The URLs are copied into a new ArrayList of Object that the viewer receives with
                // the tapped position, so it opens on that image.
                ArrayList<Object> imageEntities = new ArrayList<>();
                int size = objects.size();
                for (int i = 0; i < size; i++) {
                    imageEntities.add(objects.get(i));
                }
                ImageView srcView = (ImageView) adapter.getViewByPosition(position, R.id.ivCover);
                // On every page change the viewer is pointed at the cell of the page now shown.
                ImageBrowser.asImageViewer(getContext(), srcView, position, imageEntities, (ImageViewerPopupView popupView, int position1) -> {
                    popupView.updateSrcView((ImageView) adapter.getViewByPosition(position1, R.id.ivCover));
                }).show();
            });
            recyclerView.setAdapter(adapter);
        }
    }
}
