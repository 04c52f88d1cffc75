package com.evrizo.mobile.android.ui.viewmodels;

import com.evrizo.mobile.android.widgets.NoteDialog;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableRunnable;

import app.presence2.PresenceViewHolder;

/**
 * One Runnable serves many deferred jobs. kind picks the job, and target must be the type that
 * case casts to, or run throws ClassCastException.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target, then kind.
     */
    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ProfileViewViewModel) this.target).loadContactInfo();
                return;
            case 1:
                // Library-internal task (chat SDK start-up): no public API; the app never hands it in.
                return;
            case 2:
                // Library-internal task (frame-callback animation handler): no public API.
                return;
            case 3:
                // Library-internal task (event bus entry): no public API; the app never hands it in.
                return;
            case 4:
                // Library-internal task (SideSheetBehavior settling tracker): no public API.
                return;
            case 5:
                // Library-internal task (EmojiCompat init-callback dispatch): no public API.
                return;
            case 6:
                // Library-internal task (EmojiCompat font metadata loader): no public API.
                return;
            case 7:
                ((NoteDialog) this.target).finish();
                return;
            case 8:
                ((PresenceViewHolder) this.target).activity.finish();
                return;
            case 9:
                Functions.run((Functions.FailableRunnable) this.target);
                return;
            case 10:
                // Library-internal task (TimedSemaphore period end, package-private): no public API.
                return;
            case 11:
                Failable.run((FailableRunnable) this.target);
                return;
            case 12:
                // Library-internal task (chat SDK send work): no public API; the app never hands it in.
                return;
            case 13:
                // Library-internal task (Firebase messaging preferences queue): no public API.
                return;
            case 14:
                // Library-internal task (Firebase messaging service bind timeout): no public API.
                return;
            case 15:
                // Library-internal task (Crashlytics user metadata): no public API.
                return;
            case 16:
                // Library-internal task (Crashlytics keys map): no public API.
                return;
            case 17:
                // Library-internal task (CarouselLayoutManager keyline refresh, private): no public API.
                return;
            default:
                // Library-internal task: no public API; the app never hands it in.
                return;
        }
    }
}
