/*
 * Reacts to a choice in the contact details activity spinner. Once the fragment's pendingRefresh
 * flag is set, it looks at the chosen activity. If that activity's name differs from the
 * fragment's activityId, it resets the spinner adapter's shown presence icon and texts, records
 * the new id and asks the fragment to update the contact's presence with that name.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.evrizo.mobile.android.UserActivity;

import java.util.LinkedList;

public final class ActivityItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ContactDetailsFragment outerFragment;
    public final ContactDetailsFragment.ActivitySpinnerAdapter adapterHolder;

    public ActivityItemSelectedListener(final ContactDetailsFragment fragment, final ContactDetailsFragment.ActivitySpinnerAdapter adapter) {
        super();
        this.outerFragment = fragment;
        this.adapterHolder = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        var fragment = this.outerFragment;
        var spinnerAdapter = (ContactDetailsFragment.ActivitySpinnerAdapter) fragment.activitySpinner.getAdapter();
        LinkedList<UserActivity> items = this.adapterHolder.activities;
        UserActivity item = null;
        // The position indexes the adapter's activities list; with a null or empty list no item is
        // chosen and the method returns below.
        if (items != null && !items.isEmpty())
            item = items.get(position);

        // Nothing happens until pendingRefresh has been set, which SearchFocusTouchListener does
        // on a touch.
        if (!fragment.pendingRefresh || item == null)
            return;

        var activityId = fragment.activityId;
        // Choosing the activity already held in activityId does nothing; TextUtils.equals also
        // counts two nulls as equal.
        if (!TextUtils.equals(activityId, item.name)) {

            var selectedName = item.name;
            // The previous activity's icon and texts are cleared before the new id is stored, so
            // none of them stays shown for the new choice.
            spinnerAdapter.presenceIcon = 0;
            spinnerAdapter.activityText = null;
            spinnerAdapter.expiryText = null;
            spinnerAdapter.selectedActivityId = selectedName;

            fragment.activitySpinner.setSelection(position);

            var info = this.outerFragment.contactInfo;
            var contact = info.contactDTO;
            var contactId = contact.getId();
            String name = item.name;
            // The contact id comes from the fragment's contactInfo DTO, and the first argument is
            // passed as null.
            this.outerFragment.updatePresence(null,
                    contactId,
                    name,
                    "never");
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
