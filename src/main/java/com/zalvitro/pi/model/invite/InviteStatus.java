/*
 * Integer codes 0 to 3 for invite progress, going from not started through incomplete and
 * unclaimed to reward received.
 */
package com.zalvitro.pi.model.invite;

public class InviteStatus {
    /**
     * 邀请未开始状态
     */
    public static final int STATE_UN_START = 0;
    /**
     * 邀请未完成状态
     */
    public static final int STATE_UN_COMPLETE = 1;
    /**
     * 邀请完成未领取状态
     */
    public static final int STATE_UN_RECEIVE = 2;
    /**
     * 邀请奖章已领取状态
     */
    public static final int STATE_RECEIVED = 3;
}
