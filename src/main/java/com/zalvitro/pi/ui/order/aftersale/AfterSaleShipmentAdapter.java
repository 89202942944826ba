/*
 * Binds shipment companies into a list grouped by letter code: a letter header shows only where
 * the code differs from the row above, and a check mark appears on the company whose name equals
 * the activity's checked company.
 */
package com.zalvitro.pi.ui.order.aftersale;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;

import java.util.List;

class AfterSaleShipmentAdapter extends BaseQuickAdapter<AfterSaleChooseShipmentActivity.ShipmentCompany, BaseViewHolder> {
    private final AfterSaleChooseShipmentActivity activity;

    AfterSaleShipmentAdapter(AfterSaleChooseShipmentActivity activity, int layoutResId, @Nullable List<AfterSaleChooseShipmentActivity.ShipmentCompany> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleChooseShipmentActivity.ShipmentCompany item) {
        //处理头部字母显示
        if (helper.getAdapterPosition() == 0) {
            // The first row always shows its letter header and hides the split line.
            helper.setGone(R.id.tvTitleLetter, false).setGone(R.id.viewSplitLine, true);
        } else {
            AfterSaleChooseShipmentActivity.ShipmentCompany lastCompany = getData().get(helper.getAdapterPosition() - 1);

            // Example: codes A, A, B give a header on rows 0 and 2 and a split line on row 1; a
            // separate header per group needs the data ordered by code.
            helper.setGone(R.id.tvTitleLetter, item.code.equals(lastCompany.code))
                    .setGone(R.id.viewSplitLine, !item.code.equals(lastCompany.code));
        }
        helper.setText(R.id.tvTitleLetter, item.code)
                .setText(R.id.tvCompanyName, item.name)
                .setGone(R.id.ivChoosed, !item.name.equals(activity.checkedCompany));
    }
}
