/*
 * Passes clicks on another view to a radio button via performClick, which runs the button's own
 * click handling and checked-state change.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.RadioButton;

public final class RadioClickListener implements View.OnClickListener {
    public final RadioButton radioButton;

    public RadioClickListener(RadioButton radioButton) {
        this.radioButton = radioButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.radioButton.performClick();
    }
}
