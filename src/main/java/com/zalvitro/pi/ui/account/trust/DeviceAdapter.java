/*
 * Binds each trusted device to a row that shows its name and id, and decides per row whether a
 * section header appears. The delete view is registered as a child click target, so the activity's
 * child click listener receives taps on it.
 */
package com.zalvitro.pi.ui.account.trust;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.device.TrustDeviceInfo;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<TrustDeviceInfo, BaseViewHolder> {
    public DeviceAdapter(int layoutId, List<TrustDeviceInfo> data) {
        super(layoutId, data);
        addChildClickViewIds(R.id.ads_tv_del_dev);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TrustDeviceInfo trustDeviceInfo) {
        baseViewHolder.setText(R.id.item_username, trustDeviceInfo.getDeviceName());
        baseViewHolder.setText(R.id.item_user_id, trustDeviceInfo.getDeviceId());
        // The header is hidden first because holders are recycled. Without this reset, a reused
        // row could keep a header from an earlier item.
        baseViewHolder.getView(R.id.item_device_lay).setVisibility(View.GONE);
        // linkState 1 marks the current device: it gets the "device_that" header, the green
        // marker, and the v_line view hidden.
        if (trustDeviceInfo.getLinkState() == 1){
            baseViewHolder.getView(R.id.item_device_lay).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.txt, R.string.device_that);
            baseViewHolder.getView(R.id.item_green).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.v_line).setVisibility(View.GONE);
        }else {
            // Outside the current-device case, only adapter position 1 gets the device_last
            // header. Example: for [current, A, B], row 0 shows device_that, A shows device_last
            // and B shows no header.
            if (getItemPosition(trustDeviceInfo) == 1){
               baseViewHolder.getView(R.id.item_device_lay).setVisibility(View.VISIBLE);
               baseViewHolder.setText(R.id.txt, R.string.device_last);
            }
            baseViewHolder.getView(R.id.item_green).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }
}
