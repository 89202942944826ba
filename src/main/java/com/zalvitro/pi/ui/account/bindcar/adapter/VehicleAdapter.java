/*
 * Binds each vehicle entry of a list into item_vehicle_layout, showing its car type name and a
 * partly masked VIN.
 */
package com.zalvitro.pi.ui.account.bindcar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.personalcenter.VehicleListEntity;

import java.util.List;

public class VehicleAdapter extends BaseQuickAdapter<VehicleListEntity.VehicleInfo, BaseViewHolder> {
    public VehicleAdapter(List<VehicleListEntity.VehicleInfo> data) {
        super(R.layout.item_vehicle_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleListEntity.VehicleInfo item) {
        // In the masking step below, each replaced character needs 5 characters before it and 4
        // after it, so a 17-character VIN gets 8 asterisks and a VIN of 9 characters or fewer is
        // shown unchanged.
        String vin = item.getVin();

        // Mask every VIN character except the first five and the last four
        String maskedVin = vin.replaceAll("(?<=.{5}).(?=.{4})", "*");

        helper.setText(R.id.text_vehicle, item.getCarTypeName());
        helper.setText(R.id.textVin, "VIN:" + maskedVin);
    }
}
