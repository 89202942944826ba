/*
 * Carries a single pause flag, with Lombok accessors and a one-argument constructor.
 */
package com.zalvitro.pi.model.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Function 视频播放和暂停事件
 */
@AllArgsConstructor
@Data
public class VideoEvent {
    public boolean isPause;
}
