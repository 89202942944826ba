/*
 * Gson model for updated like and comment totals plus a point value. Three fields come from JSON
 * keys, and two refresh fields have no annotation and are meant to be filled through their
 * setters.
 */
package com.zalvitro.pi.model.community;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LikeAndCommentCountResponse implements Serializable {

    @SerializedName(value = "postLikeCount")
    private long postLikeCount;
    @SerializedName(value = "commentCount")
    private long commentCount;
    @SerializedName(value = "point")
    private long point;
    /**
     * Without SerializedName these two map only if the JSON uses these exact field names;
     * otherwise they stay 0 until setRefreshCommentId and setRefreshCommentPosition fill them.
     */
    private long refreshCommentId;
    private int refreshCommentPosition;

    public long getCommentCount() {
        return commentCount;
    }

    public long getPoint() {
        return point;
    }

    public long getPostLikeCount() {
        return postLikeCount;
    }

    public long getRefreshCommentId() {
        return refreshCommentId;
    }

    public int getRefreshCommentPosition() {
        return refreshCommentPosition;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public void setPostLikeCount(long postLikeCount) {
        this.postLikeCount = postLikeCount;
    }

    public void setRefreshCommentId(long refreshCommentId) {
        this.refreshCommentId = refreshCommentId;
    }

    public void setRefreshCommentPosition(int refreshCommentPosition) {
        this.refreshCommentPosition = refreshCommentPosition;
    }

    @Override
    public String toString() {
        return "LikeAndCommentCountResponse{" +
                "postLikeCount=" + postLikeCount +
                ", commentCount=" + commentCount +
                ", point=" + point +
                ", refreshCommentId=" + refreshCommentId +
                ", refreshCommentPosition=" + refreshCommentPosition +
                '}';
    }
}
