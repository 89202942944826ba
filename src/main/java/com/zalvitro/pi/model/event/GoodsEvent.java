/*
 * Pairs a model goods id with an out-of-stock flag, exposed only as public fields with identity
 * equality.
 */
package com.zalvitro.pi.model.event;

/**
 * @description 型号商品事件
 */
public class GoodsEvent {
    /**
     * 型号id
     */
    public long goodsId;
    /**
     * 型号id是否无库存
     */
    public boolean isGoodsOutOfStock;

    public GoodsEvent(long goodsId, boolean isGoodsOutOfStock) {
        this.goodsId = goodsId;
        this.isGoodsOutOfStock = isGoodsOutOfStock;
    }
}
