/*
 * Runs on the UI thread to react to a callback result broadcast. For a CALLBACK_SUCCESS intent
 * whose "state" extra is false, it reads a Throwable from the "reson" extra and shows a matching
 * failure message in the activity's calling_to_message text view. Other actions, a true or missing
 * state, and other failure types change nothing.
 */
package com.evrizo.mobile.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.TextView;

import com.evrizo.mobile.android.call.FailedCallbackTryingDirectException;
import com.evrizo.mobile.android.tele2.R;

public final class ResultRunnable implements Runnable {

    public final CallStatusReceiver receiver;
    public final Intent intent;

    public ResultRunnable(final CallStatusReceiver receiver, final Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public final void run() {
        CallStatusReceiver receiver = this.receiver;
        Intent intent = this.intent;

        final boolean isSuccess;
        final Throwable reason;
        if ("CALLBACK_SUCCESS".equals(intent.getAction())) {
            // A missing "state" extra counts as success, so only an explicit false can show a
            // message.
            isSuccess = intent.getBooleanExtra("state", true);
            if (isSuccess == false)
            {
                final CallbackCallActivity activity = receiver.activity;
                reason = (Throwable)intent.getSerializableExtra("reson");
                TextView text_tomsg = activity.findViewById(R.id.calling_to_message);
                // Each of the two recognised exception types gets its own string. Any other
                // Throwable, a null reason, or a missing text view leaves the screen unchanged.
                if(reason instanceof FailedCallbackTryingDirectException)
                {
                    if(text_tomsg != null) {
                        text_tomsg.setText(R.string.calling_callback_failed);
                        return;
                    }
                }
                else if(reason instanceof ActivityNotFoundException)
                {
                    if(text_tomsg != null) {
                        text_tomsg.setText(R.string.calling_calldirect_failed);
                        return;
                    }
                }
            }
        }
    }
}
