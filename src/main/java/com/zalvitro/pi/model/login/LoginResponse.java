/*
 * Carries the login reply that Gson builds from JSON. Each field is bound by SerializedName to a
 * key of the same spelling, and Lombok generates only getters and setters, with no equals or
 * toString.
 */
package com.zalvitro.pi.model.login;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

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

    @SerializedName(value = "loginToken")
    private String loginToken;
    @SerializedName(value = "defaultCarType")
    private String defaultCarType;
    @SerializedName(value = "tspFlag")
    private String tspFlag;
    @SerializedName(value = "version")
    private String version;
    @SerializedName(value = "logoURL")
    private String logoURL;
    @SerializedName(value = "versionURL")
    private String versionURL;
    @SerializedName(value = "themeVer")
    private String themeVer;
    /**
     * showStatus is a primitive int, so a missing key leaves it at 0 rather than null;
     * shownGrabCoupon below behaves the same way.
     */
    @SerializedName(value = "showStatus")
    private int showStatus;
    @SerializedName(value = "checkStatus")
    private String checkStatus;
    @SerializedName(value = "userId")
    private String userId;
    @SerializedName(value = "token")
    private String token;
    @SerializedName(value = "phoneNum")
    private String phoneNum;
    /**
     * 是否领取抢券：0 未领取，1已领取
     */
    @SerializedName(value = "shownGrabCoupon")
    private int shownGrabCoupon;
    /**
     * A missing showMsg key leaves this list null rather than empty, so check it before iterating.
     */
    @SerializedName(value = "showMsg")
    private List<String> showMsg;
    @SerializedName(value = "vinCode")
    private String vinCode;
    @SerializedName(value = "confirmLoginName")
    private String confirmLoginName;
}
