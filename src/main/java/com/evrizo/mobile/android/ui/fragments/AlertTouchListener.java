/*
 * Removes its alert from the shared alerts manager, by the alert's key, when a touch on the view
 * ends.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.evrizo.mobile.android.EvrizoAlertsManager;

public final class AlertTouchListener implements View.OnTouchListener {

    public final EvrizoAlertsManager.Alert alert;

    public AlertTouchListener(EvrizoAlertsManager.Alert alert) {
        this.alert = alert;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EvrizoAlertsManager.getInstance().removeAlert(alert.key);
        }
        // Consuming every event, the down event included, keeps the rest of the gesture coming to
        // this listener until the up arrives.
        return true;
    }

}
