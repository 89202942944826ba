// Stand-in for com.zhihu.matisse.internal.entity.IncapableCause: why a media item cannot be selected.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }
}
