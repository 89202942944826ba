package com.zalvitro.pi.model.login;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import unnamed.JsonFieldName;

@Getter
@Setter
public class LoginResponse {

    /**
     * loginToken :
     * defaultCarType :
     * tspFlag :
     * version :
     * logoURL :
     * versionURL :
     * themeVer :
     * showMsg : [""]
     * showStatus : 0
     * checkStatus :
     * userId :
     * token :
     */

    @JsonFieldName(value = "loginToken")
    private String loginToken;
    @JsonFieldName(value = "defaultCarType")
    private String defaultCarType;
    @JsonFieldName(value = "tspFlag")
    private String tspFlag;
    @JsonFieldName(value = "version")
    private String version;
    @JsonFieldName(value = "logoURL")
    private String logoURL;
    @JsonFieldName(value = "versionURL")
    private String versionURL;
    @JsonFieldName(value = "themeVer")
    private String themeVer;
    /**
     * An int field, so it reads 0 when never assigned, matching the sample status 0.
     */
    @JsonFieldName(value = "showStatus")
    private int showStatus;
    @JsonFieldName(value = "checkStatus")
    private String checkStatus;
    @JsonFieldName(value = "userId")
    private String userId;
    @JsonFieldName(value = "token")
    private String token;
    @JsonFieldName(value = "phoneNum")
    private String phoneNum;
    /**
     * 是否领取抢券：0 未领取，1已领取
     */
    @JsonFieldName(value = "shownGrabCoupon")
    private int shownGrabCoupon;
    /**
     * Null until set; the sample shows a list holding one string.
     */
    @JsonFieldName(value = "showMsg")
    private List<String> showMsg;
    @JsonFieldName(value = "vinCode")
    private String vinCode;
    /**
     * The last four keys are absent from the sample block above but are mapped like the rest.
     */
    @JsonFieldName(value = "confirmLoginName")
    private String confirmLoginName;
}
