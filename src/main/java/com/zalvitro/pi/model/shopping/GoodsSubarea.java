/*
 * Holds a named product section and flattens sections, or plain product lists, into
 * ShoppingMallItem rows for a sectioned list: a header row followed by one row per product.
 */
package com.zalvitro.pi.model.shopping;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class GoodsSubarea {

    public int subareaId;

    public String subareaName;

    public List<GoodsItem> goods;

    public static final List<ShoppingMallItem> changeGoodsItemToMallItem(List<GoodsItem> goodsList) {
        return toShoppingMallItem(goodsList, false);
    }

    /**
     * Skips sections with no goods. For example, a section with 11 goods yields a header with
     * hasMore true and 8 product rows, 9 rows in all. goodsList itself must not be null.
     */
    public static final List<ShoppingMallItem> changeGoodsSubareaToMallItem(List<GoodsSubarea> goodsList) {
        List<ShoppingMallItem> shoppingMallItems = new ArrayList<>();
        for (GoodsSubarea subarea : goodsList) {
            if (ObjectUtils.isEmpty(subarea.goods)) {
                continue;
            }

            // 每个分区最多显示 8 个商品，超出时标记为有更多
            boolean hasMore = subarea.goods.size() > 8;
            shoppingMallItems.add(new ShoppingMallItem(true, subarea.subareaName, subarea.subareaId, hasMore));
            if (hasMore) {
                // Truncation replaces the section's own list with a subList view, so this call
                // changes the GoodsSubarea passed in.
                subarea.goods = subarea.goods.subList(0, 8);
            }
            shoppingMallItems.addAll(changeGoodsItemToMallItem(subarea.goods));
        }
        return shoppingMallItems;
    }

    /**
     * Adds an "all goods" header with id 0 and no more-flag, but only when asked and the list has
     * items. goodsList must not be null even when addSectionHeader is false, because the loop
     * iterates over it.
     */
    public static final List<ShoppingMallItem> toShoppingMallItem(List<GoodsItem> goodsList, boolean addSectionHeader) {
        List<ShoppingMallItem> shoppingMallItems = new ArrayList<>();
        if (addSectionHeader && !ObjectUtils.isEmpty(goodsList)) {
            shoppingMallItems.add(new ShoppingMallItem(true, BaseApplication.getInstance().getString(R.string.text_all_goods), 0, false));
        }

        for (GoodsItem item : goodsList) {
            shoppingMallItems.add(new ShoppingMallItem(item));
        }
        return shoppingMallItems;
    }
}
