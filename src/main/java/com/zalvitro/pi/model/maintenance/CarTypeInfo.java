/*
 * A car model offered for test drives: its id, name and image URL.
 */
package com.zalvitro.pi.model.maintenance;

import lombok.Data;

/**
 * 可试驾的车型
 */
@Data
public class CarTypeInfo {
    private long id;
    private String name;
    private String imgUrl;
}
