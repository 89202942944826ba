package com.zalvitro.pi.model.vote;

/**
 * 领取礼物
 */

public class GiftResponse {
    public String prizeImg; // 奖品图片
    public String prizeTitle; //奖品标题
    public String prizeIntro; //奖品简介
    public int prizeType; //奖品类型
    public String orderId;
    public int prizeSender; //奖品发放
    public int isRead; // 是否已读
    public int isFillAddress; //收货地址是否填写
    /**
     * An int here, while VoteEventResponse.PrizeInfo holds giftId as a String.
     */
    public int giftId;
}
