/*
 * Keeps a transfer notification in step with the phone's call state and the app's connection
 * state. checkCallState must be called first: it registers a call-state callback and a connection
 * listener, then applies the current call state at once. When a call goes off hook, the
 * notification is shown if a transfer is possible and a receiver for AUTO_POPUP_UI is registered.
 * When the phone goes idle, the notification is cancelled and that receiver unregistered. Each
 * show or hide also broadcasts GSM_TRANSFER_STATE to the app package with the state SINGLE or
 * IDLE.
 */
package com.evrizo.mobile.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import app.calllog.CommunicationHistoryHelper;
import logging.Logger2;

import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

/**
 * This class covers the following functionality:
 * 1. Show the transfer state (consult/transfer) notification and cancel it when not in call.
 */
public final class MidCallNotifier implements ConnectionListener {

    /**
     * Created on first use by getInstance and shared by all callers.
     */
    public static MidCallNotifier instance = null;
    /**
     * Fetched once from the application context by getNotificationManager and reused after that.
     */
    public NotificationManager notificationManager; // cached refs
    public final AutoPopupReceiver popupReceiver = new AutoPopupReceiver();
    /**
     * True once the call-state callback has registered successfully; it gates the setup in
     * checkCallState.
     */
    public boolean registered = false;
    /**
     * Bound to the main looper, so delayed popups run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TelephonyMonitor telephonyMonitor;
    public final TelephonyMonitor.CallStateCallback callStateListener = new TelephonyMonitor.CallStateCallback()
    {
        @Override
        public void onCallStateChanged(int state)
        {
            AutoPopupReceiver receiver = popupReceiver;
            switch (state)
            {
                // Idle clears the notification and drops the popup receiver; the flag check skips
                // unregistering a receiver that was never registered, which would throw
                // IllegalArgumentException.
                case TelephonyManager.CALL_STATE_IDLE:
                {
                    MidCallNotifier.this.hideMidCallNotification2();
                    if(receiver.receiverRegistered)
                    {
                        EvrizoApplication.MainThread.getInstance2().unregisterReceiver(receiver);
                        receiver.receiverRegistered = false;
                    }
                }
                break;
                // Off hook shows the notification only when a transfer is allowed, but registers
                // the popup receiver in either case, not exported, so only this app can deliver
                // the action.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                {
                    if (CallTransferManager.canTransfer2())
                    {
                        MidCallNotifier.this.showMidCallNotification2();
                    }
                    IntentFilter intentFilter = new IntentFilter("AUTO_POPUP_UI");
                    ContextCompat.registerReceiver(EvrizoApplication.MainThread.getInstance2(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                    receiver.receiverRegistered = true;
                }
                break;
            }
        }
    };

    public static MidCallNotifier getInstance() {
        if (instance == null) {
            instance = new MidCallNotifier();
        }

        return instance;
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) EvrizoApplication.MainThread.getInstance2().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Setup is retried on each call until register reports success; after that only the
     * current-state check runs, so calling this again resyncs the notification with the phone.
     */
    public void checkCallState() {

        if (!registered)
        {
            telephonyMonitor = new TelephonyMonitor();
            registered = telephonyMonitor.register(callStateListener);

            EvrizoApplication.MainThread.getInstance2().addConnectionListener(this);
        }
        if(telephonyMonitor != null) {
            // Other states, such as ringing, leave the notification unchanged.
            int callState = TelephonyMonitor.TelephonyState.getCallState();
            Logger2.log(Log.DEBUG, "MidcallManager", "TelephonyManager call state : " + callState);
            switch (callState) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (CallTransferManager.canTransfer2()) {
                        showMidCallNotification2();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    hideMidCallNotification2();
                    break;
            }
        }
    }
    /**
     * Scans active notifications for the transfer id so the call-log worker is scheduled only when
     * a visible notification is being removed; the cancel, flag reset, alert removal and IDLE
     * broadcast run regardless.
     */
    public void hideMidCallNotification2()
    {
        boolean isVisible = false;
        StatusBarNotification[] statusBarNotifications = MidCallNotifier.this.getNotificationManager().getActiveNotifications();
        for (StatusBarNotification statusBarNotification : statusBarNotifications)
        {
            if (statusBarNotification.getId() == 123891)
            {
                isVisible = true;
                break;
            }
        }
        Logger2.log(Log.DEBUG, "MidcallManager", "hideMidCallNotification() - isTransferNotificationVisible " + isVisible);
        if(isVisible)
        {
            CommunicationHistoryHelper.scheduleCallLogWorker(false);
        }
        MidCallNotifier.this.getNotificationManager().cancel(123891);
        CallTransferManager.transferInProgress = false;
        EvrizoAlertsManager.getInstance().removeAlert("transfer_cancel");
        Intent intent = new Intent("GSM_TRANSFER_STATE");
        intent.setPackage("com.evrizo.mobile.android.tele2");
        intent.putExtra("state", "IDLE");
        EvrizoApplication.MainThread.getInstance2().sendBroadcast(intent);
    }
    /**
     * Channels are created before building because the builder names a channel id, and Android 8
     * and later will not post a notification whose channel does not exist.
     */
    public void showMidCallNotification2()
    {
        Logger2.log(Log.DEBUG, "MidcallManager", "showMidCallNotification()");
        Context appContext = EvrizoApplication.MainThread.getInstance2();
        NotificationHandler.createNotificationChannels();
        Intent resultIntent = new Intent(appContext, MainFragmentActivity.class).setAction("transfer");
        // FLAG_UPDATE_CURRENT replaces the extras of any existing pending intent with request code
        // 0, and Android 12 and later require a pending intent to declare either FLAG_IMMUTABLE or
        // FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(appContext, "evrizo_app_notifications_without_sound_vibration_channel");
        builder.setContentIntent(pendingIntent);
        builder.setTicker(appContext.getString(R.string.transfer_call_notification_one_ticker, appContext.getString(R.string.app_name)));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setContentTitle(appContext.getString(R.string.transfer_call_notification_one_title, appContext.getString(R.string.app_name)));
        builder.setSmallIcon(R.drawable.ic_stat_notify_transfer);
        Notification notification = builder.build();
        // An ongoing event cannot be swiped away by the user. It stays until
        // hideMidCallNotification2 cancels it.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // Posting with the same id replaces a notification already shown instead of adding a
        // second one.
        MidCallNotifier.this.getNotificationManager().notify(123891, notification);
        Intent intent = new Intent("GSM_TRANSFER_STATE");
        intent.setPackage("com.evrizo.mobile.android.tele2");
        intent.putExtra("state", "SINGLE");
        EvrizoApplication.MainThread.getInstance2().sendBroadcast(intent);
    }


    /**
     * A connection change re-evaluates whether a transfer is possible and shows or hides the
     * notification without consulting the call state.
     */
    @Override
    public void onConnected() {
        if (CallTransferManager.canTransfer2()) {
            showMidCallNotification2();
        } else {
            hideMidCallNotification2();
        }
    }

    /**
     * Handled the same way as onConnected.
     */
    @Override
    public void onDisconnected2() {
        if (CallTransferManager.canTransfer2()) {
            showMidCallNotification2();
        } else {
            hideMidCallNotification2();
        }
    }

    /**
     * Registered while a call is off hook; its flag tells the idle branch whether it needs
     * unregistering.
     */
    public final class AutoPopupReceiver extends BroadcastReceiver {

        public boolean receiverRegistered = false;
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The popup is on by default: a missing gsmTransferPopup setting counts as "true", and
            // any other value disables it.
            if (MobileConfig.getInstance().getString(MobileConfig.Keys.gsmTransferPopup, "true").equals("true")) {
                // After 5000 ms the main activity is brought to the front, clearing activities
                // above it; NEW_TASK is needed because the receiver's context may not be an
                // activity.
                MidCallNotifier.this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent maintIntent = new Intent(context, MainFragmentActivity.class);
                        maintIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(maintIntent);
                    }
                }, 5000L);
            }
        }
    }

}
