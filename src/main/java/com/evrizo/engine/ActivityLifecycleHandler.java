/*
 * Turns per-activity callbacks into application-level transitions using two counters. A listener
 * event fires only when a counter rises from zero or falls back to zero. Once the handler is
 * registered with the Application, the started count drives start, stop and isActive, and the
 * resumed count drives resume and pause. The created, save-state and destroyed callbacks are
 * ignored.
 */
package com.evrizo.engine;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started and resumed activities and tells the listener when the application as a whole
 * moves between foreground and background.
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private final LifecycleListener listener;
    private int startedActivities;
    private int resumedActivities;

    public ActivityLifecycleHandler(LifecycleListener listener) {
        this.listener = listener;
    }

    /**
     * True while at least one activity is started.
     */
    public boolean isActive() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the step from 0 to 1 reports the
        // start; a step from 1 to 2 does not.
        if (startedActivities++ == 0) {
            listener.onApplicationStarted();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (resumedActivities++ == 0) {
            listener.onApplicationResumed();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The guard keeps the count from going negative on a pause with no matching resume. With
        // one resumed activity, the count goes from 1 to 0 and the pause is reported.
        if (resumedActivities > 0 && --resumedActivities == 0) {
            listener.onApplicationPaused();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // This follows the same rule as pausing: going from 1 to 0 reports the stop, and a count
        // of zero stays at zero.
        if (startedActivities > 0 && --startedActivities == 0) {
            listener.onApplicationStopped();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface LifecycleListener {
        void onApplicationStarted();

        void onApplicationStopped();

        void onApplicationResumed();

        void onApplicationPaused();
    }
}
