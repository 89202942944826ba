/*
 * Lists the after-sale records of one goods order, one row per record. Each row shows a goods
 * header taken from the stored GoodsAfterSaleInfo, a nested progress list, and refund details. The
 * refund details include a nested four-column image grid whose thumbnails open an image viewer.
 * Data is loaded through setNewData, which stores the info the header reads before handing the
 * record list to the base adapter.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import me.goldze.mvvmhabit.utils.ImageUtils;

public class GoodsAfterSaleDetailAdapter extends BaseQuickAdapter<GoodsAfterSaleInfo.AfterSaleInfo, BaseViewHolder> {
    /**
     * Read by every row's header, so it has to be non-null while rows exist.
     */
    private GoodsAfterSaleInfo afterSaleInfo;

    public GoodsAfterSaleDetailAdapter(List<GoodsAfterSaleInfo.AfterSaleInfo> data) {
        super(R.layout.goods_after_sale_item, data);
        // Lets the activity's child click listener receive copy-button taps.
        addChildClickViewIds(R.id.copy_button);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsAfterSaleInfo.AfterSaleInfo afterSale) {
        // Each bind rebuilds the nested lists for its record, so a recycled row keeps no adapter
        // from a previous record.
        convertProgresses(holder, afterSale);
        convertGoodsHeader(holder);
        convertRefundInfo(holder, afterSale);
    }

    /**
     * The whole info is stored before the null check, because convertGoodsHeader reads it. When
     * afterSales is null, the list is left as it was; when the info itself is null, the list is cleared.
     */
    public void setNewData(GoodsAfterSaleInfo mAfterSalesInfo) {
        this.afterSaleInfo = mAfterSalesInfo;
        if (mAfterSalesInfo == null) {
            setNewInstance(null);
            return;
        }
        if (mAfterSalesInfo.afterSales == null)
            return;

        setNewInstance(mAfterSalesInfo.afterSales);
    }

    protected void convertGoodsHeader(BaseViewHolder holder) {
        ImageView coverImageView = holder.getView(R.id.goods_cover_image);

        // Every row shows the same cover, name and specification, taken from the whole info rather
        // than the record.
        ImageUtils.loadCover(getContext(), afterSaleInfo.getGoodsCover(),
                coverImageView);

        holder.setText(R.id.goods_name_text, afterSaleInfo.goodsName)
                .setText(R.id.spec_text, afterSaleInfo.getGoodsSpecification());
    }

    protected void convertProgresses(BaseViewHolder holder, GoodsAfterSaleInfo.AfterSaleInfo afterSale) {
        RecyclerView recyclerView = holder.getView(R.id.after_sale_progress_list);
        // Rows without progress entries hide the nested list.
        if (ObjectUtils.isEmpty(afterSale.progresses)) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are set on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter adapter = new AfterSaleProgressAdapter(this, R.layout.after_sale_progress_item, afterSale.progresses);
        recyclerView.setAdapter(adapter);
    }

    protected void convertRefundInfo(BaseViewHolder holder, GoodsAfterSaleInfo.AfterSaleInfo afterSale) {
        // The divider and text_row are always hidden. The refund-id views hide when refundNo is
        // empty, the description when describe is empty, and the image label when isNoDescribe
        // returns true. The fee is printed with toString after the currency sign, without
        // grouping.
        holder
                .setGone(R.id.divider, true)
                .setGone(R.id.text_row, true)
                .setText(R.id.type_text, afterSale.reason)
                .setText(R.id.fee_text, "¥" + afterSale.refundFee.toString())
                .setText(R.id.count_text, String.valueOf(afterSale.refundCount))
                .setText(R.id.apply_time_text, afterSale.applyTime)
                .setGone(R.id.refund_id_row, TextUtils.isEmpty(afterSale.refundNo))
                .setGone(R.id.refund_id_label, TextUtils.isEmpty(afterSale.refundNo))
                .setText(R.id.refund_id_text, afterSale.refundNo)
                .setText(R.id.refund_describe_text, afterSale.describe)
                .setGone(R.id.refund_describe_text, TextUtils.isEmpty(afterSale.describe))
                .setGone(R.id.refund_image_label, afterSale.isNoDescribe());

        RecyclerView recyclerView = holder.getView(R.id.refund_image_list);
        // Without description images, the grid hides.
        if (ObjectUtils.isEmpty(afterSale.describeImages)) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // Four images per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        BaseQuickAdapter adapter = new AfterSaleDetailImageAdapter(this, R.layout.after_sale_refund_image_item, afterSale.describeImages);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List list = adapter.getData();
            // The adapter's data is copied into a fresh list for the image viewer.
            ArrayList depositFiles = new ArrayList();
            for(int i = 0, size = list.size(); i < size; i++) {
                depositFiles.add(list.get(i));
            }
            // The tapped thumbnail is the view the viewer opens from.
            ImageView srcImageView = (ImageView)adapter.getViewByPosition(position, R.id.image_view);

            // The viewer returns to the thumbnail of the page currently shown.
            ImageViewerPopupView popupView = ImageBrowser.asImageViewer(getContext(), srcImageView, position, depositFiles, (srcView, position1) -> {
                srcView.updateSrcView((ImageView)adapter.getViewByPosition(position1, R.id.image_view));
            });

            popupView.show();
        });

        recyclerView.setAdapter(adapter);
    }
}
