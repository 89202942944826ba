/*
 * Holds one product tile for the mall list as Gson reads it, with two possible sources for its
 * cover image.
 */
package com.zalvitro.pi.model.shopping;

import com.blankj.utilcode.util.ObjectUtils;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GoodsItem {

    public long id;

    public String name;

    public BigDecimal realPrice;

    public BigDecimal originalPrice;

    @SerializedName("coverUrl")
    public String cover;

    public List<String> image;

    /**
     * Uses the first gallery image and falls back to the coverUrl field only when the list is null
     * or empty.
     */
    public String getCover() {
        return ObjectUtils.isEmpty(image) ? cover : image.get(0);
    }
}
