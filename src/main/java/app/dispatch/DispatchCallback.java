package app.dispatch;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import java.util.ArrayList;

import logging.Logger2;

/**
 * Shared callback holder; the kind given at construction says which role an instance plays.
 * Kind 20: hands the engine's call events (intents) to the app as broadcasts.
 * Kind 21: collects contacts-provider operations (operations, also seen as extra) and applies them
 * in batches through flushBatch.
 */
public final class DispatchCallback {
    public final Object owner;
    public final int kind;
    public final Context context;
    public final boolean flag;
    public ContentResolver resolver;
    public ArrayList<ContentProviderOperation> operations;
    public Object extra;

    public DispatchCallback(Object owner, int kind, Context context, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
        this.flag = flag;
    }

    public DispatchCallback(ContentResolver resolver) {
        this(null, 21, null, false);
        this.resolver = resolver;
        this.operations = new ArrayList<>();
        this.extra = operations;
    }

    /**
     * Applies the queued operations in one batch and empties the queue. A failed batch is only
     * logged; its operations are dropped.
     */
    public final void flushBatch() {
        if (operations.isEmpty()) {
            return;
        }
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            Logger2.error("DispatchCallback", "flushBatch " + e);
        }
        operations.clear();
    }

    public final void handleIntent(Intent intent) {
        context.sendBroadcast(intent);
    }
}
