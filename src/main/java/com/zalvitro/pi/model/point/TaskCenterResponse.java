/*
 * A plain data holder for one task-center reply: 38 int fields for counts, scores, day totals and
 * statuses, plus a tips string and a list of background image strings, each reached through a
 * getter and setter pair. Nothing checks values, derives one field from another or enforces an
 * order of calls, so whatever the filler sets is exactly what readers get back. equals and
 * hashCode cover all 40 fields in one shared order, so the two stay consistent with each other.
 * toString prints most fields but not all of them.
 */
package com.zalvitro.pi.model.point;

import java.util.ArrayList;

/**
 * 跟后台接转接参明细
 */
public class TaskCenterResponse {

    /**
     * Every int field starts at 0 until its setter runs, and no setter checks its range, so a zero
     * may mean either "not set" or a real zero.
     */
    private int signDays;
    private int realNameScore;
    private int shareCount;
    /**
     * Status fields are bare ints that this class never reads or interprets; any int, negative
     * included, is stored and compared as is.
     */
    private int shareCountStatus;
    /**
     * 分享文章的分数
     */
    private int shareScore;
    /**
     * 邀请的分数
     */
    private int invitationScore;
    /**
     * This field is separate from the thirty, hundred, year and seven gift statuses below; nothing
     * ties them together, and equals compares each of the five on its own.
     */
    private int giftStatus;
    private int registerStatus;
    //绑定车辆状态
    private int boundVehicleStatus;
    //完善个人信息状态
    private int improvePersonalStatus;
    //实名认证状态
    private int realNameStatus;
    /**
     * The four counts below sit beside their matching status and score fields, but no code here
     * derives one from another, so keeping them in agreement is up to whoever fills the object.
     */
    private int publishContentCount;
    private int publishCommentCount;
    private int likeCount;
    private int topCount;
    private int publishContentStatus;
    //发表评论状态
    private int publishCommentStatus;
    //点赞状态
    private int likeCountStatus;
    //置顶内容状态
    private int topStatus;
    //签到状态
    private int signStatus;
    /**
     * 今天得分
     */
    private int todayPoint;
    /**
     * 总分
     */
    private int totalPoint;
    /**
     * 30天签到礼品状态
     */
    private int thirtyGiftStatus;
    /**
     * 100天签到礼品状态
     */
    private int hundredGiftStatus;
    /**
     * 一年签到礼品状态
     */
    private int yearsGiftStatus;

    //签到7次
    private int sevenGiftStatus;
    /**
     * 注册分数
     */
    private int registerScore;
    /**
     * 完善个人信息分数
     */
    private int personScore;
    /**
     * 绑定车型分数
     */
    private int boundScore;
    /**
     * 点赞总共可得分数
     */
    private int likeScore;
    /**
     * 评论总共可得分数
     */
    private int commentScore;
    /**
     * 发布内容可得分数
     */
    private int publishContentScore;
    /**
     * 置顶可得分数
     */
    private int topScore;
    /**
     * These four day totals are set independently of signDays; no ordering or relation between
     * them is enforced here.
     */
    private int thirtyDays;
    private int hundredDays;
    private int threeHundredDays;
    private int sevenHundredDays;
    private int signScore;

    /**
     * Unlike the ints, this tips string and the background image list below default to null;
     * equals and hashCode treat null as a legal value rather than failing on it.
     */
    private String todayTaskTips;
    //背景图片列表
    private ArrayList<String> backgroundImgList;

    /**
     * Each accessor reads or writes one field directly, with no copying or validation; equals and
     * hashCode go through these getters rather than the fields, so a subclass that overrides a
     * getter also changes equality and hashing.
     */
    public int getRealNameScore() {
        return realNameScore;
    }

    public void setRealNameScore(int realNameScore) {
        this.realNameScore = realNameScore;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getShareCountStatus() {
        return shareCountStatus;
    }

    public void setShareCountStatus(int shareCountStatus) {
        this.shareCountStatus = shareCountStatus;
    }

    public int getShareScore() {
        return shareScore;
    }

    public void setShareScore(int shareScore) {
        this.shareScore = shareScore;
    }

    public int getInvitationScore() {
        return invitationScore;
    }

    public void setInvitationScore(int invitationScore) {
        this.invitationScore = invitationScore;
    }

    public int getSignScore() {
        return signScore;
    }

    public void setSignScore(int signScore) {
        this.signScore = signScore;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public int getTopScore() {
        return topScore;
    }

    public void setTopScore(int topScore) {
        this.topScore = topScore;
    }

    public int getThirtyDays() {
        return thirtyDays;
    }

    public void setThirtyDays(int thirtyDays) {
        this.thirtyDays = thirtyDays;
    }

    public int getHundredDays() {
        return hundredDays;
    }

    public void setHundredDays(int hundredDays) {
        this.hundredDays = hundredDays;
    }

    public int getThreeHundredDays() {
        return threeHundredDays;
    }

    public void setThreeHundredDays(int threeHundredDays) {
        this.threeHundredDays = threeHundredDays;
    }

    public int getSevenHundredDays() {
        return sevenHundredDays;
    }

    public void setSevenHundredDays(int sevenHundredDays) {
        this.sevenHundredDays = sevenHundredDays;
    }

    public int getTodayPoint() {
        return todayPoint;
    }

    public void setTodayPoint(int todayPoint) {
        this.todayPoint = todayPoint;
    }

    public int getPublishCommentCount() {
        return publishCommentCount;
    }

    public void setPublishCommentCount(int publishCommentCount) {
        this.publishCommentCount = publishCommentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public int getLikeScore() {
        return likeScore;
    }

    public void setLikeScore(int likeScore) {
        this.likeScore = likeScore;
    }

    public int getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(int commentScore) {
        this.commentScore = commentScore;
    }

    public int getPersonScore() {
        return personScore;
    }

    public void setPersonScore(int personScore) {
        this.personScore = personScore;
    }

    public int getBoundScore() {
        return boundScore;
    }

    public void setBoundScore(int boundScore) {
        this.boundScore = boundScore;
    }

    public int getRegisterScore() {
        return registerScore;
    }

    public void setRegisterScore(int registerScore) {
        this.registerScore = registerScore;
    }

    public int getPublishContentScore() {
        return publishContentScore;
    }

    public void setPublishContentScore(int publishContentScore) {
        this.publishContentScore = publishContentScore;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getThirtyGiftStatus() {
        return thirtyGiftStatus;
    }

    public void setThirtyGiftStatus(int thirtyGiftStatus) {
        this.thirtyGiftStatus = thirtyGiftStatus;
    }

    public int getHundredGiftStatus() {
        return hundredGiftStatus;
    }

    public void setHundredGiftStatus(int hundredGiftStatus) {
        this.hundredGiftStatus = hundredGiftStatus;
    }

    public int getYearsGiftStatus() {
        return yearsGiftStatus;
    }

    public void setYearsGiftStatus(int yearsGiftStatus) {
        this.yearsGiftStatus = yearsGiftStatus;
    }

    public int getSevenGiftStatus() {
        return sevenGiftStatus;
    }

    public void setSevenGiftStatus(int sevenGiftStatus) {
        this.sevenGiftStatus = sevenGiftStatus;
    }

    public int getGiftStatus() {
        return giftStatus;
    }

    public void setGiftStatus(int giftStatus) {
        this.giftStatus = giftStatus;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public int getBoundVehicleStatus() {
        return boundVehicleStatus;
    }

    public void setBoundVehicleStatus(int boundVehicleStatus) {
        this.boundVehicleStatus = boundVehicleStatus;
    }

    public int getImprovePersonalStatus() {
        return improvePersonalStatus;
    }

    public void setImprovePersonalStatus(int improvePersonalStatus) {
        this.improvePersonalStatus = improvePersonalStatus;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public int getPublishContentCount() {
        return publishContentCount;
    }

    public void setPublishContentCount(int publishContentCount) {
        this.publishContentCount = publishContentCount;
    }

    public int getPublishContentStatus() {
        return publishContentStatus;
    }

    public void setPublishContentStatus(int publishContentStatus) {
        this.publishContentStatus = publishContentStatus;
    }

    public int getPublishCommentStatus() {
        return publishCommentStatus;
    }

    public void setPublishCommentStatus(int publishCommentStatus) {
        this.publishCommentStatus = publishCommentStatus;
    }

    public int getLikeCountStatus() {
        return likeCountStatus;
    }

    public void setLikeCountStatus(int likeCountStatus) {
        this.likeCountStatus = likeCountStatus;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    /**
     * Returns null when no tips were set; equals treats two null tips as equal.
     */
    public String getTodayTaskTips() {
        return todayTaskTips;
    }

    public void setTodayTaskTips(String todayTaskTips) {
        this.todayTaskTips = todayTaskTips;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * object's state, its equals result and its hash code.
     */
    public ArrayList<String> getBackgroundImgList() {
        return backgroundImgList;
    }

    /**
     * Keeps the given reference without copying and accepts null; changing that list later, while
     * this object sits in a HashSet or is a HashMap key, leaves it filed under its old hash and
     * lookups can miss it.
     */
    public void setBackgroundImgList(ArrayList<String> backgroundImgList) {
        this.backgroundImgList = backgroundImgList;
    }

    /**
     * Part of the symmetric equality pattern: a subclass that overrides this to accept only its
     * own type will refuse a base instance, and because equals asks the other side too,
     * base.equals(sub) and sub.equals(base) then agree.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TaskCenterResponse;
    }

    /**
     * Two instances are equal only when all 38 ints match and both reference fields match
     * null-safely; if a field is added, it must be added here and to hashCode in the same way, or
     * equal objects could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        // Short-cuts the comparison with itself, skipping all 40 field checks.
        if (o == this) return true;
        // Rejects null as well as unrelated types, since instanceof is false for null.
        if (!(o instanceof TaskCenterResponse)) return false;
        TaskCenterResponse other = (TaskCenterResponse) o;
        // Lets a subclass on the other side veto equality, so the check stays symmetric even
        // though instanceof alone would accept a subclass.
        if (!other.canEqual((Object) this)) return false;
        // Ints are compared with != one by one; the first mismatch returns false, so the order
        // here only affects speed, never the result.
        if (this.getSignDays() != other.getSignDays()) return false;
        if (this.getGiftStatus() != other.getGiftStatus()) return false;
        if (this.getRegisterStatus() != other.getRegisterStatus()) return false;
        if (this.getBoundVehicleStatus() != other.getBoundVehicleStatus()) return false;
        if (this.getImprovePersonalStatus() != other.getImprovePersonalStatus()) return false;
        if (this.getRealNameStatus() != other.getRealNameStatus()) return false;
        if (this.getPublishContentCount() != other.getPublishContentCount()) return false;
        if (this.getPublishCommentCount() != other.getPublishCommentCount()) return false;
        if (this.getLikeCount() != other.getLikeCount()) return false;
        if (this.getTopCount() != other.getTopCount()) return false;
        if (this.getPublishContentStatus() != other.getPublishContentStatus()) return false;
        if (this.getPublishCommentStatus() != other.getPublishCommentStatus()) return false;
        if (this.getLikeCountStatus() != other.getLikeCountStatus()) return false;
        if (this.getTopStatus() != other.getTopStatus()) return false;
        if (this.getSignStatus() != other.getSignStatus()) return false;
        if (this.getTodayPoint() != other.getTodayPoint()) return false;
        if (this.getTotalPoint() != other.getTotalPoint()) return false;
        if (this.getThirtyGiftStatus() != other.getThirtyGiftStatus()) return false;
        if (this.getHundredGiftStatus() != other.getHundredGiftStatus()) return false;
        if (this.getYearsGiftStatus() != other.getYearsGiftStatus()) return false;
        if (this.getSevenGiftStatus() != other.getSevenGiftStatus()) return false;
        if (this.getRegisterScore() != other.getRegisterScore()) return false;
        if (this.getPersonScore() != other.getPersonScore()) return false;
        if (this.getBoundScore() != other.getBoundScore()) return false;
        if (this.getLikeScore() != other.getLikeScore()) return false;
        if (this.getCommentScore() != other.getCommentScore()) return false;
        if (this.getPublishContentScore() != other.getPublishContentScore()) return false;
        if (this.getTopScore() != other.getTopScore()) return false;
        if (this.getThirtyDays() != other.getThirtyDays()) return false;
        if (this.getHundredDays() != other.getHundredDays()) return false;
        if (this.getThreeHundredDays() != other.getThreeHundredDays()) return false;
        if (this.getSevenHundredDays() != other.getSevenHundredDays()) return false;
        if (this.getSignScore() != other.getSignScore()) return false;
        if (this.getRealNameScore() != other.getRealNameScore()) return false;
        if (this.getShareCount() != other.getShareCount()) return false;
        if (this.getShareCountStatus() != other.getShareCountStatus()) return false;
        if (this.getShareScore() != other.getShareScore()) return false;
        if (this.getInvitationScore() != other.getInvitationScore()) return false;
        // The list comparison is null-safe: both null counts as equal, one null does not,
        // otherwise ArrayList.equals compares element by element in order, so the same strings in
        // a different order make the objects unequal.
        final Object this$backgroundImgList = this.getBackgroundImgList();
        final Object other$backgroundImgList = other.getBackgroundImgList();
        if (this$backgroundImgList == null ? other$backgroundImgList != null : !this$backgroundImgList.equals(other$backgroundImgList))
            return false;
        // The tips string gets the same null-safe pattern: two nulls match, otherwise
        // String.equals compares the characters.
        final Object this$todayTaskTips = this.getTodayTaskTips();
        final Object other$todayTaskTips = other.getTodayTaskTips();
        if (this$todayTaskTips == null ? other$todayTaskTips != null : !this$todayTaskTips.equals(other$todayTaskTips))
            return false;
        // Reached only when every one of the 40 fields matched.
        return true;
    }

    /**
     * Folds every field, in the same order equals checks them, into one int, so objects that
     * equals accepts always get the same hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running total by 59 before adding the next field, so the
        // position of a value matters: signDays=3 and giftStatus=1 give 1*59+3=62, then
        // 62*59+1=3659, while swapping the two values gives 1*59+1=60, then 60*59+3=3543.
        final int PRIME = 59;
        // Starting at 1 rather than 0 means even an object whose fields are all zero and null
        // still goes through the full fold instead of staying at 0.
        int result = 1;
        // With 40 multiplications by 59, the total soon exceeds the int range; Java int overflow
        // wraps silently, which is harmless because only agreement with equals matters, not the
        // size of the value.
        result = result * PRIME + this.getSignDays();
        result = result * PRIME + this.getGiftStatus();
        result = result * PRIME + this.getRegisterStatus();
        result = result * PRIME + this.getBoundVehicleStatus();
        result = result * PRIME + this.getImprovePersonalStatus();
        result = result * PRIME + this.getRealNameStatus();
        result = result * PRIME + this.getPublishContentCount();
        result = result * PRIME + this.getPublishCommentCount();
        result = result * PRIME + this.getLikeCount();
        result = result * PRIME + this.getTopCount();
        result = result * PRIME + this.getPublishContentStatus();
        result = result * PRIME + this.getPublishCommentStatus();
        result = result * PRIME + this.getLikeCountStatus();
        result = result * PRIME + this.getTopStatus();
        result = result * PRIME + this.getSignStatus();
        result = result * PRIME + this.getTodayPoint();
        result = result * PRIME + this.getTotalPoint();
        result = result * PRIME + this.getThirtyGiftStatus();
        result = result * PRIME + this.getHundredGiftStatus();
        result = result * PRIME + this.getYearsGiftStatus();
        result = result * PRIME + this.getSevenGiftStatus();
        result = result * PRIME + this.getRegisterScore();
        result = result * PRIME + this.getPersonScore();
        result = result * PRIME + this.getBoundScore();
        result = result * PRIME + this.getLikeScore();
        result = result * PRIME + this.getCommentScore();
        result = result * PRIME + this.getPublishContentScore();
        result = result * PRIME + this.getTopScore();
        result = result * PRIME + this.getThirtyDays();
        result = result * PRIME + this.getHundredDays();
        result = result * PRIME + this.getThreeHundredDays();
        result = result * PRIME + this.getSevenHundredDays();
        result = result * PRIME + this.getSignScore();
        result = result * PRIME + this.getRealNameScore();
        result = result * PRIME + this.getShareCount();
        result = result * PRIME + this.getShareCountStatus();
        result = result * PRIME + this.getShareScore();
        result = result * PRIME + this.getInvitationScore();
        // A null list adds the fixed 43 instead of calling hashCode, so a null list and an empty
        // list usually hash differently, just as equals tells them apart.
        final Object $backgroundImgList = this.getBackgroundImgList();
        result = result * PRIME + ($backgroundImgList == null ? 43 : $backgroundImgList.hashCode());
        // The tips string follows the same rule: 43 for null, otherwise String.hashCode of its
        // characters.
        final Object $todayTaskTips = this.getTodayTaskTips();
        result = result * PRIME + ($todayTaskTips == null ? 43 : $todayTaskTips.hashCode());
        // Must be recomputed after any setter call or list change; nothing here caches it.
        return result;
    }

    /**
     * Prints the fields in its own order, with a null list shown as "null"; realNameStatus,
     * shareScore, invitationScore and todayTaskTips are not in the output, so two objects that
     * print identically may still be unequal under equals.
     */
    public String toString() {
        return "TaskCenterResponse{" +
                "signDays=" + signDays +
                ", giftStatus=" + giftStatus +
                ", registerStatus=" + registerStatus +
                ", boundVehicleStatus=" + boundVehicleStatus +
                ", improvePersonalStatus=" + improvePersonalStatus +
                ", publishContentCount=" + publishContentCount +
                ", publishCommentCount=" + publishCommentCount +
                ", likeCount=" + likeCount +
                ", topCount=" + topCount +
                ", publishContentStatus=" + publishContentStatus +
                ", publishCommentStatus=" + publishCommentStatus +
                ", likeCountStatus=" + likeCountStatus +
                ", topStatus=" + topStatus +
                ", signStatus=" + signStatus +
                ", todayPoint=" + todayPoint +
                ", totalPoint=" + totalPoint +
                ", thirtyGiftStatus=" + thirtyGiftStatus +
                ", hundredGiftStatus=" + hundredGiftStatus +
                ", yearsGiftStatus=" + yearsGiftStatus +
                ", sevenGiftStatus=" + sevenGiftStatus +
                ", registerScore=" + registerScore +
                ", personScore=" + personScore +
                ", boundScore=" + boundScore +
                ", likeScore=" + likeScore +
                ", commentScore=" + commentScore +
                ", publishContentScore=" + publishContentScore +
                ", topScore=" + topScore +
                ", thirtyDays=" + thirtyDays +
                ", hundredDays=" + hundredDays +
                ", threeHundredDays=" + threeHundredDays +
                ", sevenHundredDays=" + sevenHundredDays +
                ", signScore=" + signScore +
                ", backgroundImgList=" + backgroundImgList +
                ", realNameScore=" + realNameScore +
                ", shareCount=" + shareCount +
                ", shareCountStatus=" + shareCountStatus +
                '}';
    }
}
