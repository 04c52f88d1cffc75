package app.draterix;

import android.content.ContentProviderOperation;

/**
 * Collects the contacts-provider operations of one batch, applied together once collected.
 */
public interface SyncOperationSink {
    void add(ContentProviderOperation operation);
}
