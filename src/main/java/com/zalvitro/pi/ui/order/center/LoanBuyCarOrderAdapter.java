/*
 * Binds loan-purchase order items to a shared row layout and picks one of two row shapes from the
 * item's type string. A type that the owning fragment's isNumeric rejects is shown as a loan
 * application, with status text and colour from the status code plus applicant, loan amount and
 * term. A numeric type is parsed. Type 2 becomes a viewing appointment with its own labels, icon
 * and fields, and any other number shows only the order number.
 */
package com.zalvitro.pi.ui.order.center;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.order.LoanBuyCarOrderItem;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

class LoanBuyCarOrderAdapter extends BaseQuickAdapter<LoanBuyCarOrderItem, BaseViewHolder> {

    /**
     * The fragment is used in convert only for its isNumeric test on each item's type.
     */
    final UserLoanBuyCarOrderFragment fragment;

    LoanBuyCarOrderAdapter(UserLoanBuyCarOrderFragment fragment, int layoutResId, @Nullable List<LoanBuyCarOrderItem> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanBuyCarOrderItem item) {
        // The row shape depends only on whether isNumeric accepts the type string; in the loan
        // shape the type string itself is shown as the car name.
        if (!fragment.isNumeric(item.getType())) {
            helper.setText(R.id.tv_order_no, "编号：" + item.orderId);
            // Only statuses 0, 1 and 2 write the status text and colour; for any other value
            // tv_status is left as the holder last had it.
            if (item.getStatus() == 0) {
                helper.setText(R.id.tv_status, "待金融机构审批");
                helper.setTextColor(R.id.tv_status, BaseApplication.getInstance().getResources().getColor(R.color.color_2b96ff));
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.tv_status, "审批成功，请至门店提车");
                helper.setTextColor(R.id.tv_status, BaseApplication.getInstance().getResources().getColor(R.color.color_32b77f));
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.tv_status, "审核失败");
                helper.setTextColor(R.id.tv_status, BaseApplication.getInstance().getResources().getColor(R.color.color_ff5f50));
            }
            // A holder last bound to a booking row carries that row's labels, so the loan labels
            // are set again.
            helper.setText(R.id.tv_name_label, "申请人");
            helper.setText(R.id.tv_price_label, "贷款金额");
            helper.setText(R.id.tv_car_name, item.getType());
            helper.setText(R.id.tv_name, item.getOwnerName());
            // The amount is formatted by PriceSpanUtils.formatPrice and prefixed with ¥, and the
            // term is the month count followed by the period suffix.
            helper.setText(R.id.tv_price, "¥" + PriceSpanUtils.formatPrice(item.getLoanAmount()));
            helper.setText(R.id.tv_stage, item.getLoanMonth() + "期");
        } else {
            // Reached only when fragment.isNumeric accepted the type; only type 2 fills the row,
            // other numeric types show the order number and clear the remaining fields.
            if (Integer.parseInt(item.getType()) == 2) {
                helper.setText(R.id.tv_order_no, "编号：" + item.orderId);
                helper.setText(R.id.tv_car_name_label, "车型");
                helper.setText(R.id.tv_name_label, "姓名");
                helper.setText(R.id.tv_price_label, "门店");
                helper.setImageResource(R.id.iv_vehicle, R.drawable.nav_ic_car_n);
                // In the appointment shape only statuses 1 and 2 set the status text and colour;
                // status 0 leaves tv_status unchanged.
                if (item.getStatus() == 1) {
                    helper.setText(R.id.tv_status, "已预约");
                    helper.setTextColor(R.id.tv_status, BaseApplication.getInstance().getResources().getColor(R.color.color_32b77f));
                } else if (item.getStatus() == 2) {
                    helper.setText(R.id.tv_status, "已完成");
                    helper.setTextColor(R.id.tv_status, BaseApplication.getInstance().getResources().getColor(R.color.color_ff5f50));
                }
                helper.setText(R.id.tv_car_name, "预约看车");
                // The detail views are reused under the labels set above: tv_name holds the
                // vehicle type, tv_price the owner name and tv_stage the store name.
                helper.setText(R.id.tv_name, item.getVehicleType());
                helper.setText(R.id.tv_price, item.getOwnerName());
                helper.setText(R.id.tv_stage, item.getStoreName());
            } else {
                helper.setText(R.id.tv_order_no, "编号：" + item.orderId);
                helper.setText(R.id.tv_status, "");
                helper.setText(R.id.tv_car_name, "");
                helper.setText(R.id.tv_name, "");
                helper.setText(R.id.tv_price, "");
                helper.setText(R.id.tv_stage, "");
            }
        }

    }
}
