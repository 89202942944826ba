/*
 * Carries whether the user is logged in, in the public field login.
 */
package com.zalvitro.pi.model.event;

import lombok.Data;

@Data
public class LoginStatus
{

    public boolean login;

    public LoginStatus(boolean isLogin)
    {
        this.login = isLogin;
    }
}
