/*
 * Wraps a single int tag with Lombok-generated accessors and equality.
 */
package com.zalvitro.pi.model.event;

import lombok.Data;

/**
 * @description: 消息事件
 */

@Data
public class MessageEvent {

    public int tag;

    public MessageEvent(int tag){
        this.tag = tag;
    }
}
