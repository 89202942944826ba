/*
 * Models a list of event entries from JSON, each a ListBean with plain fields. Setters store raw
 * values, but the two time getters pass the stored strings through
 * DateTextUtils.getyyyyMMddHHmmTime, so what is read differs from what was stored. Gson reads and
 * writes fields directly rather than through getters, so serialized output keeps the raw times.
 */
package com.zalvitro.pi.model.yudoday;

import com.zalvitro.pi.utils.DateTextUtils;

import java.util.List;

/**
 * 悠度日列表实体
 */

public class YudoDayListData {

    /**
     * Null when the JSON has no list key; an empty array gives an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so entries can be built without an outer instance.
     */
    public static class ListBean {
        /**
         * coverUrl : 图片地址
         * eventAddress : 活动地址
         * eventEndTime : 结束时间
         * eventName : 名称
         * eventStartTime : 开始时间
         * id : ID
         * linkType : 链接类型
         * linkUrl : 链接
         * resType : 资源类型
         * status : 状态
         * voteType : 投票类型
         */

        private String coverUrl;
        private String eventAddress;
        private String eventEndTime;
        private String eventName;
        private String eventStartTime;
        private String id;
        /**
         * linkType, resType, status and voteType are int codes with no meanings defined here; a
         * missing key leaves 0.
         */
        private int linkType;
        private String linkUrl;
        private int resType;
        private int status;
        private int voteType;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getEventAddress() {
            return eventAddress;
        }

        public String getEventEndTime() {
            // Does not return the stored value. After a set, this yields whatever
            // DateTextUtils.getyyyyMMddHHmmTime makes of the raw string, so the getter and setter
            // do not round-trip.
            return DateTextUtils.getyyyyMMddHHmmTime(eventEndTime);
        }

        public String getEventName() {
            return eventName;
        }

        public String getEventStartTime() {
            // Uses the same conversion as getEventEndTime, so both times come back in the same
            // form.
            return DateTextUtils.getyyyyMMddHHmmTime(eventStartTime);
        }

        public String getId() {
            return id;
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

        public int getStatus() {
            return status;
        }

        public int getVoteType() {
            return voteType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setEventAddress(String eventAddress) {
            this.eventAddress = eventAddress;
        }

        /**
         * Stores the raw string unchanged; conversion happens only when reading through the
         * getter.
         */
        public void setEventEndTime(String eventEndTime) {
            this.eventEndTime = eventEndTime;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setEventStartTime(String eventStartTime) {
            this.eventStartTime = eventStartTime;
        }

        public void setId(String id) {
            this.id = id;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVoteType(int voteType) {
            this.voteType = voteType;
        }
    }
}
