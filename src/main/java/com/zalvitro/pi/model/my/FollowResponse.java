package com.zalvitro.pi.model.my;

import lombok.Data;

/**
 * 关注操作后的关注关系
 */
@Data
public class FollowResponse {
    /**
     * 0 未关注，1 已关注，2 互相关注
     */
    private int status;
}
