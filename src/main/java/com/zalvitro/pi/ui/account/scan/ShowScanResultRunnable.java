/*
 * Opens the result screen with the first scanned code's raw value, or with an empty string when
 * nothing was found. It then finishes the activity that hosts the overlay, when one can be found.
 */
package com.zalvitro.pi.ui.account.scan;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import unnamed.QrResult;

class ShowScanResultRunnable implements Runnable{
    final ScanOverlay overlay;
    final List results;

    ShowScanResultRunnable(ScanOverlay overlay, List results) {
        this.overlay = overlay;
        this.results = results;
    }

    @Override
    public void run() {
        Intent intent = new Intent(overlay.getContext(), ScanResultActivity.class);
        intent.setFlags(268435456);
        // An empty list becomes an empty extra, which ScanResultActivity shows as no code
        // detected.
        if (results.size() == 0) {
            intent.putExtra("qrcode", "");
        } else {
            intent.putExtra("qrcode", ((QrResult)results.get(0)).getRawValue());
        }
        overlay.getContext().startActivity(intent);
        Activity activity = overlay.getActivityFromView();
        if (activity != null) {
            activity.finish();
        }
    }
}
