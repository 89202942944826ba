/*
 * Owner benefits list, where each entry has a title, subtitle and image URL.
 */
package com.zalvitro.pi.model.maintenance;

import java.util.List;

import lombok.Data;

/**
 * 车主权益
 */
@Data
public class UserRight {

    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String title;
        private String subTitle;
        private String imgUrl;
    }
}
