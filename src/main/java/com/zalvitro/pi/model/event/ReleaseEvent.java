/*
 * Pairs one of the integer tags below, marking a publish or removal kind, with an untyped payload.
 */
package com.zalvitro.pi.model.event;

/**
 * @Function 发布操作后刷新事件
 */

public class ReleaseEvent {

    public static final int DYNAMIC = 1;
    public static final int QUESTION = 2;
    public static final int ANSWER = 3;
    public static final int REMOVE_QUESTION = 4;
    public static final int REMOVE_DYNAMIC = 5;
    public static final int REMOVE_ANSWER = 6;
    public static final int PULL_BLACK_USER = 7;
    public static final int REMOVE_RICH_TEXT = 8;

    /**
     * Not checked against the constants, so any int is accepted.
     */
    public int tag;
    /**
     * Untyped, so a reader must cast it; the constructor stores it as given, including null.
     */
    public Object data;

    public ReleaseEvent(int tag, Object obj) {
        this.tag = tag;
        this.data = obj;
    }
}
