/*
 * Holds a ranking response: the full list of RankListUserBean entries, one extra entry of the same
 * type under myRanking, a rule URL string, and start and end dates kept as raw strings. Each field
 * is private and is read or replaced through its getter and setter.
 */
package com.zalvitro.pi.model.rank;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RankListInfo implements Serializable {

    @SerializedName(value = "myRanking")
    private RankListUserBean myRanking;
    @SerializedName(value = "ruleUrl")
    private String ruleUrl;
    @SerializedName(value = "startDate")
    private String startDate;
    @SerializedName(value = "endDate")
    private String endDate;
    @SerializedName(value = "rankList")
    private List<RankListUserBean> rankList;

    public String getEndDate() {
        return endDate;
    }

    public RankListUserBean getMyRanking() {
        return myRanking;
    }

    /**
     * Returns the list object itself, so changes made through it show in this response.
     */
    public List<RankListUserBean> getRankList() {
        return rankList;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMyRanking(RankListUserBean myRanking) {
        this.myRanking = myRanking;
    }

    public void setRankList(List<RankListUserBean> rankList) {
        this.rankList = rankList;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


}
