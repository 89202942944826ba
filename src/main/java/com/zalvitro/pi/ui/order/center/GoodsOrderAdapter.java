package com.zalvitro.pi.ui.order.center;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.pi.model.shopping.order.OrderItem;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.util.List;

class GoodsOrderAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {

  final UserGoodsOrderFragment fragment;

  GoodsOrderAdapter(UserGoodsOrderFragment userGoodsOrderFragment, int layoutResId,
      List<OrderItem> data) {
    super(layoutResId, data);
    fragment = userGoodsOrderFragment;
  }

  /**
   * Binds one goods order row. The order number line uses the same label and full-width colon
   * format as CarOrderDetailAdapter. The price line joins goods count, order fee and points in one
   * span.
   */
  @Override
  protected void convert(BaseViewHolder helper, OrderItem item) {
    item.loadGoodsCover(getContext(), ((ImageView) helper.getView(2131296927)));

    helper
        .setText(2131297981, String.format("%s：%s", getContext().getString(2131690055),
            item.orderId))
        .setText(2131297986, item.getOrderStatusStrResId())
        .setTextColor(2131297986,
            ContextCompat.getColor(getContext(), item.getOrderStatusColor()))
        .setText(2131297882, item.goodsName)
        .setText(2131297884, PriceSpanUtils
            .getPPSpan(getContext(), item.goodsCount, item.getOrderFee(), item.orderPoints, 2131099701, 2131165970)
            .create());
  }
}
