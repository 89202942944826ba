/*
 * Plain holder for a topic's id and text, plus a rule string that starts as "#" and keeps that
 * value until setObjectRule replaces it.
 */
package com.zalvitro.pi.model.topic;

public class TopicObject {
    private long id;
    private String objectText;
    private String objectRule = "#";

    public long getId() {
        return id;
    }

    public String getObjectRule() {
        return objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }
}
