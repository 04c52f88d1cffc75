/*
 * Dialog button handler that copies the EditText's text into the bound saveText view and the
 * event's note, then notifies the view model's listener.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.content.DialogInterface;
import android.widget.EditText;

public final class TitleInputListener implements DialogInterface.OnClickListener {
    public final CreateEventViewModel viewModel;
    public final EditText input;

    public TitleInputListener(CreateEventViewModel viewModel, EditText input) {
        this.viewModel = viewModel;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String value = String.valueOf(input.getText());
        viewModel.binding.saveText.setText(value);
        viewModel.binding.event.setNote(value);
        // viewModel.listener must be set here, as it is called without a null check.
        viewModel.listener.onEventChanged();
    }
}
