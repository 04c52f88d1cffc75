/*
 * Runs the periodic cache purge as a system job. schedule registers job id 100 to repeat daily,
 * and onStartJob posts a message whose what is the job id and whose obj is the JobParameters to a
 * main-looper handler. For ids 100 or 101, with a validated network, the handler deletes old rows
 * from five tables, empties the cache "files" directory and records CachePurgedTime. It then
 * reports the job finished without asking for a reschedule.
 */
package com.evrizo.mobile.android;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import android.util.Log;
import app.db.DatabaseHelper;
import logging.Logger2;
import app.network3.VolleyManager;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class JobSchedulerService extends JobService {
    public final static int JOB_ID = 0;

    /**
     * Runs on the main looper, so the database and file work below happen on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message msg) {
            int messageType = msg.what;
            // Messages whose what is neither 100 nor 101 return before any purge.
            if (messageType != JOB_ID+100 && messageType != JOB_ID+101) return true;

            // Without a validated network nothing is purged, but the job is still marked finished
            // below.
            if (AppUtils.isNetworkValidated(EvrizoApplication.MainThread.getInstance2())) {
                VolleyManager.getInstance(getApplicationContext());
                Logger2.log(Log.DEBUG, "JobSchedulerService", "Purged volley: 0");

                DatabaseHelper db = new DatabaseHelper(getApplicationContext());
                String[] args = new String[1];
                Date date = new Date();
                // The cutoff is now minus CacheTtl, falling back to db.retentionMillis. contacts
                // compares lastSeen in milliseconds; the other tables compare expiry in seconds.
                // For example, now 1,000,000,000 ms and a TTL of 600,000 give 999,400,000 ms and
                // 999,400 s.
                date.setTime(System.currentTimeMillis() - MobileConfig.getInstance().getLong(MobileConfig.Keys.CacheTtl, db.retentionMillis));
                String expirySeconds = String.valueOf(date.getTime() / 1000L);
                SQLiteDatabase writableDatabase = db.getWritableDatabase();
                args[0] = "" + date.getTime();
                // The contacts cutoff is passed as a bound argument. The other four tables compare
                // whole-second strings built into the SQL, for example '999400'.
                int elementsCount = writableDatabase.delete("contacts", "lastSeen <= ?", args);
                elementsCount += writableDatabase.delete("data", "strftime('%s',expiry) < '" + expirySeconds + "'", null);
                elementsCount += writableDatabase.delete("images", "strftime('%s',expiry) < '" + expirySeconds + "'", null);
                elementsCount += writableDatabase.delete("pers_pres", "strftime('%s',expiry) < '" + expirySeconds + "'", null);
                elementsCount += writableDatabase.delete("comhistory", "strftime('%s',expiry) < '" + expirySeconds + "'", null);
                writableDatabase.close();
                Logger2.log(Log.DEBUG, "JobSchedulerService", "Purged sql: " + elementsCount);

                FileCache fileCache = FileCache.getInstance(getApplicationContext());
                int deletedFiles = 0;
                try {
                    // listFiles returns null when the directory does not exist, and the resulting
                    // NullPointerException is caught with the count still 0.
                    File[] files = new File(((Context) fileCache.context).getCacheDir(), "files").listFiles();
                    int length = files.length;
                    for (int i = 0; i < length; i++) {
                        files[i].delete();
                        deletedFiles++;
                    }
                } catch (NullPointerException e) {
                }
                Logger2.log(Log.DEBUG, "JobSchedulerService", "Purged files: " + deletedFiles);

                // Set only after a purge, so this time records when the last purge finished.
                MobileConfig.getInstance().putLong(MobileConfig.Keys.CachePurgedTime, System.currentTimeMillis());
            }
            jobFinished((JobParameters)msg.obj, false);
            return true;
        }
    });

    /**
     * Schedules the daily cache purge (job JOB_ID+100) unless it is already pending. Started from
     * EvrizoApplication.onCreate; JobScheduler keeps it across restarts of the app.
     */
    public static void schedule(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null || scheduler.getPendingJob(JOB_ID + 100) != null) return;
        scheduler.schedule(new JobInfo.Builder(JOB_ID + 100, new ComponentName(context, JobSchedulerService.class))
                .setPeriodic(TimeUnit.DAYS.toMillis(1))
                .build());
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        // Returning true tells JobScheduler the work continues until the handler calls
        // jobFinished.
        handler.sendMessage(Message.obtain(handler, params.getJobId(), params));
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // Removes only the message that has not yet run. Returning false asks JobScheduler not to
        // retry the stopped run.
        handler.removeMessages(params.getJobId());
        return false;
    }
}
