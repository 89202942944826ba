package com.zalvitro.pi.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

/** Hands a screen's result back to the screen that started it for a result, as the system does when it closes. */
public final class Results {
    private Results() {
    }

    /** Waits for the started screen to close, then delivers its result to the caller's onActivityResult. */
    public static void deliver(Activity caller, Activity started) {
        App.until(started.getClass().getSimpleName() + " to close", started::isFinishing);
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        App.idle();
    }
}
