/*
 * One row of the sectioned mall list: either a product row wrapping a GoodsItem, or a header row
 * carrying a title, a section id and a more-flag.
 */
package com.zalvitro.pi.model.shopping;

import com.zalvitro.pi.model.YudoSectionEntity;

public class ShoppingMallItem extends YudoSectionEntity<GoodsItem> {

    public boolean hasMore;
    public int headerId;

    /**
     * Product row; hasMore stays false and headerId stays 0.
     */
    public ShoppingMallItem(GoodsItem t) {
        super(t);
    }

    public ShoppingMallItem(boolean isHeader, String header, int headerId, boolean more) {
        super(isHeader, header);
        this.isHeader = isHeader;
        hasMore = more;
        this.headerId = headerId;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
