/*
 * Checks the cache purge end to end. The app's start has already scheduled a daily job for
 * JobSchedulerService. The test seeds one expired and one fresh row in the data table and one file
 * under the cache's files directory, then runs onStartJob with JobParameters built by hand.
 * Afterwards only the fresh row is left, the file is gone, MobileConfig holds a purge time and the
 * service has reported the job finished.
 */
package com.evrizo.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The app's start schedules the daily cache purge; the job drops cached rows past their
 * expiry and the cached files, and keeps fresh rows.
 */
@RunWith(AppTestRunner.class)
public class JobSchedulerServiceTest {
    @Test
    public void startSchedulesThePurgeWhichDropsExpiredCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The purge job is pending under the id JOB_ID + 100, not JOB_ID.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(JobSchedulerService.JOB_ID + 100);
        assertEquals(JobSchedulerService.class.getName(), job.getService().getClassName());
        assertEquals(TimeUnit.DAYS.toMillis(1), job.getIntervalMillis());

        AppSession.online(app);
        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        // One expiry is a fixed past date and the other is a day after SQLite's current time, so
        // the purge must compare each expiry with the time now rather than drop every row.
        db.execSQL("INSERT INTO data (cid, type, expiry) VALUES ('old', 1, '2020-01-01 00:00:00')");
        db.execSQL("INSERT INTO data (cid, type, expiry) VALUES ('fresh', 1, datetime('now', '+1 day'))");
        File files = new File(app.getCacheDir(), "files");
        files.mkdirs();
        File cached = new File(files, "avatar.png");
        assertTrue(cached.createNewFile());

        JobSchedulerService service = Robolectric.setupService(JobSchedulerService.class);
        // JobParameters has no public constructor: the one the system hands over, with the job's id.
        sun.misc.Unsafe unsafe = ReflectionHelpers.getStaticField(sun.misc.Unsafe.class, "theUnsafe");
        JobParameters params = (JobParameters) unsafe.allocateInstance(JobParameters.class);
        // Only jobId is set, to the pending job's id, which gives the service the same id the
        // scheduler would pass it.
        ReflectionHelpers.setField(params, "jobId", job.getId());
        // A true result means the job's work goes on after onStartJob returns, which is why the
        // looper is idled before anything is checked.
        assertTrue(service.onStartJob(params));
        ShadowLooper.idleMainLooper();

        Cursor rows = db.rawQuery("SELECT cid FROM data", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("fresh", rows.getString(0));
        rows.close();
        assertFalse(cached.exists());
        assertTrue(MobileConfig.getInstance().getLong(MobileConfig.Keys.CachePurgedTime, 0L) > 0L);
        // The shadow shows that the service called jobFinished once the purge was done.
        assertTrue(shadowOf(service).getIsJobFinished());
        db.close();
    }
}
