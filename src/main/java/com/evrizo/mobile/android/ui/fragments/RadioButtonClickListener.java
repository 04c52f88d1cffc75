/*
 * Lets any view forward its clicks to one radio button.
 */
package com.evrizo.mobile.android.ui.fragments;

/**
 * Kattintásra a hozzárendelt RadioButton-ra továbbítja a kattintást.
 */
public final class RadioButtonClickListener implements android.view.View.OnClickListener {
    public final android.widget.RadioButton radioButton;

    public RadioButtonClickListener(android.widget.RadioButton radioButton) {
        this.radioButton = radioButton;
    }

    @Override
    public final void onClick(android.view.View v) {
        // performClick runs the button's own click handling, which checks it if it is unchecked
        // and fires its click listener.
        radioButton.performClick();
    }
}
