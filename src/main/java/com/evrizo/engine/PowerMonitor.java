/*
 * Tracks whether the app is in the foreground and reports idle or active to native code through
 * idleModeChanged. The listener callbacks onApplicationStarted and onApplicationStopped queue
 * RESUME or SUSPEND messages on a Handler bound to the main looper, so idleModeChanged runs on the
 * main thread in queue order. If the app stops while a foreground service runs, the suspend is
 * deferred: componentCallbacks2 is registered, and the first onTrimMemory sends the suspend
 * instead. clean nulls context, so it must be the last call.
 */
package com.evrizo.engine;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import com.evrizo.engine.logger.LogUtils;

import java.util.concurrent.TimeUnit;

public class PowerMonitor implements ActivityLifecycleHandler.LifecycleListener {
    
    /**
     * Message codes carried in Message.what; the handler acts on only these two.
     */
    private static final int RESUME = 0;
    private static final int SUSPEND = 1;

    private Context context;
    private ActivityLifecycleHandler activityLifecycleHandler;

    private Handler handler;
    private ComponentCallbacks2 componentCallbacks2 = new ComponentCallbacks2() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {}

        // Runs only while onApplicationStopped has it registered, and it unregisters itself, so a
        // second trim level cannot send a second suspend.
        @Override
        public void onTrimMemory(int level) {
            LogUtils.d("PowerMonitor", "onTrimMemory " + level + " , sending suspend");
            acquireWakeLock();
            sendSuspend();
            unregisterComponentCallbacks();
        }

        @Override
        public void onLowMemory() {}
    };


    public PowerMonitor(Context context){
        this.context = context;
        // Bound to the main looper, so messages queued from any thread are handled on the main
        // thread.
        handler=new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == SUSPEND) {
                    LogUtils.d("PowerMonitor", "idleModeChanged suspend");
                    idleModeChanged(true);                    
                } else if (msg.what == RESUME) {
                    LogUtils.d("PowerMonitor", "idleModeChanged resumed");
                    idleModeChanged(false);                    
                }
            }
        };

        // Lifecycle tracking needs an Application; for any other context activityLifecycleHandler
        // stays null and isDeviceIdleMode reports false.
        if (context instanceof Application) {            
            activityLifecycleHandler = new ActivityLifecycleHandler(this);
            ((Application) context).registerActivityLifecycleCallbacks(activityLifecycleHandler);
        }
    }

    /**
     * The lock object is not kept, so only the 5-second timeout (TimeUnit.SECONDS.toMillis(5) =
     * 5000 ms) releases it.
     */
    private void acquireWakeLock() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            LogUtils.i("PowerMonitor", "Acquiring WakeLock");
            PowerManager.WakeLock wakelock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "evrizoPowerMonitor" + ":incomingCallWakeLock");            
            if (wakelock != null) {
                wakelock.acquire(TimeUnit.SECONDS.toMillis(5));
                LogUtils.i("PowerMonitor", "WakeLock acquired : " + wakelock.isHeld());
            }
        }
    }

    private void registerComponentCallbacks() {
        LogUtils.d("PowerMonitor", "registerComponentCallbacks");
        context.getApplicationContext().registerComponentCallbacks(componentCallbacks2);
    }

    private void sendSuspend() {
        Message message = handler.obtainMessage();
        message.what = SUSPEND;
        handler.sendMessage(message);
    }

    private void unregisterComponentCallbacks() {
        LogUtils.d("PowerMonitor", "unregisterComponentCallbacks");
        context.getApplicationContext().unregisterComponentCallbacks(componentCallbacks2);
    }

    /**
     * The IllegalStateException is ignored so that the component callbacks are still unregistered
     * and context is still cleared.
     */
    public void clean() {
        if (context instanceof Application) {
            try {
                ((Application) context).unregisterActivityLifecycleCallbacks(activityLifecycleHandler);
            } catch (IllegalStateException exception) {}            
        }
        if (context != null) {
            unregisterComponentCallbacks();
        }
        context = null;
    }    

    private native void idleModeChanged(boolean idle);

    /**
     * Idle means no activity is active and no foreground service is running.
     */
    public boolean isDeviceIdleMode()
    {
        if (context instanceof Application) {
            boolean idle = !activityLifecycleHandler.isActive() && !isServiceRunningInForeground();
            LogUtils.d("PowerMonitor", "isDeviceIdleMode : " + idle);
            return idle;            
        } else {
            return false;
        }
    }

    /**
     * Stops at the first foreground service found; Integer.MAX_VALUE asks for every running
     * service the platform will report.
     */
    public boolean isServiceRunningInForeground() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service: manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.foreground) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pending SUSPEND messages are dropped first, so a stop quickly followed by a start never
     * suspends after this resume. Unregistering also cancels any deferred trim-memory suspend.
     */
    public void onApplicationStarted() {
        LogUtils.d("PowerMonitor", "onApplicationStarted");
        unregisterComponentCallbacks();
        Message message = handler.obtainMessage();
        message.what = RESUME;
        if(handler.hasMessages(SUSPEND))
        	handler.removeMessages(SUSPEND);
        handler.sendMessage(message);
    }

    /**
     * With no foreground service the suspend is sent at once; with one, it waits for onTrimMemory.
     */
    public void onApplicationStopped() {
        LogUtils.d("PowerMonitor", "onApplicationStopped");
        acquireWakeLock();
        Message message = handler.obtainMessage();
        message.what = SUSPEND;
        if (!isServiceRunningInForeground()) {
            handler.sendMessage(message);
        } else {
            registerComponentCallbacks();
        }
    }

    public void onApplicationPaused() {}

    public void onApplicationResumed() {}
}
