/*
 * One profile edit, pairing a field name with its new value.
 */
package com.zalvitro.pi.model.my.body;

import lombok.Data;

/**
 * 修改个人资料的一项：title 为字段名，value 为新值
 */
@Data
public class UserInfoBody {
    private String title;
    private String value;
}
