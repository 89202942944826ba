/*
 * Binds one car order to each list row. It loads the car cover image, then fills in the order
 * number, the status text and its colour, the model name, the configuration and the price, all
 * through chained holder setters.
 */
package com.zalvitro.pi.ui.order.center;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarOrderDetail;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.util.List;

import me.goldze.mvvmhabit.utils.ImageUtils;

class CarOrderDetailAdapter extends BaseQuickAdapter<CarOrderDetail, BaseViewHolder> {

  final UserCarOrderActivity activity;

  CarOrderDetailAdapter(UserCarOrderActivity userCarOrderActivity, int layoutResId,
      List<CarOrderDetail> data) {
    super(layoutResId, data);
    activity = userCarOrderActivity;
  }

  @Override
  protected void convert(BaseViewHolder helper, CarOrderDetail item) {
    ImageUtils.loadCarCover(getContext(), item.carImage,
        helper.getView(R.id.iv_car_img));

    // The order number is the localized label joined to the id with a full-width colon. The price
    // cell shows the fixed text 待定 whenever carPrice's intValue() is 0. Otherwise PriceSpanUtils
    // builds a styled span from the price, with 0L as its second amount.
    helper.setText(R.id.tv_order_num, String.format("%s：%s", getContext().getString(R.string.order_number), item.orderId))
        .setText(R.id.tv_order_status, item.getOrderStatusStr())
        .setTextColor(R.id.tv_order_status, ContextCompat.getColor(getContext(), item.getOrderStatusStrColor()))
        .setText(R.id.tv_car_name, item.carType)
        .setText(R.id.tv_car_describe, item.getCarConfiguration())
        .setText(R.id.tv_car_price, item.carPrice.intValue() == 0 ? "待定" :
            PriceSpanUtils.getBlackGoodsPPSpan16(getContext(), item.carPrice,
                0L));
  }
}
