/*
 * One listener class serves two screens. Built with an AddScheduledPresenceFragment, it handles
 * that fragment's toolbar. "Done" validates the form, builds a PresenceEvent with an optional
 * Recurrence, posts it to the parent fragment manager as an add or an edit result, then dismisses.
 * "Delete" shows an options dialog or a direct confirmation. Built with a ContactFragment and an
 * action code, it handles view clicks that expand the search item or dismiss the picker. Each
 * constructor leaves the other screen's field null.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.Role;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.presence.PresenceEvent;
import com.evrizo.mobile.android.presence.Recurrence;
import com.evrizo.mobile.android.tele2.R;

import java.util.ArrayList;
import java.util.Calendar;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener, View.OnClickListener {
    public final AddScheduledPresenceFragment fragment;

    /**
     * This constructor leaves menuFragment null, so onClick needs an instance built by the other
     * constructor.
     */
    public MenuItemClickListener(AddScheduledPresenceFragment fragment) {
        this.fragment = fragment;
        this.action = 0;
        this.menuFragment = null;
    }

    /**
     * This constructor leaves fragment null, so onMenuItemClick needs an instance built by the
     * first constructor.
     */
    public MenuItemClickListener(ContactFragment contactpickerfragment, int action)
    {
        this.fragment = null;
        this.action = action;
        menuFragment = contactpickerfragment;
    }

    @Override
    public void onClick(View v)
    {
        // Action 0 opens the search view. Any other value dismisses the picker
        // (DialogFragment.dismissInternal(false, false), i.e. dismiss()).
        switch (action) {
            case 0:
                // The item is expanded only if it exists and is not already expanded, so repeated
                // clicks have no further effect.
                MenuItem item = menuFragment.findSearchItem();
                if (item != null && !item.isActionViewExpanded()) {
                    item.expandActionView();
                }
                return;

            default:
                menuFragment.dismiss();
                return;
        }
    }

    /**
     * Click action code: 0 expands search and any other value dismisses the picker.
     */
    public final int action;
    public final ContactFragment menuFragment;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rp_picker_done_item:
                Calendar calendar = fragment.endCalendar;
                Calendar endDateCalendar = fragment.recurrenceEndCalendar;
                boolean isValid = true;
                // With all three spinners at position 0, an error is shown and no event is built,
                // even when the times are valid.
                if (fragment.activitySpinner.getSelectedItemPosition() == 0
                        && fragment.roleSpinner.getSelectedItemPosition() == 0
                        && fragment.noteSpinner.getSelectedItemPosition() == 0) {
                    fragment.activityRoleError.setText(
                            fragment.getString(R.string.schedule_presence_nothing_selected_text));
                    fragment.activityRoleError.setVisibility(View.VISIBLE);
                    fragment.setPickerErrorColor(true);
                    isValid = false;
                } else {
                    fragment.activityRoleError.setVisibility(View.GONE);
                    fragment.setPickerErrorColor(false);
                }
                // validateTimes runs first even when isValid is already false, so its time checks
                // always run; both must pass for an event to be built.
                if (fragment.validateTimes(0) && isValid) {
                    Recurrence recurrence = null;
                    PresenceEvent presenceEvent = new PresenceEvent();
                    // Position 0 means no repetition, which leaves recurrence null.
                    if (fragment.recurrenceSpinner.getSelectedItemPosition() > 0) {
                        int freq = 0;
                        int frecValue = 0;

                        // Positions 1 to 4 map to the DAILY, WEEKLY, MONTHLY and YEARLY ordinals.
                        // frecValue stays 0 for every case except weekly.
                        switch (fragment.recurrenceSpinner.getSelectedItemPosition()) {
                            case 1:
                                freq = Recurrence.frec.DAILY.ordinal();
                                break;
                            case 2:
                                freq = Recurrence.frec.WEEKLY.ordinal();
                                // Combine the tags of the checked weekday buttons into a bitmask
                                for (int i = 0; i < fragment.weekGroup.getChildCount(); i++) {
                                    if (((ToggleButton) fragment.weekGroup.getChildAt(i)).isChecked()) {
                                        // Each button's tag must be an Integer. Example: if the
                                        // checked buttons carry tags 1 and 4, frecValue becomes 1
                                        // | 4 = 5.
                                        int val = (Integer) fragment.weekGroup.getChildAt(i).getTag();
                                        frecValue |= val;
                                    }
                                }
                                break;
                            case 3:
                                freq = Recurrence.frec.MONTHLY.ordinal();
                                break;
                            case 4:
                                freq = Recurrence.frec.YEARLY.ordinal();
                                break;
                            default:
                                break;
                        }

                        String byDays = null;

                        // Check the recurrence duration option
                        if (fragment.recurrenceEndSpinner.getSelectedItemPosition() == 0) {
                            // Repeats with no end date
                        } else if (fragment.recurrenceEndSpinner.getSelectedItemPosition() == 1) {

                            // 'Ends on Date' option
                            endDateCalendar.set(Calendar.SECOND, 0);
                            // Only the ends-on-date option sets byDays, to the recurrence end time
                            // with seconds zeroed, formatted in the fragment's time zone. Every
                            // other end option leaves it null.
                            byDays = AppUtils.formatIsoInZone(endDateCalendar, fragment.timeZoneId);
                        }

                        // Finalize the recurrence object
                        recurrence = new Recurrence(freq, byDays, frecValue);
                    }

                    // Selecting the placeholder role or activity, found by string comparison,
                    // leaves organizer or uid unset.
                    if (!((Role) fragment.roleSpinner.getSelectedItem()).roleId.equals("NO_ROLE_SET")) {
                        presenceEvent.organizer = ((Role) fragment.roleSpinner.getSelectedItem()).roleId;
                    }
                    if (!((UserActivity) fragment.activitySpinner.getSelectedItem())
                            .name
                            .equals("NO_ACTIVITY_SET")) {
                        presenceEvent.uid =
                                ((UserActivity) fragment.activitySpinner.getSelectedItem()).name;
                    }
                    // Zeroing seconds changes the fragment's own calendars as well as the
                    // formatted values.
                    fragment.startCalendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.SECOND, 0);
                    // The start calendar is written to status and the end calendar to startDate,
                    // both formatted in the fragment's time zone id.
                    presenceEvent.status =
                            AppUtils.formatIsoInZone(
                                    fragment.startCalendar,
                                    fragment.timeZoneId);
                    presenceEvent.startDate =
                            AppUtils.formatIsoInZone(
                                    calendar,
                                    fragment.timeZoneId);

                    // The description is set only when the name field has text.
                    if (!TextUtils.isEmpty(fragment.activityNameEdit.getText())) {
                        presenceEvent.description =
                                fragment.activityNameEdit.getText().toString();
                    }

                    // When the note field is hidden, the title is null, so any text typed earlier
                    // is dropped.
                    if (fragment.noteEdit.getVisibility() == View.VISIBLE) {
                        presenceEvent.title = fragment.noteEdit.getText().toString();

                    } else presenceEvent.title = null;
                    presenceEvent.recurrence = recurrence;
                    // ownerEmail is given the time zone id.
                    presenceEvent.ownerEmail = fragment.timeZoneId;
                    // When editing, location, end date and the all-day flag are copied from the
                    // event being edited, and so is its priority unless it is -1. New events are
                    // always all-day. Each path uses its own result key, and the result is set
                    // before dismissing.
                    if (fragment.isEditing) {
                        presenceEvent.location = fragment.presenceEvent.location;
                        presenceEvent.endDate = fragment.presenceEvent.endDate;
                        if (fragment.presenceEvent.priority != -1) {
                            presenceEvent.priority = fragment.presenceEvent.priority;
                        }
                        presenceEvent.allDay = fragment.presenceEvent.allDay;
                        Bundle result = new Bundle();
                        result.putParcelable("presenceEvent", presenceEvent);
                        fragment
                                .getParentFragmentManager()
                                .setFragmentResult("edit_event_req_key", result);
                        fragment.dismiss();
                    } else {
                        presenceEvent.allDay = true;
                        Bundle result = new Bundle();
                        result.putParcelable("presenceEvent", presenceEvent);
                        fragment
                                .getParentFragmentManager()
                                .setFragmentResult("add_new_event_req_key", result);
                        fragment.dismiss();
                    }
                }
                break;
            case R.id.rp_picker_delete_item:
                // A recurring event opens a dialog whose entries carry codes 100 and 103 and are
                // handled by DialogOptionClickListener. A non-recurring event goes straight to the
                // fragment's delete confirmation.
                if (fragment.presenceEvent.recurrence != null) {

                    // The list is replaced on each tap, so entries from an earlier tap do not
                    // build up.
                    fragment.labelItems = new ArrayList<>();
                    if (fragment.presenceEvent.recurrence != null) {
                        fragment.labelItems.add(
                                new AddScheduledPresenceFragment.LabelItem(
                                        fragment.getString(R.string.schedule_item_menu_delete_all),
                                        100));
                    } else {
                        fragment.labelItems.add(
                                new AddScheduledPresenceFragment.LabelItem(
                                        fragment.getString(R.string.schedule_item_menu_delete),
                                        104));
                    }
                    fragment.labelItems.add(
                            new AddScheduledPresenceFragment.LabelItem(fragment.getString(R.string.button_cancel), 103));
                    AddScheduledPresenceFragment.LabelItemAdapter labelItemAdapter =
                            new AddScheduledPresenceFragment.LabelItemAdapter(
                                    fragment.getActivity(), fragment.labelItems);
                    androidx.appcompat.app.AlertDialog.Builder builder =
                            new androidx.appcompat.app.AlertDialog.Builder(
                                    fragment.getActivity());
                    builder.setTitle(fragment.presenceEvent.description);
                    DialogOptionClickListener optionClickListener =
                            new DialogOptionClickListener(fragment);
                    builder.setAdapter(labelItemAdapter, optionClickListener);
                    builder.show();

                } else {
                    AddScheduledPresenceFragment.confirmDelete(fragment);
                }

                break;
            default:
                break;
        }
        // Returns false in every case, so the toolbar treats the click as not consumed.
        return false;
    }
}
