/*
 * On the keyboard Done action, clears focus from the fragment's phone input and replaces its text
 * with the view model's defaultIfBlank result for the typed text.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EventRecurrenceEditorListener
    implements TextView.OnEditorActionListener {

  public final EventRecurrenceFragment fragment;

  public EventRecurrenceEditorListener(EventRecurrenceFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      fragment.binding.phoneInput.clearFocus();
      fragment.binding.phoneInput.setText(fragment.viewModel.defaultIfBlank(view.getText().toString()));
    }
    // Returning false leaves the action unconsumed, so the default editor handling still runs
    // after this one.
    return false;

  }
}
