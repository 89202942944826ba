/*
 * Binds one saved address per list row: the name, the phone, and an address built from the area
 * text with its commas removed plus the detail text. A row whose isMain is 1 gets a tag image
 * drawn over its first characters. Binding such a row also sets the activity's hasDefault flag, so
 * the flag depends on which rows have been bound.
 */
package com.zalvitro.pi.ui.account.address;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.address.AddressListResponse;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.CenteredImageSpan;

class AddressListAdapter extends BaseQuickAdapter<AddressListResponse.AddressListBean, BaseViewHolder> {

    final AddressListActivity activity;

    AddressListAdapter(AddressListActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListResponse.AddressListBean item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_phone, item.getPhone());

        if (item.getIsMain() == 1) {
            // The flag is only ever set to true here, never cleared, so it stays true once any
            // main row has been shown.
            activity.hasDefault = true;
            Drawable drawable = activity.getResources().getDrawable(R.drawable.bg_addressdefault_tag);
            // The image bounds are fixed at 23 by 14 dp, converted to pixels, so the tag has the
            // same size on every screen density.
            drawable.setBounds(0, 0, ScreenUtils3.dp2px(23f), ScreenUtils3.dp2px(14f));
            CenteredImageSpan span = new CenteredImageSpan(drawable, 2);
            // The three leading spaces make room for the tag: for area "A,B" and detail "C" the
            // text becomes "   ABC", the span covers characters 0 and 1, and the third space
            // separates the tag from the address.
            String area = "   " + item.getAreaInfo().replace(",", "") + item.getDetailInfo();
            SpannableString address = new SpannableString(area);
            address.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_address, address);
        } else {
            helper.setText(R.id.tv_address, item.getAreaInfo().replace(",", "") + item.getDetailInfo());
        }
    }
}
