/*
 * Receives broadcasts for a CallbackCallActivity and hands each intent to a ResultRunnable posted
 * with runOnUiThread, so the view updates in that runnable run on the UI thread.
 */
package com.evrizo.mobile.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CallStatusReceiver extends BroadcastReceiver {

    public final CallbackCallActivity activity;

    public CallStatusReceiver(final CallbackCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.runOnUiThread(new ResultRunnable(this, intent));
    }
}
