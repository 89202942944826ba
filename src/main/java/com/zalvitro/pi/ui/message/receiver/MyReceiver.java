package com.zalvitro.pi.ui.message.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 自定义接收器
 */
public class MyReceiver extends JPushMessageReceiver {
}
