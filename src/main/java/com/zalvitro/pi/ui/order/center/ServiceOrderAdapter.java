package com.zalvitro.pi.ui.order.center;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.order.ServiceOrderItem;

import java.util.List;

class ServiceOrderAdapter extends BaseQuickAdapter<ServiceOrderItem, BaseViewHolder> {

    final UserServiceOrderActivity activity;

    ServiceOrderAdapter(UserServiceOrderActivity activity, int layoutResId, @Nullable List<ServiceOrderItem> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderItem item) {

        // Status colour comes from a colour resource id on the item, resolved against the
        // adapter's context.
        helper.setText(R.id.tv_car_no, item.appointmentCarNo)
                .setText(R.id.tv_service_status, item.getOrderStatusStr())
                .setTextColor(R.id.tv_service_status
                        , ContextCompat.getColor(getContext()
                                , item.getOrderStatusStrColor()))
                .setText(R.id.tv_time, item.appointmentTime)
                .setGone(R.id.tv_use_car_time, false)
                .setText(R.id.tv_receptionist, item.receptionist)
                .setText(R.id.tv_phone, item.receptionistPhone)
                .setText(R.id.tv_addr, item.storeAddress)
                .setGone(R.id.tv_replace_time, false);
    }

}
