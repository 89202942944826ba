/*
 * Holds an int type, a list position and a DynamicNewResponse.DynamicDataNew item, filled through
 * the constructor or setters. No method here reads or checks the values.
 */
package com.zalvitro.pi.model.community;

import java.io.Serializable;

public class DynamicLikeCommentData implements Serializable {

    private int type;
    private int position;
    private DynamicNewResponse.DynamicDataNew data;

    /**
     * Stores the arguments as given. data may be null, and position is not checked against any
     * list size.
     */
    public DynamicLikeCommentData(int type, int position, DynamicNewResponse.DynamicDataNew data) {
        this.type = type;
        this.position = position;
        this.data = data;
    }

    public DynamicNewResponse.DynamicDataNew getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public void setData(DynamicNewResponse.DynamicDataNew data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }
}
