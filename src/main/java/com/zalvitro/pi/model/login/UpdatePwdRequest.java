package com.zalvitro.pi.model.login;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;
import unnamed.JsonFieldName;

/**
 * 修改密码
 */
@Data
@NoArgsConstructor(access = AccessLevel.PACKAGE) // default access
public class UpdatePwdRequest {
    /**
     * oldPassword : {0}*********
     * newPassword : {1}******
     * type : 0
     */

    @JsonFieldName(value="oldPassword")
    private String oldPassword;
    /**
     * The Java name and JSON key differ here: field password maps to "getPassword", while
     * "password" belongs to newUpdatePassword.
     */
    @JsonFieldName(value="getPassword")
    private String password;
    @JsonFieldName(value="type")
    private int type;
    //专用于获取密码
    @JsonFieldName(value="newPassword")
    private String newPassword;
    //专用于修改密码
    @JsonFieldName(value="password")
    private String newUpdatePassword;

    /**
     * Used for changing a password; newPassword and password stay null.
     */
    public UpdatePwdRequest(String oldPassword, String newUpdatePassword, int type) {
        this.oldPassword = oldPassword;
        this.newUpdatePassword = newUpdatePassword;
        this.type = type;
    }

    /**
     * Used for retrieving a password; only newPassword is set, and type stays 0.
     */
    public static UpdatePwdRequest setRemoteControl(String password){
        UpdatePwdRequest remoteControl = new UpdatePwdRequest();
        remoteControl.setNewPassword(password);
        return remoteControl;
    }

}
