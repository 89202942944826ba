/*
 * Plain holder pairing a user id with text and a rule string; objectRule starts as "@" and keeps
 * it unless setObjectRule replaces it. No Gson annotations, so any JSON mapping uses field names.
 */
package com.zalvitro.pi.model.community;

public class UserObject {
    private String objectRule = "@";
    private String objectText;
    private long userId;

    public String getObjectRule() {
        return objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public long getUserId() {
        return userId;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
