/*
 * Gson model for a banner list held under the "list" key. Each BannerData holds image, title, link
 * and series details, plus a drawable that is never parsed. The convenience constructor builds a
 * local banner that has only a drawable, a title and a view type. Everything else is plain field
 * access.
 */
package com.zalvitro.pi.model.community;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BannerResponse implements Serializable {

    /**
     * The JSON key is "list", not "bannerData", so renaming this annotation breaks parsing.
     */
    @SerializedName("list")

    private List<BannerData> bannerData;

    public List<BannerData> getBannerData() {
        return bannerData;
    }

    public void setBannerData(List<BannerData> bannerData) {
        this.bannerData = bannerData;
    }

    /**
     * Like its enclosing response, this class implements Serializable.
     */
    public static class BannerData implements Serializable {
        /**
         * Marked transient, so Java serialization skips it and Gson ignores it by default. After
         * either one it is null unless the constructor or setDefaultDrawable supplied it. This
         * also keeps the non-serializable Drawable out of Java serialization.
         */
        private transient Drawable defaultDrawable;
        @SerializedName("imgUrl")

        private String imageUrl;
        @SerializedName("title")

        private String title;
        @SerializedName("linkUrl")

        private String linkUrl;
        /**
         * The JSON key "positionType" lands in bannerType, so the field name and key differ.
         */
        @SerializedName("positionType")

        private int bannerType;
        /**
         * The JSON key "mediaType" lands in viewType, and the convenience constructor sets the
         * same field.
         */
        @SerializedName("mediaType")

        private int viewType;
        @SerializedName("resType")

        private int resType;
        /**
         * Stored as a long, so large series ids from the server are not cut to int range.
         */
        @SerializedName("seriesId")

        private long seriesId;
        @SerializedName("seriesName")

        private String seriesName;
        @SerializedName("linkType")

        private int linkType;
        @SerializedName("linkParams")

        private String linkParams;

        /**
         * Fills only defaultDrawable, title and viewType. Strings stay null and the other numbers
         * stay 0, for example seriesId is 0 and linkType is 0.
         */
        public BannerData(Drawable defaultDrawable, String title, int viewType) {
            this.defaultDrawable = defaultDrawable;
            this.title = title;
            this.viewType = viewType;
        }

        public int getBannerType() {
            return bannerType;
        }

        public Drawable getDefaultDrawable() {
            return defaultDrawable;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Returns linkParams as stored: null for a banner built by the convenience constructor.
         */
        public String getLinkParams() {
            return linkParams;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getResType() {
            return resType;
        }

        public long getSeriesId() {
            return seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getTitle() {
            return title;
        }

        public int getViewType() {
            return viewType;
        }

        public void setBannerType(int bannerType) {
            this.bannerType = bannerType;
        }

        public void setDefaultDrawable(Drawable defaultDrawable) {
            this.defaultDrawable = defaultDrawable;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkParams(String linkParams) {
            this.linkParams = linkParams;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setResType(int resType) {
            this.resType = resType;
        }

        public void setSeriesId(long seriesId) {
            this.seriesId = seriesId;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * The drawable's own toString is included. bannerType is printed in quotes although it is
         * an int.
         */
        @Override
        public String toString() {
            return "BannerData{" +
                    "defaultDrawable=" + defaultDrawable +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", bannerType='" + bannerType + '\'' +
                    ", viewType=" + viewType +
                    ", resType=" + resType +
                    ", seriesId=" + seriesId +
                    ", seriesName='" + seriesName + '\'' +
                    ", linkType=" + linkType +
                    ", linkParams=" + linkParams +
                    '}';
        }
    }
}
