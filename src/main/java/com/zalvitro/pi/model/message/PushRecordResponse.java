/*
 * Carries the result of a message-list query: unread numbers and titles for several message
 * categories, a password-set flag, a total unread count and the list of PushRecordEntity records.
 * Gson fills it from JSON through the @SerializedName keys, and the class holds no logic beyond
 * getters and setters.
 */
package com.zalvitro.pi.model.message;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PushRecordResponse {
    /**
     * The per-category unread numbers are strings while unReadCount is an int, so they must be
     * parsed before being added to or compared with it.
     */
    @SerializedName("activeUnReadNum")
    private String activeUnReadNum;
    @SerializedName("activeUnReadTitle")
    private String activeUnReadTitle;
    @SerializedName("alarmUnReadNum")
    private String alarmUnReadNum;
    @SerializedName("alarmUnReadTitle")
    private String alarmUnReadTitle;
    @SerializedName("attenUnReadNum")
    private String attenUnReadNum;
    @SerializedName("attenUnReadTitle")
    private String attenUnReadTitle;
    @SerializedName("isSetPass")
    private String isSetPass;
    /**
     * Gson reads the list from either the "pushRecordList" or the "list" key, so both response
     * shapes parse into this field; if both keys appear, the last one read wins, and serializing
     * always writes "pushRecordList".
     */
    @SerializedName(value = "pushRecordList", alternate = "list")    //消息列表
    private ArrayList<PushRecordEntity> pushRecordList;
    /**
     * Reads as 0 when the key is absent, which cannot be told apart from a real zero.
     */
    @SerializedName("unReadCount")
    private int unReadCount;
    @SerializedName("unReadCountTitle")
    private String unReadCountTitle;
    public String getActiveUnReadNum() {
        return activeUnReadNum;
    }

    public String getActiveUnReadTitle() {
        return activeUnReadTitle;
    }

    public String getAlarmUnReadNum() {
        return alarmUnReadNum;
    }

    public String getAlarmUnReadTitle() {
        return alarmUnReadTitle;
    }

    public String getAttenUnReadNum() {
        return attenUnReadNum;
    }

    public String getAttenUnReadTitle() {
        return attenUnReadTitle;
    }

    public String getIsSetPass() {
        return isSetPass;
    }

    /**
     * Returns null, not an empty list, when neither list key was present in the JSON.
     */
    public ArrayList<PushRecordEntity> getPushRecordList() {
        return pushRecordList;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public String getUnReadCountTitle() {
        return unReadCountTitle;
    }

    public void setActiveUnReadNum(String activeUnReadNum) {
        this.activeUnReadNum = activeUnReadNum;
    }

    public void setActiveUnReadTitle(String activeUnReadTitle) {
        this.activeUnReadTitle = activeUnReadTitle;
    }

    public void setAlarmUnReadNum(String alarmUnReadNum) {
        this.alarmUnReadNum = alarmUnReadNum;
    }

    public void setAlarmUnReadTitle(String alarmUnReadTitle) {
        this.alarmUnReadTitle = alarmUnReadTitle;
    }

    public void setAttenUnReadNum(String attenUnReadNum) {
        this.attenUnReadNum = attenUnReadNum;
    }

    public void setAttenUnReadTitle(String attenUnReadTitle) {
        this.attenUnReadTitle = attenUnReadTitle;
    }

    public void setIsSetPass(String isSetPass) {
        this.isSetPass = isSetPass;
    }

    public void setPushRecordList(ArrayList<PushRecordEntity> pushRecordList) {
        this.pushRecordList = pushRecordList;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUnReadCountTitle(String unReadCountTitle) {
        this.unReadCountTitle = unReadCountTitle;
    }
}
