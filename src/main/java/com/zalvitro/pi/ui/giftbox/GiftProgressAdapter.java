/*
 * Binds each progress step as a timeline row: the operation time split into date and clock, the
 * title and message, and connector lines above and below the icon that are styled by position.
 */
package com.zalvitro.pi.ui.giftbox;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.gift.GiftProgressResponse;

class GiftProgressAdapter extends BaseQuickAdapter<GiftProgressResponse.GiftProgressBean, BaseViewHolder> {
    final GiftProgressActivity activity;

    GiftProgressAdapter(GiftProgressActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftProgressResponse.GiftProgressBean item) {
        // operationTime must hold a date and a clock separated by a space; the first two parts
        // fill the two time views.
        String[] arr = item.getOperationTime().split(" ");
        helper.setText(R.id.tv_time_date, arr[0]);
        helper.setText(R.id.tv_time_clock, arr[1]);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getMessage());
        int pos = helper.getAdapterPosition();
        int color = getContext().getResources().getColor(R.color.color_primary);
        // Rows are recycled, so every row is reset to the middle-row look before the position
        // rules run.
        helper.setVisible(R.id.vv_top, true);
        helper.setVisible(R.id.vv_bot, true);
        helper.setEnabled(R.id.iv_normal, false);
        // the layout's grey line, for a row that earlier showed a coloured one
        helper.setBackgroundColor(R.id.vv_top, Color.parseColor("#E0E0E0"));
        helper.setBackgroundColor(R.id.vv_bot, Color.parseColor("#E0E0E0"));
        // Row 0 hides its top line, enables its icon and colours its bottom line, and row 1
        // colours its top line, so the link between the first two steps is coloured. With three
        // rows, row 2 keeps a grey top line and hides its bottom one. A single row shows no lines.
        if (pos == 0) {
            helper.setVisible(R.id.vv_top, false);
            helper.setEnabled(R.id.iv_normal, true);
            helper.setBackgroundColor(R.id.vv_bot, color);
        } else if (pos == 1) {
            helper.setBackgroundColor(R.id.vv_top, color);
        }
        if (pos == getData().size() - 1) {
            helper.setVisible(R.id.vv_bot, false);
        }
    }
}
