package com.evrizo.mobile.android.ui.viewmodels;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.evrizo.mobile.android.widgets.NoteDialog$Callback;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.concurrent.TimedSemaphore;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableRunnable;
import org.gallarel.android.sdk.api.Matrix;
import org.gallarel.android.sdk.internal.session.room.send.DefaultSendService;

import app.messaging.h0_2;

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

    /**
     * Joins the entries of queue.d and writes them under key queue.b.
     */
    private final void persistStringList() {
        pb.y_2 queue = (pb.y_2) this.target;
        // The lock on queue.d is held for both the join and the commit, so the list cannot change
        // between iterating it and saving it.
        synchronized (queue.d) {
            SharedPreferences.Editor editor = queue.a.edit();
            String str = queue.b;
            StringBuilder sb = new StringBuilder();
            Iterator<String> it = queue.d.iterator();
            while (it.hasNext()) {
                sb.append(it.next());
                // queue.c follows every entry, the last included. For example, entries a and b
                // with queue.c ',' give "a,b,". An empty list writes an empty string.
                sb.append(queue.c);
            }
            editor.putString(str, sb.toString()).commit();
        }
    }

    /**
     * Sends the pending value only if it is marked, and at most once for each time it is marked.
     */
    private final void dispatchPendingValue() {
        qa.n_2 metadata = (qa.n_2) this.target;
        boolean marked;
        String reference;
        // The mark is read and cleared under one lock. A concurrent set is then either sent here
        // or left marked for the next run. The reference itself is kept.
        synchronized (metadata.g) {
            marked = metadata.g.isMarked();
            reference = null;
            if (marked) {
                reference = metadata.g.getReference();
                metadata.g.set(reference, false);
            }
        }
        // The dispatch runs outside the lock, so metadata.g is not held while metadata.a runs.
        if (marked) {
            metadata.a.i(metadata.c, reference);
        }
    }

    /**
     * Snapshots the marked entries and hands them to metadata.a along with queue.c.
     */
    private final void dispatchMappedEntries() {
        qa.n_2.a_2 queue = (qa.n_2.a_2) this.target;
        // queue.b is cleared before the mark is checked, so it is reset even when nothing is sent.
        queue.b.set(null);
        Map map = null;
        // Locks are taken as queue, then reference. Keep this order anywhere both are held.
        synchronized (queue) {
            if (queue.a.isMarked()) {
                qa.e_2 reference = queue.a.getReference();
                synchronized (reference) {
                    // The copy is taken under the reference's lock and made unmodifiable, so later
                    // edits to reference.a do not reach the map that is sent.
                    map = Collections.unmodifiableMap(new HashMap(reference.a));
                }
                AtomicMarkableReference<qa.e_2> atomicMarkableReference = queue.a;
                atomicMarkableReference.set(atomicMarkableReference.getReference(), false);
            }
        }
        // map is non-null only if the mark was set. Dispatch happens after both locks are
        // released.
        if (map != null) {
            qa.n_2 metadata = queue.this$0;
            metadata.a.h(metadata.c, map, queue.c);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ProfileViewViewModel) this.target).loadContactInfo();
                return;
            case 1:
                Matrix.a((Matrix) this.target);
                return;
            case 2:
                // Runs the frame callbacks that are due and schedules the next frame while any remain.
                i3.a_2 handler = ((i3.a_2) this.target).c.this$0;
                // Callbacks get this first timestamp, while the due check uses the second one read
                // below.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList<i3.a_2.b_2> callbacks = handler.b;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                // size() is read again on every pass, so callbacks added during this loop also run
                // in this frame.
                for (int i = 0; i < callbacks.size(); i++) {
                    i3.a_2.b_2 callback = callbacks.get(i);
                    if (callback != null) {
                        SimpleArrayMap<i3.a_2.b_2, Long> delays = handler.a;
                        Long startTime = delays.get(callback);
                        if (startTime != null) {
                            // A callback whose start time is not yet past is skipped and keeps its
                            // entry. Once it runs, the entry is removed, so the delay applies only
                            // once.
                            if (startTime.longValue() >= uptimeMillis2) {
                                continue;
                            }
                            delays.remove(callback);
                        }
                        callback.a(uptimeMillis);
                    }
                }
                // Null slots are removed only when handler.f is set, and f is then cleared.
                if (handler.f) {
                    // The loop runs backwards so that removing a slot does not shift indices still
                    // to be visited.
                    for (int size = callbacks.size() - 1; size >= 0; size--) {
                        if (callbacks.get(size) == null) {
                            callbacks.remove(size);
                        }
                    }
                    // The duration-scale listener API exists only from API 33. The listener is
                    // dropped once no callbacks remain.
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        i3.a_2.c_2 scaleListener = handler.h;
                        ValueAnimator.unregisterDurationScaleChangeListener(scaleListener.a);
                        scaleListener.a = null;
                    }
                    handler.f = false;
                }
                // The next frame is posted only while callbacks remain, so the loop stops by
                // itself once they are empty.
                if (callbacks.size() > 0) {
                    i3.a_2.d_2 frameHolder = handler.e;
                    DeferredActionRunnable dispatcher = handler.d;
                    frameHolder.a.postFrameCallback(new d4.d_2(dispatcher));
                    return;
                }
                return;
            case 3:
                ((fb.b_2) ((Map.Entry) this.target).getKey()).a();
                return;
            case 4:
                SideSheetBehavior.c_2 tracker = (SideSheetBehavior.c_2) this.target;
                // tracker.b is cleared first, so a later post is not blocked by the earlier one.
                tracker.b = false;
                SideSheetBehavior behavior = tracker.this$0;
                d3.c_2 dragHelper = behavior.u;
                // If dragHelper is missing or h() is false, behavior.x runs only when behavior.t
                // is 2. Otherwise tracker.a is called again with the same value.
                if (dragHelper == null || !dragHelper.h()) {
                    if (behavior.t == 2) {
                        behavior.x(tracker.a);
                    }
                } else {
                    tracker.a(tracker.a);
                }
                return;
            case 5:
                ((androidx.emoji2.text.d_2.f) this.target).a.onInitialized();
                return;
            case 6:
                // Loads the emoji font and reports the metadata or the failure to the callback.
                androidx.emoji2.text.g_2.b_2 loader = (androidx.emoji2.text.g_2.b_2) this.target;
                // Returns at once when no callback is set.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    v2.k_2 fontInfo = loader.c();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero code ends up in the catch below and reaches the callback as a
                    // failure.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.h_2 metadataRepo;
                    // Each beginSection has its endSection in a finally, so the nested trace
                    // sections close in reverse order even when one throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    try {
                        Context context = loader.a;
                        v2.k_2[] fonts = new v2.k_2[]{fontInfo};
                        Trace.beginSection(t4.a_2.c("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = q2.g_2.a.b(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = q2.m_2.e(loader.a, fontInfo.a);
                        // A missing buffer or typeface is reported as a failure instead of
                        // building the repository.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        try {
                            metadataRepo = new androidx.emoji2.text.h_2(typeface, n3.d_2.b(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // loader.h is read again under the lock because it may have been cleared while
                    // loading.
                    synchronized (loader.d) {
                        androidx.emoji2.text.d_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    // loader.b() runs on both the success path and the failure path.
                    loader.b();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.d_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(th);
                        }
                    }
                    loader.b();
                    return;
                }
            case 7:
                ((NoteDialog$Callback) this.target).this$0.finish();
                return;
            case 8:
                ((PresenceViewHolder) this.target).activity.finish();
                return;
            case 9:
                Functions.l((Functions.FailableRunnable) this.target);
                return;
            case 10:
                ((TimedSemaphore) this.target).endOfPeriod();
                return;
            case 11:
                Failable.e((FailableRunnable) this.target);
                return;
            case 12:
                DefaultSendService.a((androidx.work.s_2) this.target);
                return;
            case 13:
                persistStringList();
                return;
            case 14:
                // Logs the intent's action, then calls request.b.d(null).
                h0_2.a_2 request = (h0_2.a_2) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                request.b.d(null);
                return;
            case 15:
                dispatchPendingValue();
                return;
            case 16:
                dispatchMappedEntries();
                return;
            case 17:
                ((CarouselLayoutManager) this.target).Y0();
                return;
            default:
                // Any kind above 17 lands here, so target must then be a u6.h_2.
                u6.h_2 task = (u6.h_2) this.target;
                task.d.c(new u6.c_2(task, 3));
                return;
        }
    }

    /**
     * Always sets kind 3; the second argument is ignored. Case 3 calls a() on the entry's key, not
     * its value.
     */
    public DeferredActionRunnable(Map.Entry entry, fb.a_2 ignored) {
        this.kind = 3;
        this.target = entry;
    }
}
