/*
 * Binds each CarTypeInfo to an item_try_drive_car row by setting the car name and loading its
 * cover image. Taps on select_box are registered so they reach the adapter's child click listener.
 */
package com.zalvitro.pi.ui.trydrive;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.maintenance.CarTypeInfo;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ImageUtils;

public class TryDriveCarAdapter extends BaseQuickAdapter<CarTypeInfo, BaseViewHolder> {

    public TryDriveCarAdapter() {
        super(R.layout.item_try_drive_car);
        addChildClickViewIds(R.id.select_box);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarTypeInfo carTypeInfo) {
        holder.setText(R.id.car_name,carTypeInfo.getName());
        ImageUtils.loadCarCover(BaseApplication.getInstance(),carTypeInfo.getImgUrl(),holder.getView(R.id.img));
    }
}
