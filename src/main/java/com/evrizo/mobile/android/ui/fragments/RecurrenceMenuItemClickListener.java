/*
 * Copies the recurrence picker's state from EventRecurrenceFragment into its Event when the done
 * item is tapped. The work runs in a fixed order: the end rule from endType, then the pattern from
 * period and its monthly or yearly mode, then the interval. Each step clears the fields that other
 * choices would use, so the event keeps only the current selection. Values come partly from
 * fragment fields and partly from the bound input views, so those views must hold the user's
 * choice when done is pressed.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.rx.services.events.model.DaysOfWeek;
import com.evrizo.mobile.android.rx.services.events.model.Event;
import com.evrizo.mobile.android.rx.services.events.model.RecurrenceRangeType;
import com.evrizo.mobile.android.rx.services.events.model.RecurringType;
import com.evrizo.mobile.android.rx.services.events.model.WeekPosition;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.viewmodels.RecurrenceViewModel;

/**
 * Toolbar handler for the recurrence picker. On the done item it writes the end rule, period
 * fields and interval into the event. It then passes a bundle with the event under "event_object"
 * as the parent fragment manager's result "repeat_req_code", and dismisses the picker.
 */
public final class RecurrenceMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    /**
     * The picker whose fields are read and whose event object is changed in place before it is
     * sent back.
     */
    public final EventRecurrenceFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Any other menu item does nothing, and the method still returns false.
        if (menuItem.getItemId() == R.id.rp_picker_done_item) {
            final EventRecurrenceFragment eventRecurrenceFragment = this.fragment;
            // With no event all writes are skipped, but a bundle holding null is still posted and
            // the picker still closes.
            if (eventRecurrenceFragment.event != null) {
                // endType must be set, because a switch on a null enum throws
                // NullPointerException; an unlisted value leaves the end fields untouched.
                switch (eventRecurrenceFragment.endType) {
                    // Each end case keeps at most one of end date and occurrence count and nulls
                    // the other, so no stale value from an earlier choice remains.
                    case NEVER:
                        eventRecurrenceFragment.event.setRecurrenceRangeType(RecurrenceRangeType.NONE);
                        eventRecurrenceFragment.event.setNumberOfOccurrences(null);
                        eventRecurrenceFragment.event.setEndDate(null);
                        break;
                    case BY_DATE:
                        // endCalendar is formatted as ISO text in the event's own time zone
                        // through AppUtils.formatIsoInZone.
                        eventRecurrenceFragment.event.setEndDate(AppUtils.formatIsoInZone(eventRecurrenceFragment.endCalendar, eventRecurrenceFragment.event.getTimeZone()));
                        eventRecurrenceFragment.event.setRecurrenceRangeType(RecurrenceRangeType.END_DATE);
                        eventRecurrenceFragment.event.setNumberOfOccurrences(null);
                        break;
                    case BY_COUNT:
                        // Stores the picker's occurrenceCount as the limit and drops any end date.
                        eventRecurrenceFragment.event.setNumberOfOccurrences(eventRecurrenceFragment.occurrenceCount);
                        eventRecurrenceFragment.event.setEndDate(null);
                        eventRecurrenceFragment.event.setRecurrenceRangeType(RecurrenceRangeType.NUMBERED);
                        break;
                    default:
                        break;
                }
                // Each period branch clears the weekday data and calls clearRecurrenceRules before
                // setting the type, so switching from weekly to daily, for example, leaves no
                // weekday list behind.
                switch (eventRecurrenceFragment.period) {
                    case DAILY:
                        // Daily repeats use no weekdays, day of month or week position, so all
                        // three are reset.
                        eventRecurrenceFragment.daysOfWeek.clear();
                        eventRecurrenceFragment.event.setDaysOfWeek(null);
                        eventRecurrenceFragment.event.setDayOfMonth(null);
                        eventRecurrenceFragment.event.setWeekPosition(WeekPosition.NONE);
                        eventRecurrenceFragment.event.setDaysOfWeek(null);
                        eventRecurrenceFragment.clearRecurrenceRules();
                        eventRecurrenceFragment.event.setRecurringType(RecurringType.DAILY);
                        break;
                    case WEEKLY:
                        // Weekly keeps only the weekday list, which is rebuilt from scratch from
                        // the seven toggles.
                        eventRecurrenceFragment.event.setDayOfMonth(null);
                        eventRecurrenceFragment.event.setWeekPosition(WeekPosition.NONE);
                        eventRecurrenceFragment.event.setDaysOfWeek(null);
                        eventRecurrenceFragment.clearRecurrenceRules();
                        eventRecurrenceFragment.daysOfWeek.clear();
                        if (eventRecurrenceFragment.period == EventRecurrenceFragment.Period.WEEKLY) {
                            // The toggles map to weekdays by this code, not by letter: B is
                            // Monday, F Tuesday, G Wednesday, E Thursday, A Friday, C Saturday and
                            // D Sunday. For example, with B and A checked the list becomes [MO,
                            // FR].
                            if (eventRecurrenceFragment.binding.toggleB.isChecked()) {
                                eventRecurrenceFragment.daysOfWeek.add(DaysOfWeek.MO.name());
                            }
                            if (eventRecurrenceFragment.binding.toggleF.isChecked()) {
                                eventRecurrenceFragment.daysOfWeek.add(DaysOfWeek.TU.name());
                            }
                            if (eventRecurrenceFragment.binding.toggleG.isChecked()) {
                                eventRecurrenceFragment.daysOfWeek.add(DaysOfWeek.WE.name());
                            }
                            if (eventRecurrenceFragment.binding.toggleE.isChecked()) {
                                eventRecurrenceFragment.daysOfWeek.add(DaysOfWeek.TH.name());
                            }
                            if (eventRecurrenceFragment.binding.toggleA.isChecked()) {
                                eventRecurrenceFragment.daysOfWeek.add(DaysOfWeek.FR.name());
                            }
                            if (eventRecurrenceFragment.binding.toggleC.isChecked()) {
                                eventRecurrenceFragment.daysOfWeek.add(DaysOfWeek.SA.name());
                            }
                            if (eventRecurrenceFragment.binding.toggleD.isChecked()) {
                                eventRecurrenceFragment.daysOfWeek.add(DaysOfWeek.SU.name());
                            }
                        }
                        // If no toggle is checked, the event still becomes weekly but with an
                        // empty weekday list.
                        eventRecurrenceFragment.event.setRecurringType(RecurringType.WEEKLY);
                        eventRecurrenceFragment.event.setDaysOfWeek(eventRecurrenceFragment.daysOfWeek);
                        break;
                    case MONTHLY:
                        // Monthly rules use no plain weekday list, so it is cleared before the
                        // mode is applied.
                        eventRecurrenceFragment.daysOfWeek.clear();
                        eventRecurrenceFragment.event.setDaysOfWeek(null);
                        eventRecurrenceFragment.clearRecurrenceRules();
                        // monthlyMode chooses between a fixed day number and a week-position rule;
                        // an unlisted mode sets no recurring type here.
                        switch (eventRecurrenceFragment.monthlyMode) {
                            case ABSOLUTE: {
                                eventRecurrenceFragment.event.setRecurringType(RecurringType.MONTHLY_ABSOLUTE);
                                // The day is read from the nameInput view rather than a fragment
                                // field. Empty or non-numeric text becomes 0, so "15" gives 15 and
                                // "" gives 0; no range check is made here.
                                String dayText = eventRecurrenceFragment.binding.nameInput.getText().toString();
                                eventRecurrenceFragment.viewModel.getClass();
                                int day;
                                try {
                                    day = Integer.parseInt(dayText);
                                } catch (NumberFormatException unused) {
                                    day = 0;
                                }
                                // The parsed day is kept on the fragment as well as written to the
                                // event.
                                eventRecurrenceFragment.monthlyDay = day;
                                eventRecurrenceFragment.event.setDayOfMonth(eventRecurrenceFragment.monthlyDay);
                                break;
                            }
                            case RELATIVE: {
                                eventRecurrenceFragment.event.setRecurringType(RecurringType.MONTHLY_RELATIVE);
                                Event event = eventRecurrenceFragment.event;
                                // WeekNumberForMonthly is mapped case by case to WeekPosition, and
                                // any value without a case stays NONE.
                                EventRecurrenceFragment.WeekNumberForMonthly weekNumber = eventRecurrenceFragment.weekNumberForMonthly;
                                WeekPosition position = WeekPosition.NONE;
                                switch (weekNumber) {
                                    case FIRST:
                                        position = WeekPosition.FIRST;
                                        break;
                                    case SECOND:
                                        position = WeekPosition.SECOND;
                                        break;
                                    case THIRD:
                                        position = WeekPosition.THIRD;
                                        break;
                                    case FOURTH:
                                        position = WeekPosition.FOURTH;
                                        break;
                                    case LAST:
                                        position = WeekPosition.LAST;
                                        break;
                                    default:
                                        break;
                                }
                                event.setWeekPosition(position);
                                // The weekday for the relative rule comes from dayOfWeekMonthly,
                                // turned into day names by RecurrenceViewModel.toDayNames.
                                eventRecurrenceFragment.event.setDaysOfWeek(RecurrenceViewModel.toDayNames(eventRecurrenceFragment.dayOfWeekMonthly));
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    case YEARLY:
                        // Yearly follows the monthly pattern and also stores the month in both of
                        // its modes.
                        eventRecurrenceFragment.daysOfWeek.clear();
                        eventRecurrenceFragment.event.setDaysOfWeek(null);
                        eventRecurrenceFragment.clearRecurrenceRules();
                        switch (eventRecurrenceFragment.yearlyMode) {
                            case ABSOLUTE: {
                                eventRecurrenceFragment.event.setRecurringType(RecurringType.YEARLY_ABSOLUTE);
                                // Yearly absolute reads its day from zipInput under the same rule,
                                // so unparsable text becomes 0.
                                String dayText = eventRecurrenceFragment.binding.zipInput.getText().toString();
                                eventRecurrenceFragment.viewModel.getClass();
                                int day;
                                try {
                                    day = Integer.parseInt(dayText);
                                } catch (NumberFormatException unused2) {
                                    day = 0;
                                }
                                eventRecurrenceFragment.yearlyDay = day;
                                eventRecurrenceFragment.event.setDayOfMonth(eventRecurrenceFragment.yearlyDay);
                                // The month is stored one-based from the enum ordinal, so ordinal
                                // 0 gives 1 and ordinal 2 gives 3.
                                eventRecurrenceFragment.event.setMonthOfYear(eventRecurrenceFragment.month.ordinal() + 1);
                                break;
                            }
                            case RELATIVE: {
                                eventRecurrenceFragment.event.setRecurringType(RecurringType.YEARLY_RELATIVE);
                                Event event = eventRecurrenceFragment.event;
                                // Uses the same week-position mapping as monthly, read from
                                // weekNumberForYearly.
                                EventRecurrenceFragment.WeekNumberForYearly weekNumber = eventRecurrenceFragment.weekNumberForYearly;
                                WeekPosition position = WeekPosition.NONE;
                                switch (weekNumber) {
                                    case FIRST:
                                        position = WeekPosition.FIRST;
                                        break;
                                    case SECOND:
                                        position = WeekPosition.SECOND;
                                        break;
                                    case THIRD:
                                        position = WeekPosition.THIRD;
                                        break;
                                    case FOURTH:
                                        position = WeekPosition.FOURTH;
                                        break;
                                    case LAST:
                                        position = WeekPosition.LAST;
                                        break;
                                    default:
                                        break;
                                }
                                event.setWeekPosition(position);
                                // Weekdays come from dayOfWeekYearly, and the month is written
                                // one-based as in the absolute case.
                                eventRecurrenceFragment.event.setDaysOfWeek(RecurrenceViewModel.toDayNames(eventRecurrenceFragment.dayOfWeekYearly));
                                eventRecurrenceFragment.event.setMonthOfYear(eventRecurrenceFragment.month.ordinal() + 1);
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                // The interval is written after the pattern for every period, even when a mode
                // switch matched no case.
                eventRecurrenceFragment.event.setInterval(eventRecurrenceFragment.interval);
            }
            // The receiver must read the event under the key event_object from the result named
            // repeat_req_code.
            Bundle bundle = new Bundle();
            bundle.putParcelable("event_object", eventRecurrenceFragment.event);
            // Posting on the parent fragment manager is what lets the fragment that opened this
            // picker receive the result.
            eventRecurrenceFragment.getParentFragmentManager().setFragmentResult("repeat_req_code", bundle);
            // The picker closes only after the result has been set.
            eventRecurrenceFragment.dismiss();
        }
        // Returns false in every case, including after the done item is handled.
        return false;
    }

    public RecurrenceMenuItemClickListener(EventRecurrenceFragment eventRecurrenceFragment) {
        this.fragment = eventRecurrenceFragment;
    }
}
