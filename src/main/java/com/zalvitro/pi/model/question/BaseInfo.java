/*
 * Holds the publisher's id, nickname, avatar and creation time, kept as a String, which AnswerInfo
 * and QuestionInfo inherit, read from userId, nickName, headImage and createTime.
 */
package com.zalvitro.pi.model.question;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BaseInfo implements Serializable {

    @SerializedName("userId")
    public int publisherId;

    @SerializedName("nickName")
    public String publisherName;

    @SerializedName("createTime")
    public String publishTime;

    @SerializedName("headImage")
    public String publisherAvatar;
}
