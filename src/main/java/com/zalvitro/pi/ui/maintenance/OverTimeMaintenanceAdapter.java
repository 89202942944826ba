/*
 * Renders expired bookings in the same item_maintenance row as the finished tab: plate number,
 * store, booking date with a period label, and a fixed "已过期" (expired) status. Periods 1, 2 and 3
 * map to morning, afternoon and all day. tv_evaluate is never touched here, so it keeps the
 * layout's visibility.
 */
package com.zalvitro.pi.ui.maintenance;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.maintenance.MaintenanceInfo;

import java.util.List;

public class OverTimeMaintenanceAdapter extends BaseQuickAdapter<MaintenanceInfo.ListBean ,BaseViewHolder> {

    public OverTimeMaintenanceAdapter( List<MaintenanceInfo.ListBean> dataList) {
        super(R.layout.item_maintenance, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceInfo.ListBean item) {

        helper.setText(R.id.tv_plate_number,item.getPlateNo());
        helper.setText(R.id.tv_status,"已过期");
        if (item.getBookingPeriod() == 1) {
            helper.setText(R.id.tv_time,item.getBookingDate()+"  上午");
        } else if (item.getBookingPeriod() == 2) {
            helper.setText(R.id.tv_time,item.getBookingDate()+"  下午");
        } else if (item.getBookingPeriod() == 3) {
            helper.setText(R.id.tv_time,item.getBookingDate()+"  全天");
        }
        helper.setText(R.id.tv_store,item.getStoreName());
    }
}
