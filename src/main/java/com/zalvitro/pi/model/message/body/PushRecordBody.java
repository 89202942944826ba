/*
 * Request body for one page of messages of a given type.
 */
package com.zalvitro.pi.model.message.body;

import lombok.Data;

/**
 * 消息列表请求：分页与消息类别
 */
@Data
public class PushRecordBody {
    private int pageNum;
    private int pageSize;
    private String type;
}
