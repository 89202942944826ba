/*
 * Generic base for list responses: Gson fills postList from either the postList or list key, and
 * getRecommendData returns it as is.
 */
package com.zalvitro.pi.model.community;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public abstract class RecommendResponse<T> {
    @SerializedName(value = "postList", alternate = "list")
    public List<T> postList;

    public List<T> getRecommendData() {
        return postList;
    }

    public void setRecommendData(List<T> postList) {
        this.postList = postList;
    }
}
