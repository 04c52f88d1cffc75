/*
 * Marks the contact details fragment as having a pending update on any touch of the watched view.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class SettingsTouchListener implements View.OnTouchListener  {

    public final ContactDetailsFragment contactDetailsFragment;

    public SettingsTouchListener(ContactDetailsFragment contactDetailsFragment) {
        this.contactDetailsFragment = contactDetailsFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

            contactDetailsFragment.pendingUpdate = true;
        // Returns false so the touch is not consumed and the view still handles it, for example as
        // a click.
        return false;
    }
}
