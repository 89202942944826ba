/*
 * Single-field bean; Gson fills webPagetype from the JSON key webPageUrl.
 */
package com.zalvitro.pi.model.webpage;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

/**
 * 网页类型
 */
@Data
public class WebPageResponse {
    @SerializedName("webPageUrl")
    private String webPagetype;
}
