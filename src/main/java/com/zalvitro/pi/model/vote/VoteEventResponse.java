/*
 * Models one vote or event record as public mutable fields, plus nested types for the prize,
 * winner list entries, vote options and signed-up users. Nothing validates or derives values:
 * callers read and write fields directly, and a field left unset keeps the Java default, null for
 * references and 0 for numbers. Each class here overrides toString to print every one of its
 * fields. The outer toString nests the lists and prizeInfo, so one call renders the whole tree as
 * a single string.
 */
package com.zalvitro.pi.model.vote;

import java.util.List;

/**
 * 赛事相关
 */

public class VoteEventResponse {

    /**
     * 是否投票
     */
    public int isVote;

    /**
     * 赛事id
     */
    public String id;

    /**
     * 赛事封面
     */
    public String coverUrl;

    /**
     * 赛事名称
     */

    public String eventName;

    /**
     * 赛事开始时间
     */

    public String eventStartTime;

    /**
     * 赛事结束时间
     */

    public String eventEndTime;

    /**
     * 赛事类型
     */
    public int eventType;

    /**
     * 赛事地点
     */
    public String eventAddress;

    /**
     * 赛事门票费用
     */
    public int eventGate;

    /**
     * 赛事支付积分数额
     */
    public int eventPayPoint;

    /**
     * 赛事简介
     */
    public String eventIntro;

    /**
     * 赛事详情
     */
    public String eventDetail;

    /**
     * 赛事须知
     */
    public String eventTips;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 报名用户列表
     */
    public List<SignUpUserList> signUpUserList;

    /**
     * 状态
     */
    public int status;

    /**
     * 报名状态
     */
    public int signUpStatus;

    /**
     * 用户id
     */
    public long userId;

    /**
     * 主办方
     */
    public String sponsor;


    /**
     * 主办方头像
     */
    public String sponsorAvatar;

    /**
     * 后台当前时间
     */
    public String currentTime;


    /**
     * 资源类型
     */
    public int resType;

    /**
     * 链接类型
     */
    public int linkType;

    /**
     * 链接
     */
    public String linkUrl;

    /**
     * 投票类型
     */
    public int voteType;

    /**
     * 投票选项
     */
    public List<VoteOptions> voteOptions;

    /**
     * 投票状态
     */
    public int voteStatus;

    /**
     * 最大选择数
     */
    public int maxSelectNum;


    /**
     * 是否在奖励名单中
     */
    public int isWinner;

    /**
     * 奖励名单
     */
    public List<WinnerList> winnerList;

    /**
     * 奖品信息
     */
    public PrizeInfo prizeInfo;

    /**
     * 奖励名单公布
     */
    public String winnerListNotice;

    /**
     * 投票总次数
     */
    public int voteNum;


    /**
     * 奖品信息
     */
    public static class PrizeInfo {
        public String prizeImg; // 奖品图片
        public String prizeTitle; //奖品标题
        public String prizeIntro; //奖品简介
        public int prizeType; //奖品类型
        public String orderId;
        public int prizeSender; //奖品发放
        public int isRead; // 是否已读
        public int isFillAddress; //收货地址是否填写

        /**
         * A String here, while GiftResponse declares giftId as an int, so toString wraps it in
         * quotes.
         */
        public String giftId;

        /**
         * Quotes String fields and leaves int fields bare; a null String prints as the text null
         * inside the quotes, e.g. a null orderId gives orderId='null'.
         */
        @Override
        public String toString() {
            return "PrizeInfo{" +
                    "prizeImg='" + prizeImg + '\'' +
                    ", prizeTitle='" + prizeTitle + '\'' +
                    ", prizeIntro='" + prizeIntro + '\'' +
                    ", prizeType=" + prizeType +
                    ", orderId='" + orderId + '\'' +
                    ", prizeSender=" + prizeSender +
                    ", isRead=" + isRead +
                    ", isFillAddress=" + isFillAddress +
                    ", giftId='" + giftId + '\'' +
                    '}';
        }
    }

    /**
     * One entry of winnerList; userId is a long, matching the top-level userId field.
     */
    public static class WinnerList {
        public long userId;
        public String nickName;

        public String headImage;
        public String headFrame;
        public int number;

        /**
         * This output is what appears inside winnerList's brackets when the parent is printed,
         * e.g. [WinnerList{userId=7, ...}].
         */
        @Override
        public String toString() {
            return "WinnerList{" +
                    "userId=" + userId +
                    ", nickName='" + nickName + '\'' +
                    ", headImage='" + headImage + '\'' +
                    ", headFrame='" + headFrame + '\'' +
                    ", number=" + number +
                    '}';
        }
    }

    /**
     * One entry of voteOptions; isSelected and selectNum are plain ints with no range checks,
     * while sourceId and sourceType are kept as text.
     */
    public static class VoteOptions {
        public int id;
        public String content;
        public int isSelected;
        public int selectNum;
        public long userId;
        public String headImage;
        public String nickName;
        public String headFrame;
        public String coverUrl;
        public String sourceId;
        public String sourceType;

        /**
         * Prints all eleven fields in declaration order, quoting the seven String fields and
         * leaving the four numeric ones bare.
         */
        @Override
        public String toString() {
            return "VoteOptions{" +
                    "id=" + id +
                    ", content='" + content + '\'' +
                    ", isSelected=" + isSelected +
                    ", selectNum=" + selectNum +
                    ", userId=" + userId +
                    ", headImage='" + headImage + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", headFrame='" + headFrame + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", sourceId='" + sourceId + '\'' +
                    ", sourceType='" + sourceType + '\'' +
                    '}';
        }
    }


    /**
     * One entry of signUpUserList; followStatus is held as a String, while isVerified is an int.
     */
    public static class SignUpUserList {
        public long userId;
        public String headImage;
        public String nickName;

        /**
         * 关注状态
         */
        public String followStatus;

        public int isVerified;

        public String headFrame;

        /**
         * May be null; the parent toString then prints autoList=null rather than throwing, since
         * string concatenation turns a null reference into the text null.
         */
        public AutoList autoList;

        /**
         * Has only the two strings p1 and p3, and its toString prints both quoted.
         */
        public static class AutoList {

            public String p1;
            public String p3;

            @Override
            public String toString() {
                return "AutoList{" +
                        "p1='" + p1 + '\'' +
                        ", p3='" + p3 + '\'' +
                        '}';
            }
        }

        /**
         * Nests AutoList's own toString, so a user prints as SignUpUserList{...,
         * autoList=AutoList{p1='a', p3='b'}}.
         */
        @Override
        public String toString() {
            return "SignUpUserList{" +
                    "userId=" + userId +
                    ", headImage='" + headImage + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", followStatus='" + followStatus + '\'' +
                    ", isVerified=" + isVerified +
                    ", headFrame='" + headFrame + '\'' +
                    ", autoList=" + autoList +
                    '}';
        }
    }


    /**
     * Appends fields in declaration order, ending with prizeSender, which is declared below this
     * method. The lists and prizeInfo delegate to the nested toString methods, and a standard
     * empty list prints as [].
     */
    @Override
    public String toString() {
        return "VoteEventResponse{" +
                "isVote=" + isVote +
                ", id='" + id + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", eventName='" + eventName + '\'' +
                ", eventStartTime='" + eventStartTime + '\'' +
                ", eventEndTime='" + eventEndTime + '\'' +
                ", eventType=" + eventType +
                ", eventAddress='" + eventAddress + '\'' +
                ", eventGate=" + eventGate +
                ", eventPayPoint=" + eventPayPoint +
                ", eventIntro='" + eventIntro + '\'' +
                ", eventDetail='" + eventDetail + '\'' +
                ", eventTips='" + eventTips + '\'' +
                ", createTime='" + createTime + '\'' +
                ", signUpUserList=" + signUpUserList +
                ", status=" + status +
                ", signUpStatus=" + signUpStatus +
                ", userId=" + userId +
                ", sponsor='" + sponsor + '\'' +
                ", sponsorAvatar='" + sponsorAvatar + '\'' +
                ", currentTime='" + currentTime + '\'' +
                ", resType=" + resType +
                ", linkType=" + linkType +
                ", linkUrl='" + linkUrl + '\'' +
                ", voteType=" + voteType +
                ", voteOptions=" + voteOptions +
                ", voteStatus=" + voteStatus +
                ", maxSelectNum=" + maxSelectNum +
                ", isWinner=" + isWinner +
                ", winnerList=" + winnerList +
                ", prizeInfo=" + prizeInfo +
                ", winnerListNotice='" + winnerListNotice + '\'' +
                ", voteNum=" + voteNum +
                ", prizeSender=" + prizeSender +
                '}';
    }

    /**
     * This value is separate from PrizeInfo.prizeSender. It is printed only because toString names
     * it explicitly, so any new field must also be added there by hand to show up.
     */
    public int prizeSender;

}
