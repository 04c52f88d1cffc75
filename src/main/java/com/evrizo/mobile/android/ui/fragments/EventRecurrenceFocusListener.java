/*
 * When the watched field loses focus, writes the view model's defaultIfBlank result for its text
 * into the fragment's phone input; gaining focus does nothing.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class EventRecurrenceFocusListener
    implements View.OnFocusChangeListener {

  public final EventRecurrenceFragment fragment;

  public EventRecurrenceFocusListener(EventRecurrenceFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (!hasFocus) {
      String timeString = "";
      // Any other view type leaves timeString as "", so defaultIfBlank receives a blank string.
      if (view instanceof TextInputEditText)
        timeString = ((TextInputEditText) view).getText().toString();
      fragment.binding.phoneInput.setText(fragment.viewModel.defaultIfBlank(timeString));
    }

  }
}
