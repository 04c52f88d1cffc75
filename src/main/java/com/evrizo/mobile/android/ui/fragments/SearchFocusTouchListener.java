/*
 * Sets the contact details fragment's pendingRefresh flag on any touch, which
 * ActivityItemSelectedListener checks before acting on a selection; returning false leaves the
 * touch to normal handling.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class SearchFocusTouchListener implements View.OnTouchListener {

    public final ContactDetailsFragment fragment;

    public SearchFocusTouchListener(final ContactDetailsFragment contactDetailsFragment) {
        this.fragment = contactDetailsFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        this.fragment.pendingRefresh = true;
        return false;
    }
}
