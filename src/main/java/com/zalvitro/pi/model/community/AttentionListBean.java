/*
 * A user tagged in a post, Serializable so it can be put in a Bundle.
 */
package com.zalvitro.pi.model.community;

import java.io.Serializable;

import lombok.Data;

/**
 * 动态中 @ 的用户
 */
@Data
public class AttentionListBean implements Serializable {
    private long userId;
    private String name;
}
