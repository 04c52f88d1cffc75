/*
 * Implements several single-method callbacks in one class; each method casts the shared target and
 * argument fields to the types it needs, and some also branch on kind. The apply path loads up to
 * a configured number of stored events from SQLite, starting with the context's own priority and
 * topping up from the other priorities, then attaches each event's name/value rows from the
 * event_metadata table. Other paths run a realm transaction for DefaultTimeline or
 * TimelineEventDecryptor, remove a key from a synchronized registry once a task finishes, or
 * report dropped events. The casts are unchecked, so a callback built with the wrong argument
 * types throws ClassCastException.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.messaging.EnhancedIntentService;

import ia.o_2;

import io.realm.c1_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import o6.j_2;
import o6.r_2;

import org.dmfs.jems2.Function;
import org.dmfs.jems2.comparator.Composite;
import org.gallarel.android.sdk.api.session.crypto.MXCryptoError;
import org.gallarel.android.sdk.api.session.events.model.Event;

import app.messaging.w_2;

import u6.f;

import v6.g_2;
import v6.h_2;

public final class TimelineDispatcher
        implements c1_2.a_2,
        k8.e_2,
        k8.c_2,
        ia.e_2,
        w6.a_2.a_3,
        h_2.a_2,
        Function {

    /**
     * Only b, h and execute read this; then, apply, onComplete and value ignore it.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TimelineDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object b(o_2 container) {
        switch (kind) {
            case 4:
                return new rb.a_2((String) target, ((rb.e_2.a_2) argument).b(container.get(Context.class)));
            default:
                ia.b_2 component = (ia.b_2) argument;
                String str = (String) target;
                try {
                    Trace.beginSection(str);
                    return component.f.b(container);
                } finally {
                    // Ending the section in finally keeps begin and end paired even if the
                    // component factory throws.
                    Trace.endSection();
                }
        }
    }

    @Override
    public Object then(k8.j_2 task) {
        w_2 registry = (w_2) target;
        String key = (String) argument;
        synchronized (registry) {
            registry.b.remove(key);
            return task;
        }
    }

    @Override
    public Object apply(Object obj) {
        h_2 eventStore = (h_2) target;
        j_2 transportContext = (j_2) argument;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        v6.a_2 config = eventStore.n;
        ArrayList events = eventStore.v(database, transportContext, config.c());
        // Fill the remaining capacity with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.c) {
                int remaining = config.c() - events.size();
                // Once the limit is reached, the remaining priorities are not queried.
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventStore.v(database, transportContext.e(priority), remaining));
            }
        }
        HashMap metadata = new HashMap<>();
        // Builds an IN clause from the numeric event ids; ids 4 and 9 give event_id IN (4,9).
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            stringBuilder.append(((g_2) events.get(i)).b());
            if (i < events.size() - 1) {
                stringBuilder.append(',');
            }
        }
        stringBuilder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows that share an event id collect into one set per id.
                Set values = (Set) metadata.get(eventId);
                if (values == null) {
                    values = new HashSet<>();
                    metadata.put(eventId, values);
                }
                values.add(new h_2.b_2(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        // Attach the loaded metadata to each event.
        for (ListIterator listIterator = events.listIterator(); listIterator.hasNext();) {
            g_2 event = (g_2) listIterator.next();
            // Events with no metadata rows are left untouched; the others are rebuilt from their
            // payload's builder plus every stored name/value pair, keeping their id and context.
            if (metadata.containsKey(event.b())) {
                o6.h_2.a_2 builder = event.a().m();
                for (h_2.b_2 entry : (Set<h_2.b_2>) metadata.get(event.b())) {
                    builder.a(entry.a, entry.b);
                }
                long id = event.b();
                r_2 eventContext = event.c();
                o6.h_2 eventInternal = builder.b();
                // Setting through the iterator swaps the element in place without breaking the
                // iteration.
                listIterator.set(new v6.b_2(id, eventContext, eventInternal));
            }
        }
        return events;
    }

    @Override
    public void h(c1_2 realm) {
        switch (kind) {
            case 0:
                DefaultTimeline.applyTransaction((DefaultTimeline) target, (Map) argument, realm);
                return;
            default:
                TimelineEventDecryptor.storeDecryptionError((Event) target, (MXCryptoError.Base) argument, realm);
                return;
        }
    }

    @Override
    public void onComplete(k8.j_2 task) {
        EnhancedIntentService service = (EnhancedIntentService) target;
        Intent intent = (Intent) argument;
        int ignored = EnhancedIntentService.r;
        service.a(intent);
    }

    @Override
    public Object value(Object obj) {
        return Composite.c(target, argument, (Comparator) obj);
    }

    @Override
    public Object execute() {
        f uploader = (f) target;
        switch (kind) {
            case 5:
                uploader.c.m((Iterable) argument);
                break;
            default:
                Map map = (HashMap) argument;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    uploader.i.f(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                break;
        }
        return null;
    }
}
