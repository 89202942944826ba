/*
 * RecyclerView adapter that shows each car as an item_maintenance_car row, filling in the car
 * type, the masked VIN, the plate number and a cover image loaded from the car's picture URL.
 */
package com.zalvitro.pi.ui.maintenance.carlist;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.maintenance.UserCarInfo;

import java.util.List;

import me.goldze.mvvmhabit.utils.ImageUtils;

public class MaintenanceCarAdapter extends BaseQuickAdapter<UserCarInfo.ListBean, BaseViewHolder> {

    /**
     * The car list screen passes null here and supplies the rows later through setNewData.
     */
    public MaintenanceCarAdapter(List<UserCarInfo.ListBean> data) {
        super(R.layout.item_maintenance_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCarInfo.ListBean item) {
        // Mask every VIN character except the first five and the last four
        String VIN = item.getVin().replaceAll("(?<=.{5}).(?=.{4})", "*");
        helper.setText(R.id.car_data_type, item.getCarType());
        // For example, a 17-character VIN keeps its first five and last four characters, with
        // eight asterisks between them.
        helper.setText(R.id.car_vin_data, "VIN:" + VIN);
        helper.setText(R.id.issue_plate_data, item.getPlateNo());
        ImageView imageView = helper.getView(R.id.car_img_data);
        ImageUtils.loadCover2(getContext(), item.getPictureUrl(), imageView);
    }
}
