/*
 * Handles the repeat popup menu of the event editor, working directly on the event held by the
 * fragment's binding. One item resets the event to non-recurring and refreshes the shown repeat
 * text; the other hands the event to a recurrence editor dialog.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.evrizo.mobile.android.rx.services.events.model.RecurrenceRangeType;
import com.evrizo.mobile.android.rx.services.events.model.RecurringType;
import com.evrizo.mobile.android.rx.services.events.model.WeekPosition;

public final class RecurrenceMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final EventDetailFragment fragment;

    public RecurrenceMenuItemListener(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        EventDetailFragment eventDetailFragment = this.fragment;
        // Item 10 clears the recurrence, item 11 opens the custom recurrence editor
        if (itemId == 10) {
            // Every recurrence field is cleared, not just the type, so no stale rule, end date,
            // count, days, interval or week position stays on the event.
            eventDetailFragment.binding.event.setRecurringType(RecurringType.NONE);
            eventDetailFragment.binding.event.clearRRule();
            eventDetailFragment.binding.event.setEndDate(null);
            eventDetailFragment.binding.event.setNumberOfOccurrences(null);
            eventDetailFragment.binding.event.setDaysOfWeek(null);
            eventDetailFragment.binding.event.setMonthOfYear(null);
            eventDetailFragment.binding.event.setInterval(null);
            eventDetailFragment.binding.event.setDayOfMonth(null);
            eventDetailFragment.binding.event.setWeekPosition(WeekPosition.NONE);
            eventDetailFragment.binding.event.setRecurrenceRangeType(RecurrenceRangeType.NONE);
            // The text is read from the view model after the fields are cleared, then
            // updateRepeatText refreshes the repeat label.
            eventDetailFragment.binding.cancelText.setText(eventDetailFragment.viewModel.getRecurrenceText());
            eventDetailFragment.updateRepeatText();
        } else if (itemId == 11) {
            EventRecurrenceFragment eventRecurrenceFragment = new EventRecurrenceFragment();
            Bundle bundle = new Bundle();
            // The description typed so far is copied into the event name first, so the dialog
            // receives the event with the current text.
            eventDetailFragment.binding.event.setName(eventDetailFragment.binding.descriptionEdit.getText().toString());
            bundle.putParcelable("event_object", eventDetailFragment.binding.event);
            eventRecurrenceFragment.setArguments(bundle);
            eventRecurrenceFragment.show(eventDetailFragment.requireActivity().getSupportFragmentManager(), "repeat");
        }
        // Returning false reports the click as unhandled to the popup menu.
        return false;
    }
}
