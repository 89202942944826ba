/*
 * One page of featured articles, each item a nested bean with title, introduction, cover, time and
 * link.
 */
package com.zalvitro.pi.model.essence;

import java.util.List;

import lombok.Data;

/**
 * 精选文章列表（一页）
 */
@Data
public class EssenceInfo {

    private List<ArticleListBean> list;

    @Data
    public static class ArticleListBean {
        private long id;
        private String title;
        /**
         * 简介
         */
        private String introduction;
        private String coverUrl;
        /**
         * createTime is a plain string and is not parsed here.
         */
        private String createTime;
        /**
         * 文章页地址（相对接口地址）
         */
        private String redirectUrl;
    }
}
