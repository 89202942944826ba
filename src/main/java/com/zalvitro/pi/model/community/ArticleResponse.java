/*
 * Gson model for a recommendation entry that carries a list of articles. ArticleResponse plugs
 * ArticleData in as the payload type of RecommendResponse. Each ArticleData holds the article list
 * with its type and count, and it reports a fixed item type, which lets it sit among other
 * VideoAutoPlayItem entries. ArticleBean holds one article's id, title, cover and redirect link.
 */
package com.zalvitro.pi.model.community;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.VideoAutoPlayItem;

/**
 * Declaring ArticleData as the type argument means the parsed payload of this response comes back
 * as ArticleData objects.
 */
public class ArticleResponse extends RecommendResponse<ArticleResponse.ArticleData> implements Serializable {
    public static class ArticleData extends VideoAutoPlayItem implements Serializable{
        @SerializedName("articleType")
        private int articleType;
        @SerializedName("count")
        private int count;

        /**
         * The list is whatever Gson parsed. It is null when the "articleList" key is missing, and
         * it is never checked against count.
         */
        @SerializedName("articleList")
        private List<ArticleBean> articleList;

        public List<ArticleBean> getArticleList() {
            return articleList;
        }

        public int getArticleType() {
            return articleType;
        }

        public int getCount() {
            return count;
        }

        public void setArticleList(List<ArticleBean> articleList) {
            this.articleList = articleList;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public void setCount(int count) {
            this.count = count;
        }
        /**
         * Every ArticleData returns 6 here, whatever articleType or count hold, so all article
         * entries share one item type.
         */
        @Override
        public int getItemType() {
            return 6;
        }
        public static class ArticleBean implements Serializable{
            /**
             * The linkUrl argument is stored in redirectUrl, so getRedirectUrl returns it and Java
             * serialization or Gson output writes it as "redirectUrl".
             */
            public ArticleBean(String id, String title, String coverUrl, String linkUrl) {
                this.id = id;
                this.title = title;
                this.coverUrl = coverUrl;
                this.redirectUrl = linkUrl;
            }
            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;
            @SerializedName("coverUrl")
            private String coverUrl;
            @SerializedName("redirectUrl")
            private String redirectUrl;

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getId() {
                return id;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public String getTitle() {
                return title;
            }


            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRedirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                return "ArticleBean{" +
                        "id='" + id + '\'' +
                        ", title='" + title + '\'' +
                        ", coverUrl='" + coverUrl + '\'' +
                        ", redirectUrl='" + redirectUrl + '\'' +
                        '}';
            }

        }
    }
}
