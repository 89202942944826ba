/*
 * Response model for a single purchase-entry icon. It extends the library's BaseResponse and adds
 * a BuyCarIcon object that holds image URLs, a link, a name, a remark and numeric id and value
 * fields. Its fields carry no @SerializedName, so any name-based mapping must use these exact
 * field names as keys.
 */
package com.zalvitro.pi.model.community;

import java.io.Serializable;

import me.goldze.mvvmhabit.http.BaseResponse;

public class BuyCarIconData extends BaseResponse implements Serializable {

    /**
     * Null until it is set or filled by deserialization, so callers must check it before reading
     * the icon.
     */
    private BuyCarIcon buyCarIcon;

    public BuyCarIcon getBuyCarIcon() {
        return buyCarIcon;
    }

    public void setBuyCarIcon(BuyCarIcon buyCarIcon) {
        this.buyCarIcon = buyCarIcon;
    }

    /**
     * Plain holder with no constructor beyond the default, so missing values stay null for strings
     * and 0 for id and value.
     */
    public static class BuyCarIcon implements Serializable {
        private String bgImg;
        private String iconUrl;
        private int id;
        private String imgUrl;
        private String linkUrl;
        private String name;
        private String remark;
        private int value;

        public String getBgImg() {
            return bgImg;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public int getValue() {
            return value;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

}
