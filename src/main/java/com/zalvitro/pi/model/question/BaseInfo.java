package com.zalvitro.pi.model.question;

import java.io.Serializable;

import unnamed.JsonFieldName;

/**
 * Holds the publisher fields shared by questions and answers. publishTime stays the raw createTime
 * string and is never parsed.
 */
public class BaseInfo implements Serializable {

    @JsonFieldName("userId")
    public int publisherId;

    @JsonFieldName("nickName")
    public String publisherName;

    @JsonFieldName("createTime")
    public String publishTime;

    @JsonFieldName("headImage")
    public String publisherAvatar;
}
