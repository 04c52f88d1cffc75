/*
 * Makes the preferred-number buttons behave as one exclusive choice across rows added through
 * AddPhoneNumberClickListener.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.RadioButton;

public final class PreferredRadioClickListener implements View.OnClickListener {
    public final AddPhoneNumberClickListener listener;

    public PreferredRadioClickListener(AddPhoneNumberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every registered button is unchecked, then the clicked one is checked; with three rows,
        // clicking the second leaves only the second entry true.
        for (RadioButton radioButton : listener.fragment.radioButtons) {
            radioButton.setChecked(false);
        }
        ((RadioButton) v).setChecked(true);
    }
}
