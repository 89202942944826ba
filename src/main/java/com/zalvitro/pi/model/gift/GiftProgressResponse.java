/*
 * Holds a list of progress entries for a gift, each with a title, message, operation time and
 * image URL field, all kept as plain strings. The outer class only wraps the list, and the entries
 * are data holders whose hand-written accessors and toString sit alongside Lombok's @Data.
 */
package com.zalvitro.pi.model.gift;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 备注:礼品详情
 */
public class GiftProgressResponse implements Serializable {


    public List<GiftProgressBean> getList() {
        return list;
    }

    public void setList(List<GiftProgressBean> list) {
        this.list = list;
    }

    /**
     * Null until setList is called; no empty list is created by default.
     */
    private List<GiftProgressBean> list;
    @Data
    public static class GiftProgressBean implements Serializable {

        private String title;

        private String message;

        private String operationTime;

        /**
         * Held as one String; this class does not split it into separate URLs.
         */
        private String imageUrlList;

        public String getImageUrlList() {
            return imageUrlList;
        }

        public void setImageUrlList(String imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "GiftProgressBean{" +
                    "title='" + title + '\'' +
                    ", message='" + message + '\'' +
                    ", operationTime='" + operationTime + '\'' +
                    ", imageUrlList='" + imageUrlList + '\'' +
                    '}';
        }
    }
}
