/*
 * Error code, message and user data returned to H5 pages.
 */
package com.zalvitro.pi.model.request;

import lombok.Data;

/**
 * 提供给 H5 页面的用户信息（JSON）：errorcode 0 成功，1 没有用户信息
 */
@Data
public class PublicUserInformation {

    private int errorcode;
    private String errormsg;
    private UserInformation data;

    /**
     * UserInformation is a non-static inner class, bound to an enclosing instance.
     */
    @Data
    public class UserInformation {
        private String phoneNum;
        private String nickName;
        private String vinCode;
    }
}
