/*
 * Wraps one nested RankIconInfo that holds the ranking entry image URL.
 */
package com.zalvitro.pi.model.rank;

import lombok.Data;

/**
 * 排行榜入口图
 */
@Data
public class RankIconResponse {

    private RankIconInfo rankIconInfo;

    @Data
    public static class RankIconInfo {
        /**
         * 入口图片，为空时不显示入口
         */
        private String imgUrl;
    }
}
