package com.evrizo.engine.sdk.telephony;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.job.JobInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

/**
 * All of these platform calls exist only from API 31, so callers must check the SDK level first.
 */
public final class TelephonyCompat {
    /**
     * Position 0 is RoundedCorner.POSITION_TOP_LEFT; the result is null when that corner is not
     * rounded.
     */
    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    /**
     * Position 1 is RoundedCorner.POSITION_TOP_RIGHT.
     */
    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static boolean isForegroundServiceStartNotAllowed(Exception exc) {
        return exc instanceof ForegroundServiceStartNotAllowedException;
    }

    /**
     * Behavior 1 is Notification.FOREGROUND_SERVICE_IMMEDIATE, showing the notification without
     * the usual delay.
     */
    public static void setForegroundServiceImmediate(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(1);
    }
}
