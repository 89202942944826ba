/*
 * Data holder for one body colour option, with its swatch image and the matching car image.
 */
package com.zalvitro.pi.model.buycar;

import lombok.Data;

/**
 * 车身（外观/内饰）颜色
 */
@Data
public class CarLook {
    private long id;
    private String colorName;
    /**
     * 色块图片
     */
    private String colorImg;
    /**
     * 该颜色的车辆图片
     */
    private String imageUrl;
}
