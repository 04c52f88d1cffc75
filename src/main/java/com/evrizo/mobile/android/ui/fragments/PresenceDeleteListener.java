/*
 * Sends a delete request for the scheduled presence event to the parent fragment manager as a
 * fragment result, then closes this dialog fragment.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Locale;

public final class PresenceDeleteListener implements DialogInterface.OnClickListener {

    public final AddScheduledPresenceFragment fragment;

    public PresenceDeleteListener(AddScheduledPresenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle result = new Bundle();

        String possibleId = fragment.presenceEvent.location;

        String oldStart = "";
        // Uppercasing with Locale.ROOT makes the check case-insensitive without locale-specific
        // rules; for example, "internal" matches and leaves StartDate as "".
        if(! (fragment.presenceEvent.endDate.toUpperCase(Locale.ROOT).equals("INTERNAL") ))
            oldStart= fragment.presenceEvent.status;

        result.putString("PresenceId", possibleId);
        result.putString("StartDate", oldStart);
        // Only a listener registered under this exact key on the parent fragment manager receives
        // the bundle.
        fragment.getParentFragmentManager().setFragmentResult("delete_presence_event_req_key", result);
        fragment.dismiss();
    }
}
