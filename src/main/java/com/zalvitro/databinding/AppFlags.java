/*
 * Holds one constant flag, which is passed to the crash-report setup at startup.
 */
package com.zalvitro.databinding;

public final class AppFlags {
    public static final Boolean crashReportEnabled = true;
}
