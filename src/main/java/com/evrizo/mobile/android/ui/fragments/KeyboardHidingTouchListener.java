/*
 * On every touch of its view, closes the soft keyboard shown over the AddScheduledPresenceFragment
 * window.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evrizo.mobile.android.EvrizoApplication;

public final class KeyboardHidingTouchListener implements View.OnTouchListener {
    public final AddScheduledPresenceFragment fragment;

    public KeyboardHidingTouchListener(AddScheduledPresenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) EvrizoApplication.AppContextProvider.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() must be non-null when touched, since its window token identifies the keyboard
        // to hide.
        imm.hideSoftInputFromWindow(this.fragment.getView().getWindowToken(), 0);
        // The event is not consumed, so normal touch handling carries on after the keyboard
        // closes.
        return false;
    }
}
