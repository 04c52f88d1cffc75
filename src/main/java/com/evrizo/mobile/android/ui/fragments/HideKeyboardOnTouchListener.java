/*
 * Hides the soft keyboard from the fragment's window whenever the bound view is touched.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evrizo.mobile.android.EvrizoApplication;

public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    public final AddScheduledPresenceFragment fragment;

    public HideKeyboardOnTouchListener(AddScheduledPresenceFragment addScheduledPresenceFragment) {
        this.fragment = addScheduledPresenceFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ((InputMethodManager) EvrizoApplication.MainThread.getInstance2().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.getView().getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view still gets its normal handling;
        // getView must be non-null when a touch arrives.
        return false;
    }
}
