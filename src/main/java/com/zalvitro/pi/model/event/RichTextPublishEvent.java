package com.zalvitro.pi.model.event;

import lombok.Data;

/**
 * title: 发布了文章事件
 */
@Data
public class RichTextPublishEvent {
}
