package com.zalvitro.pi.model.community;

import android.text.TextUtils;

import unnamed.JsonFieldName;

public class UploadTokenResponse {
    @JsonFieldName("uploadVideoToken")
    public String videoToken;
    @JsonFieldName("uploadPhotoToken")
    public String imageToken;
    @JsonFieldName("qiniuImgUrl")
    public String qiniuImgUrl;
    @JsonFieldName("qiniuVideoUrl")
    public String qiniuVideoUrl;

    /**
     * Null and "" both count as not ready, since TextUtils.isEmpty covers null.
     */
    public boolean isImageTokenReady() {
        return !TextUtils.isEmpty(imageToken);
    }

    /**
     * Checked separately from the image token; one can be ready without the other.
     */
    public boolean isVideoTokenReady() {
        return !TextUtils.isEmpty(videoToken);
    }
}
