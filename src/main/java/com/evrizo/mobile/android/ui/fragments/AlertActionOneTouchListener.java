/*
 * Reports a lifted touch on an alert's first action button to EvrizoAlertsManager, keyed by the
 * bound alert, with actionButton set to 1.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.evrizo.mobile.android.EvrizoAlertsManager;

public final class AlertActionOneTouchListener implements View.OnTouchListener {
    public final EvrizoAlertsManager.Alert alert;

    public AlertActionOneTouchListener(EvrizoAlertsManager.Alert alert) {
        this.alert = alert;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 1 == MotionEvent.ACTION_UP
        if (motionEvent.getAction() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("actionButton", 1);
            EvrizoAlertsManager.getInstance().notifyListener(bundle, this.alert.key);
        }
        // Returning true for every event, not only ACTION_UP, consumes the whole gesture, so the
        // view's own click handling never runs.
        return true;
    }
}
