/*
 * Binds one goods order to each list row. The order item loads its own cover into the image view,
 * then the holder gets the order number, a status string resource with its colour, the goods name
 * and a combined price span.
 */
package com.zalvitro.pi.ui.order.center;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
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

  @Override
  protected void convert(BaseViewHolder helper, OrderItem item) {
    item.loadGoodsCover(getContext(), helper.getView(R.id.iv_goods_cover));

    // Status text is set from a string resource id, not a ready string. The price span combines
    // goods count, order fee and order points, styled with the topic colour and the 24px font
    // dimension. create() then turns the builder into the text to show.
    helper
        .setText(R.id.tv_order_num, String.format("%s：%s", getContext().getString(R.string.order_number),
            item.orderId))
        .setText(R.id.tv_order_status, item.getOrderStatusStrResId())
        .setTextColor(R.id.tv_order_status,
            ContextCompat.getColor(getContext(), item.getOrderStatusColor()))
        .setText(R.id.tv_goods_name, item.goodsName)
        .setText(R.id.tv_goods_price, PriceSpanUtils
            .getPPSpan(getContext(), item.goodsCount, item.getOrderFee(), item.orderPoints, R.color.color_topic, R.dimen.yd_font_24px)
            .create());
  }
}
