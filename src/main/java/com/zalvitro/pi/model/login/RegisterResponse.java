package com.zalvitro.pi.model.login;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import unnamed.JsonFieldName;

/**
 * Getters and setters only; no equals or hashCode are generated.
 */
@Setter
@Getter
public class RegisterResponse {

        /**
         * loginToken （用于TSP登录）
         * defaultCarType（默认车型）
         * userId（用户id）
         * token (app云 使用）
         * phoneNum（）
         * userId	（用于TSP登录）
         * showStatus
         * checkStatus
         * showMsg
         */

        @JsonFieldName(value = "loginToken")
        private String loginToken;
        @JsonFieldName(value = "defaultCarType")
        private String defaultCarType;
        @JsonFieldName(value = "token")
        private String token;
        @JsonFieldName(value = "phoneNum")
        private String phoneNum;
        @JsonFieldName(value = "userId")
        private String userId;
        /**
         * An int field, so it reads 0 when never assigned.
         */
        @JsonFieldName(value = "showStatus")
        private int showStatus;
        @JsonFieldName(value = "checkStatus")
        private String checkStatus;
        @JsonFieldName(value = "showMsg")
        private List<String> showMsg;
        @JsonFieldName(value = "vinCode")
        private String vinCode;
        @JsonFieldName(value = "confirmLoginName")
        private String confirmLoginName;

        /**
         * These two carry no JsonFieldName, unlike every field above, so no JSON key is declared
         * for them.
         */
        private String accessToken;
        private String openId;
}
