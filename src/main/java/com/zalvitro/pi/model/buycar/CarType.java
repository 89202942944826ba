/*
 * Car series entry; the transient choose flag stays out of serialized data.
 */
package com.zalvitro.pi.model.buycar;

import lombok.Data;

/**
 * 车系
 */
@Data
public class CarType {
    private long id;
    private String name;
    private String imgUrl;
    /**
     * 是否选中（本地状态）
     */
    private transient boolean choose;
}
