/*
 * Serves two roles, set by the constructor used. With a file, a long and a kind, getAsBoolean
 * passes the file and long to one of two FileUtils helpers. With a long and a transport context,
 * apply runs against an SQLite database and records that long as next_request_ms for the context's
 * backend name and priority. The row is updated in place and inserted only when no row matched.
 */
package org.apache.commons.io;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Priority;

import encoding.PriorityMapper;
import persistence.DatabaseStore;
import transport.TransportContext;

import java.io.File;

import org.apache.commons.io.function.IOBooleanSupplier;

/*
 * Either a boolean check on a captured file and long value, or a database function
 * that stores the next request time of a transport context.
 */
public final class TransportContextUpdater implements IOBooleanSupplier, DatabaseStore.DatabaseFunction {
    /**
     * Holds a File for the first constructor and a TransportContext for the second; each method
     * casts it to the type it expects.
     */
    public final Object target;
    /**
     * The transport-context constructor sets kind 2. The file-based constructor stores whatever
     * kind the caller passes.
     */
    public final int kind;

    public final long value;

    @Override // persistence.DatabaseStore.DatabaseFunction
    public final Object apply(Object obj) {
        TransportContext transportContext = (TransportContext) this.target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        ContentValues contentValues = new ContentValues();
        // The same ContentValues is reused by the insert below, so a new row also gets
        // next_request_ms without setting it twice.
        contentValues.put("next_request_ms", Long.valueOf(this.value));
        String backendName = transportContext.backendName;
        Priority priority = transportContext.priority;
        // Priority is stored as its mapped integer, so the lookup key must use the same mapping as
        // the insert.
        String[] strArr = {backendName, String.valueOf(PriorityMapper.toValue(priority))};
        // Insert the row when no existing one was updated.
        if (sQLiteDatabase.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", strArr) < 1) {
            // Key columns are added only on the insert path, so an update never rewrites
            // backend_name or priority.
            contentValues.put("backend_name", backendName);
            contentValues.put("priority", Integer.valueOf(PriorityMapper.toValue(priority)));
            sQLiteDatabase.insert("transport_contexts", null, contentValues);
        }
        // The return value is always null; callers use this only for its write.
        return null;
    }

    public TransportContextUpdater(File file, long value, int kind) {
        this.kind = kind;
        this.target = file;
        this.value = value;
    }

    @Override // org.apache.commons.io.function.IOBooleanSupplier
    public final boolean getAsBoolean() {
        switch (this.kind) {
            case 0:
                return FileUtils.b((File) this.target, this.value);
            // Every kind except 0 arrives here.
            default:
                return FileUtils.p((File) this.target, this.value);
        }
    }

    public TransportContextUpdater(long value, TransportContext transportContext) {
        this.kind = 2;
        this.value = value;
        this.target = transportContext;
    }
}
