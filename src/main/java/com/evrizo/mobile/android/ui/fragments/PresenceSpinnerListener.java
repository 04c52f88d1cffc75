/*
 * Sends a role change for a contact when an entry is picked in the role spinner of
 * ContactDetailsFragment. A selection is acted on only while the fragment's pendingUpdate flag is
 * set and only if the chosen role differs from the fragment's current roleId. A progress indicator
 * is then shown, and a presence JSON carrying just the new role is posted for the contact through
 * PresenceManager. The callback hides the indicator whether the request succeeds or fails.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import android.widget.Toast;
import com.evrizo.mobile.android.Role;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;

import app.ui.dispatch.ActionRunnable;
import app.presence.PresenceCallback;
import app.presence.PresenceManager;

import org.json.JSONObject;

public final class PresenceSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ContactDetailsFragment.RoleSpinnerAdapter adapter;
    public final ContactDetailsFragment fragment;

    public PresenceSpinnerListener(ContactDetailsFragment contactDetailsFragment, ContactDetailsFragment.RoleSpinnerAdapter roleSpinnerAdapter) {
        this.fragment = contactDetailsFragment;
        this.adapter = roleSpinnerAdapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        ContactDetailsFragment contactDetailsFragment = this.fragment;
        // Android also calls this when the spinner first sets its selection; while pendingUpdate
        // is false, that call and every other one do nothing.
        if (contactDetailsFragment.pendingUpdate) {
            Role item = this.adapter.getItem(i);
            // Re-selecting the current role, or a position with no item, sends no request.
            if (item != null && !TextUtils.equals(contactDetailsFragment.roleId, item.roleId)) {
                String roleId = item.roleId;
                contactDetailsFragment.roleProgress.setVisibility(View.VISIBLE);
                PresenceManager.getInstance();
                String contactId = contactDetailsFragment.contactInfo.contactDTO.getId();
                PresenceCallback callback = new PresenceCallback() {
                    @Override
                    public final void onFailure() {
                        // On failure the contact is reloaded on the main thread and a short toast
                        // reports that the presence update failed.
                        EvrizoApplication.MainThread.runOnMainThread(new Runnable() {
                            @Override
                            public final void run() {
                                PresenceSpinnerListener.this.fragment.reloadContact();
                            }
                        });
                        PresenceSpinnerListener.this.fragment.roleProgress.setVisibility(View.GONE);
                        EvrizoAlertsManager.getInstance();
                        EvrizoAlertsManager.showResourceToast(R.string.failed_to_update_presence, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public final void onSuccess() {
                        ContactDetailsFragment detailsFragment = PresenceSpinnerListener.this.fragment;
                        EvrizoApplication.MainThread.runOnMainThread(new ActionRunnable(detailsFragment, 25));
                        detailsFragment.roleProgress.setVisibility(View.GONE);
                    }
                };
                Uri uri = PresenceManager.buildPresenceUri(contactId);
                // Only the role argument is filled in; the nulls and "never" are passed to
                // createPresenceJson as they stand.
                JSONObject body = PresenceManager.createPresenceJson(null, roleId, null, "never", null);
                PresenceManager.performNetworkRequest(uri.toString(), contactId, body, callback);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
