package com.zalvitro.pi.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Puts plain text (order numbers, refund numbers, shipment numbers) on the system clipboard.
 */
public class ClipboardHelper {

    private ClipboardHelper() {
    }

    public static void copyText(CharSequence text) {
        ClipboardManager manager = (ClipboardManager) BaseApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
