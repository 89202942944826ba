/*
 * Extends JPush's JCommonService with no added members, so all behavior is inherited.
 */
package com.zalvitro.pi.ui.message.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
