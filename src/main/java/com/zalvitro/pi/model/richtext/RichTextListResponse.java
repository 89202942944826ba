/*
 * One page of rich-text items with id, title and cover.
 */
package com.zalvitro.pi.model.richtext;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * 图文列表（一页）
 */
@Data
public class RichTextListResponse {

    /**
     * Gson maps the JSON key list to richTextListInfoList.
     */
    @SerializedName("list")
    private List<RichTextListInfo> richTextListInfoList;

    @Data
    public static class RichTextListInfo {
        private long id;
        private String title;
        private String coverUrl;
    }
}
