/*
 * Holds the shareCount and point integers of a response. Gson leaves either at 0 when its key is
 * missing, and both are read and changed only through getters and setters.
 */
package com.zalvitro.pi.model.rank;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ShareResponse implements Serializable {

    @SerializedName(value = "shareCount")
    private int shareCount;
    @SerializedName(value = "point")
    private int point;

    public int getPoint() {
        return point;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
}
