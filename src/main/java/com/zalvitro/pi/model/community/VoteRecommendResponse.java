/*
 * Gson model for a list of vote events that shares the list handling of RecommendResponse with the
 * post feed. Each VoteData is a VideoAutoPlayItem, so vote entries can sit in the same autoplay
 * list as posts and are told apart by getItemType returning 6 instead of 0. Fields are public and
 * unannotated, so Gson fills them by matching JSON keys to field names exactly, and callers read
 * and write them directly. The option list reuses VoteEventResponse.VoteOptions.
 */
package com.zalvitro.pi.model.community;

import com.zalvitro.pi.model.vote.VoteEventResponse;

import java.io.Serializable;
import java.util.List;

import unnamed.VideoAutoPlayItem;

public class VoteRecommendResponse extends RecommendResponse<VoteRecommendResponse.VoteData> implements Serializable {

    /**
     * Unlike DynamicDataNew, it overrides neither equals, hashCode nor isVideo, so those come from
     * VideoAutoPlayItem and Object.
     */
    public static class VoteData extends VideoAutoPlayItem implements Serializable {

        /**
         * The JSON key must be spelled recommentPostion exactly as the field is for Gson to fill
         * it, since no SerializedName maps it.
         */
        public int recommentPostion;
        /**
         * A String here, unlike the long id of a post, so a vote entry and a post cannot be
         * compared by id without conversion.
         */
        public String id;
        public String coverUrl;
        public String eventName;
        public String eventStartTime;
        public String eventEndTime;
        public int eventType;
        public String eventAddress;
        public int eventGate;
        public int eventPayPoint;
        public String eventIntro;
        public String eventDetail;
        public String eventTips;
        public String createTime;
        public int status;
        public int signUpStatus;
        public long userId;
        public String sponsor;
        public String sponsorAvatar;
        public int voteStatus;
        public String currentTime;
        public int resType;
        public int linkType;
        public String linkUrl;
        public int voteType;
        public int maxSelectNum;
        public int isWinner;
        public int prizeSender;
        public int voteNum;
        public List<VoteEventResponse.VoteOptions> voteOptions;
        public int isVote;

        @Override
        public String toString() {
            // Lists fields for logging; prizeSender and isVote are not part of the output.
            return "VoteData{" +
                    "recommentPostion=" + recommentPostion +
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
                    ", voteNum=" + voteNum +
                    '}';
        }

        @Override
        public int getItemType() {
            // Fixed tag for every vote entry, distinct from the 0 that each post returns.
            return 6;
        }
    }

}
