/*
 * Handles a time-zone choice on the event detail screen. It stores the zone id on the fragment and
 * the bound event, shows the zone name with formatted text, hands the chosen info to the view
 * model and refreshes the event UI.
 */
package com.evrizo.mobile.android.ui.fragments;

import com.evrizo.mobile.android.EvrizoApplication;

import timezone.EventAccountInfo;
import timezone.TimeZonePickerDialog;

public final class ContactSelectListener implements TimeZonePickerDialog.TimeZonePickerListener
{

    public ContactSelectListener(EventDetailFragment eventdetailfragment)
    {
        fragment = eventdetailfragment;
    }

    @Override
    public void onTimeZoneSelected(EventAccountInfo timeZone)
    {
        EventDetailFragment fragment = this.fragment;
        // Stored first because the event is given fragment.timeZone below.
        fragment.timeZone = timeZone.timeZoneId;
        // The text is displayName, then a comma and a space, then whatever formatFor returns.
        fragment.binding.timeZoneView.setText((new StringBuilder()).append(timeZone.displayName).append(", ").append(timeZone.formatFor(EvrizoApplication.MainThread.getInstance2())).toString());
        fragment.binding.event.setTimeZone(fragment.timeZone);
        fragment.viewModel.eventData = timeZone;
        fragment.updateEventUi();
    }

    public final EventDetailFragment fragment;
}
