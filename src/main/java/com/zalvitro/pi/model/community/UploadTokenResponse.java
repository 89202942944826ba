/*
 * Gson model for upload credentials: separate photo and video tokens plus two URL strings; each
 * ready check is true only when its token is non-null and non-empty.
 */
package com.zalvitro.pi.model.community;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UploadTokenResponse {
    @SerializedName("uploadVideoToken")
    public String videoToken;
    @SerializedName("uploadPhotoToken")
    public String imageToken;
    @SerializedName("qiniuImgUrl")
    public String qiniuImgUrl;
    @SerializedName("qiniuVideoUrl")
    public String qiniuVideoUrl;

    public boolean isImageTokenReady() {
        return !TextUtils.isEmpty(imageToken);
    }

    public boolean isVideoTokenReady() {
        return !TextUtils.isEmpty(videoToken);
    }
}
