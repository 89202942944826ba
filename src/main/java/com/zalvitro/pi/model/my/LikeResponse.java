/*
 * Holds a Gson-decoded list grouped by month: each entry pairs a month string with the posts under
 * the key "postList", typed as DynamicNewResponse.DynamicDataNew from the community model. Both
 * classes are Serializable, so the post type must be Serializable as well for the whole graph to
 * go through Java serialization.
 */
package com.zalvitro.pi.model.my;

import com.zalvitro.pi.model.community.DynamicNewResponse;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LikeResponse implements Serializable{

    @SerializedName("list")
    private List<MonthLikeItem> likeList;

    public List<MonthLikeItem> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<MonthLikeItem> likeList) {
        this.likeList = likeList;
    }

    public static class MonthLikeItem implements Serializable{
        @SerializedName("postList")
        private List<DynamicNewResponse.DynamicDataNew> dynamicNewResponseList;
        @SerializedName("month")
        private String month;

        public List<DynamicNewResponse.DynamicDataNew> getDynamicNewResponseList() {
            return dynamicNewResponseList;
        }

        public String getMonth() {
            return month;
        }

        public void setDynamicNewResponseList(List<DynamicNewResponse.DynamicDataNew> dynamicNewResponseList) {
            this.dynamicNewResponseList = dynamicNewResponseList;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }
}
