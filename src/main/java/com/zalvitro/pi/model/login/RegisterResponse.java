package com.zalvitro.pi.model.login;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import com.google.gson.annotations.SerializedName;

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

        @SerializedName(value = "loginToken")
        private String loginToken;
        @SerializedName(value = "defaultCarType")
        private String defaultCarType;
        @SerializedName(value = "token")
        private String token;
        @SerializedName(value = "phoneNum")
        private String phoneNum;
        @SerializedName(value = "userId")
        private String userId;
        /**
         * An int field, so it reads 0 when never assigned.
         */
        @SerializedName(value = "showStatus")
        private int showStatus;
        @SerializedName(value = "checkStatus")
        private String checkStatus;
        @SerializedName(value = "showMsg")
        private List<String> showMsg;
        @SerializedName(value = "vinCode")
        private String vinCode;
        @SerializedName(value = "confirmLoginName")
        private String confirmLoginName;

        /**
         * These two carry no SerializedName, unlike every field above, so no JSON key is declared
         * for them.
         */
        private String accessToken;
        private String openId;
}
