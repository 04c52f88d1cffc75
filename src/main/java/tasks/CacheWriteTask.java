package tasks;

import android.util.Log;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.FileCache;

import java.io.File;
import java.io.FileNotFoundException;

import app.presence.PresenceFetchResponseHandler;
import logging.Logger2;

/**
 * Pool task that stores a fetched month of the user's own scheduled presence under
 * "future_schedules/&lt;month key&gt;" in the cache, where SchedulePresenceFragment.loadEvents reads
 * it back for up to 60 s. kind is the task kind the caller passes (5 for this write).
 */
public final class CacheWriteTask implements Runnable {
    public final int kind;
    public final PresenceFetchResponseHandler handler;
    public final String body;

    public CacheWriteTask(int kind, PresenceFetchResponseHandler handler, String body) {
        this.kind = kind;
        this.handler = handler;
        this.body = body;
    }

    @Override
    public void run() {
        FileCache cache = FileCache.getInstance(EvrizoApplication.getInstance());
        // The folder is removed as a whole by clearScheduleCache, so it is created again here.
        new File(cache.getCacheDirPath(), "future_schedules").mkdirs();
        try {
            cache.writeCacheFile("future_schedules/" + handler.userId, body);
        } catch (FileNotFoundException e) {
            Logger2.log(Log.WARN, "CacheWriteTask", "Could not cache future schedules: " + e.getMessage());
        }
    }
}
