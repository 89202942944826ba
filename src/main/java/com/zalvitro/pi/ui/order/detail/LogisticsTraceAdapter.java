/*
 * Binds each logistics trace of a goods order to one list row, putting the action, accepting
 * station and accept time into three text views.
 */
package com.zalvitro.pi.ui.order.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.order.LogisticsInfo;

import java.util.List;

class LogisticsTraceAdapter extends BaseQuickAdapter<LogisticsInfo.Trace, BaseViewHolder> {

    final GoodsOrderDetailActivity activity;

    /**
     * The row layout id comes from the caller and must contain the logisticsStepInfo,
     * logisticsStepAddress and logisticsStepTime views used in convert.
     */
    LogisticsTraceAdapter(GoodsOrderDetailActivity activity, int layoutResId, List<LogisticsInfo.Trace> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfo.Trace item) {
        helper.setText(R.id.logisticsStepInfo, item.getAction())
                .setText(R.id.logisticsStepAddress, item.acceptStation)
                .setText(R.id.logisticsStepTime, item.acceptTime);
    }
}
