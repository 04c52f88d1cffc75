/*
 * Deletes a phone row added through AddPhoneNumberClickListener, removing both its JSON entry and
 * its view.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

import org.json.JSONObject;

public final class RemoveNumberClickListener implements View.OnClickListener {
    public final JSONObject json;
    public final View row;
    public final AddPhoneNumberClickListener listener;

    public RemoveNumberClickListener(AddPhoneNumberClickListener listener, JSONObject jsonObject, View phoneNumberRow) {
        this.listener = listener;
        this.json = jsonObject;
        this.row = phoneNumberRow;
    }

    @Override
    public void onClick(View v) {
        // Taking the entry out of phoneObjects means this number is no longer part of the array
        // sent on save.
        listener.fragment.localContact.phoneObjects.remove(json);
        listener.fragment.contentLayout.removeView(row);
    }
}
