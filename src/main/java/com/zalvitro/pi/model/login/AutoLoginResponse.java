/*
 * Holds the automatic-login reply as six string fields, each bound by Gson to the JSON key of the
 * same name, with Lombok generating accessors, equals, hashCode and toString.
 */
package com.zalvitro.pi.model.login;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class AutoLoginResponse {
    /**
     * token :
     * loginToken :
     * tspFlag :
     * carType :
     * defaultCarType :
     * userId :
     */

    @SerializedName(value="token")
    private String token;
    /**
     * loginToken is kept separate from token, and Gson leaves either one null when its key is
     * absent.
     */
    @SerializedName(value="loginToken")
    private String loginToken;
    @SerializedName(value="tspFlag")
    private String tspFlag;
    @SerializedName(value="carType")
    private String carType;
    @SerializedName(value="defaultCarType")
    private String defaultCarType;
    @SerializedName(value="userId")
    private String userId;
}
