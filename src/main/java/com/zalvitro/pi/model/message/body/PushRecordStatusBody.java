/*
 * Request body carrying the int id of a message to mark read.
 */
package com.zalvitro.pi.model.message.body;

import lombok.Data;

/**
 * 设置消息已读：消息 id
 */
@Data
public class PushRecordStatusBody {
    private int id;
}
