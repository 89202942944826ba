/*
 * Wraps the list of tip strings for a real-name verification dialog, exposed through Lombok
 * accessors.
 */
package com.zalvitro.pi.model.event;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Function 显示实名认证弹窗事件
 */
@Data
@AllArgsConstructor
public class ShowRealNameDialogEvent {
    List<String> tipsContent;
}
