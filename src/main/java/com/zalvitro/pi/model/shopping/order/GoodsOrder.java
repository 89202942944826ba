/*
 * Serializable snapshot of a goods purchase passed between screens, carrying item, spec, quantity,
 * price and the buyer's available points, and able to compute the points the order costs.
 */
package com.zalvitro.pi.model.shopping.order;

import java.io.Serializable;
import java.math.BigDecimal;

import unnamed.ChatConfig;

public class GoodsOrder implements Serializable {
    public long id; //商品ID
    public long specificId; //商品规格ID
    public String name; //商品名
    public String specification; //商品规格
    public String cover; //商品封面URI
    public long count; //购买数量
    public BigDecimal fee; //商品售金（积分）
    public long availablePoints; //当前可用积分

    public boolean isFlowOrder;

    /**
     * A null or zero fee returns 0 without touching count; otherwise fee times ChatConfig.TEN
     * times count, with longValue dropping any fractional part.
     */
    public long getOrderNeedPoints() {
        if (fee == null || fee.compareTo(BigDecimal.ZERO) == 0) return 0;
        return fee.multiply(ChatConfig.TEN).multiply(BigDecimal.valueOf(count)).longValue();
    }
}
