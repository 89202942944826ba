/*
 * Binds sectioned mall data to a two-column grid. Header rows show a subarea title with an
 * optional more link. Item rows show a square cover, the name, the current price, a discount
 * figure and the original price. A tap on the more link is reported as a child click so the owning
 * screen can open that subarea's list.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.ShoppingMallItem;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.math.BigDecimal;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ImageUtils;

/**
 * 商城
 */
public class ShoppingMallAdapter extends BaseSectionQuickAdapter<ShoppingMallItem, BaseViewHolder> {

    public ShoppingMallAdapter(List<ShoppingMallItem> data) {
        super(R.layout.head_shopping_mall, R.layout.item_shopping_mall, data);
        // Registers the more link so its taps reach the owning screen's child click listener
        // instead of the row click listener.
        addChildClickViewIds(R.id.tv_shopping_header_more);

    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, @NonNull ShoppingMallItem item) {
        helper.setText(R.id.tv_shopping_header_title, item.header);
        if (item.hasMore) {
            helper.setText(R.id.tv_shopping_header_more, R.string.more);
        } else {
            // Clears the link text when the subarea has no more goods, so a recycled header does
            // not keep an old label.
            helper.setText(R.id.tv_shopping_header_more, null);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingMallItem shoppingMallItem) {
        //图片设置
        CardView cardView = holder.getView(R.id.item_shopping_mall_cover_cl);
        // The tag marks a cover that has already been sized, so the layout params are computed
        // once per recycled view and not on every bind.
        if (cardView.getTag() == null) {
            LinearLayout.LayoutParams coverParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            // Half of the screen width minus the horizontal margin gives two equal square columns;
            // for example, a 1080 px screen with a 40 px margin gives 520 px.
            coverParams.width = (ScreenUtils.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.module_horizontal_margin_size)) / 2;
            coverParams.height = coverParams.width;
            cardView.setLayoutParams(coverParams);
            cardView.setTag("Get√");
        }
        //图片加载
        ImageUtils.loadCover(getContext(), shoppingMallItem.t.getCover(), holder.getView(R.id.item_shopping_mall_cover_iv));

        holder.setText(R.id.item_shopping_mall_desc_tv, shoppingMallItem.t.name);
        SpanUtils price = new SpanUtils();
        // Fills the span builder with realPrice in the primary color; create() below turns it into
        // the text that is shown.
        PriceSpanUtils.getPriceSpan(getContext(), price,
                shoppingMallItem.t.realPrice,
                R.dimen.text_price_size_xxxxlarge,
                R.dimen.text_price_size_xmedium,
                R.color.colorPrimary,
                R.color.colorPrimary,
                true,
                true);
        holder.setText(R.id.item_shopping_mall_price_tv, price.create());

        //折扣
        holder.setText(R.id.item_shopping_mall_46off_tv,getContext().getString(R.string.shopping_mall_item_off_place_holder,
                (shoppingMallItem.t.realPrice
                        .multiply(new BigDecimal("10")))
                        .intValue()));
        // The discount label above is realPrice times ten, cut to an int by intValue, so a
        // realPrice of 4.65 shows 46; the original price is a fixed prefix followed by the price
        // span in translucent black.
        SpanUtils org =new SpanUtils();
        org.append(BaseApplication.getInstance().getString(R.string.shopping_mall_item_original_place_holder));
        PriceSpanUtils.getPriceSpan(BaseApplication.getInstance(),org,shoppingMallItem.t.originalPrice,
                R.dimen.text_price_size_xmedium,
                R.dimen.text_price_size_xxlarge,
                R.color.trans_black,
                R.color.trans_black,
                false,
                false);
        holder.setText(R.id.item_shopping_mall_original_price_tv,org.create());
    }
}
