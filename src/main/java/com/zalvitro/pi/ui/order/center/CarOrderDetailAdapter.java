package com.zalvitro.pi.ui.order.center;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.pi.model.buycar.CarOrderDetail;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.util.List;

import me.goldze.mvvmhabit.utils.b;

class CarOrderDetailAdapter extends BaseQuickAdapter<CarOrderDetail, BaseViewHolder> {

  final UserCarOrderActivity activity;

  CarOrderDetailAdapter(UserCarOrderActivity userCarOrderActivity, int layoutResId,
      List<CarOrderDetail> data) {
    super(layoutResId, data);
    activity = userCarOrderActivity;
  }

  /**
   * Binds one car order row from a CarOrderDetail.
   */
  @Override
  protected void convert(BaseViewHolder helper, CarOrderDetail item) {
    b.loadCarCover(getContext(), item.carImage,
        ((ImageView) helper.getView(2131296882)));

    // A price whose int value is 0 shows "待定" instead of an amount. intValue truncates, so a price
    // of 0.5 also takes that branch. carPrice must not be null.
    helper.setText(2131297981, String.format("%s：%s", getContext().getString(2131690055), item.orderId))
        .setText(2131297986, item.getOrderStatusStr())
        .setTextColor(2131297986, ContextCompat.getColor(getContext(), item.getOrderStatusStrColor()))
        .setText(2131297768, item.carType)
        .setText(2131297764, item.getCarConfiguration())
        .setText(2131297772, item.carPrice.intValue() == 0 ? "待定" :
            PriceSpanUtils.getBlackGoodsPPSpan16(getContext(), item.carPrice,
                0L));
  }
}
