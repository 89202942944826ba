/*
 * Builds a password request body for Gson, with one set of fields for changing a password and
 * another for fetching one; the constructor fills the change fields.
 */
package com.zalvitro.pi.model.login;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;
import com.google.gson.annotations.SerializedName;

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

    @SerializedName(value="oldPassword")
    private String oldPassword;
    /**
     * The field named password is written under the key getPassword, while newUpdatePassword takes
     * the key password.
     */
    @SerializedName(value="getPassword")
    private String password;
    @SerializedName(value="type")
    private int type;
    //专用于获取密码
    @SerializedName(value="newPassword")
    private String newPassword;
    //专用于修改密码
    @SerializedName(value="password")
    private String newUpdatePassword;

    public UpdatePwdRequest(String oldPassword, String newUpdatePassword, int type) {
        this.oldPassword = oldPassword;
        this.newUpdatePassword = newUpdatePassword;
        this.type = type;
    }

    /**
     * Uses the package-private no-arg constructor, so type stays 0 and every other string stays
     * null.
     */
    public static UpdatePwdRequest setRemoteControl(String password){
        UpdatePwdRequest remoteControl = new UpdatePwdRequest();
        remoteControl.setNewPassword(password);
        return remoteControl;
    }

}
