/*
 * Reports a lifted touch on an alert's dismiss control to EvrizoAlertsManager under the bound
 * alert's key.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.evrizo.mobile.android.EvrizoAlertsManager;

public final class AlertDismissTouchListener implements View.OnTouchListener {
    public final EvrizoAlertsManager.Alert alert;

    public AlertDismissTouchListener(EvrizoAlertsManager.Alert alert) {
        this.alert = alert;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 1 == MotionEvent.ACTION_UP
        if (motionEvent.getAction() == 1) {
            // The null bundle, unlike the actionButton bundle the action listeners send, is what
            // sets this report apart as a dismissal.
            EvrizoAlertsManager.getInstance().notifyListener(null, this.alert.key);
        }
        return true;
    }
}
