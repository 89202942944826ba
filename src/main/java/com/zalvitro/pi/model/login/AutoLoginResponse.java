package com.zalvitro.pi.model.login;

import lombok.Data;
import unnamed.JsonFieldName;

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

    @JsonFieldName(value="token")
    private String token;
    @JsonFieldName(value="loginToken")
    private String loginToken;
    @JsonFieldName(value="tspFlag")
    private String tspFlag;
    @JsonFieldName(value="carType")
    private String carType;
    @JsonFieldName(value="defaultCarType")
    private String defaultCarType;
    @JsonFieldName(value="userId")
    private String userId;
}
