/*
 * Holds a rich-text post: its title, cover and location, a list of deleted image URLs, and an
 * ordered list of content blocks, each with text or media, a size, and tagged topics and users.
 */
package com.zalvitro.pi.model.richtext;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 图文内容：标题、封面、位置和按顺序排列的段落（也是草稿保存的 JSON）
 */
@Data
public class RichTextInfo {

    private String title;
    private String cover;
    private Location location;
    /**
     * 编辑时删除的图片地址
     */
    private List<String> deleteUrlList = new ArrayList<>();
    /**
     * list has no initializer, so unlike deleteUrlList it starts null.
     */
    private List<Content> list;

    @Data
    public static class Content {
        /**
         * 1 小标题，2 段落，3 图片，4 视频
         */
        private int type;
        /**
         * 文字，或图片/视频地址
         */
        private String value;
        /**
         * 视频封面
         */
        private String thumbnail;
        /**
         * Width and height are ints, so they are zero when unset.
         */
        private int width;
        private int height;
        private List<Topic> topicList;
        private List<User> userList;
    }

    /**
     * Location, Topic and User each get a no-arg constructor and an all-field constructor.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Location {
        private String name;
        private String latitude;
        private String longitude;
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Topic {
        private String id;
        private String topicTitle;
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class User {
        private String userId;
        private String nickName;
    }
}
