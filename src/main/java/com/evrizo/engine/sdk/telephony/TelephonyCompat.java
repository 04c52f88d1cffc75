/*
 * Static wrappers over newer Android APIs: rounded display corners, expedited jobs, detecting a
 * refused foreground-service start, and immediate foreground-service notification display.
 */
package com.evrizo.engine.sdk.telephony;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.job.JobInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class TelephonyCompat {
    /**
     * The result is null when that corner is not rounded.
     */
    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        // Like the top-left variant, this gives null when the corner is not rounded.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static boolean isForegroundServiceStartNotAllowed(Exception exc) {
        // True only for the exception the platform throws when a foreground service may not be
        // started.
        return exc instanceof ForegroundServiceStartNotAllowedException;
    }

    /**
     * Shows the notification without the usual delay.
     */
    public static void setForegroundServiceImmediate(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
