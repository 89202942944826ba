/*
 * Renders finished bookings in item_maintenance rows: plate number, booking date with a period
 * label, store name and a status. Status 3 reads "待评价" (awaiting review) and shows the tv_evaluate
 * view. Any other status reads "已完成" (completed) and hides it.
 */
package com.zalvitro.pi.ui.maintenance;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.maintenance.MaintenanceInfo;

import java.util.List;

public class FinishedMaintenanceAdapter extends BaseQuickAdapter<MaintenanceInfo.ListBean , BaseViewHolder> {


    public FinishedMaintenanceAdapter(List<MaintenanceInfo.ListBean> dataList) {
        super(R.layout.item_maintenance, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceInfo.ListBean item) {

        helper.setText(R.id.tv_plate_number,item.getPlateNo());
        // Period 1 is labelled morning, 2 afternoon and 3 all day; any other value leaves tv_time
        // unset.
        if (item.getBookingPeriod() == 1) {
            helper.setText(R.id.tv_time,item.getBookingDate()+"  上午");
        } else if (item.getBookingPeriod() == 2) {
            helper.setText(R.id.tv_time,item.getBookingDate()+"  下午");
        } else if (item.getBookingPeriod() == 3) {
            helper.setText(R.id.tv_time,item.getBookingDate()+"  全天");
        }
        helper.setText(R.id.tv_store,item.getStoreName());

        helper.setText(R.id.tv_status,item.getBookingStatus() == 3 ? "待评价":"已完成");
        helper.getView(R.id.tv_evaluate).setVisibility(item.getBookingStatus() == 3 ? View.VISIBLE : View.GONE);
    }
}
