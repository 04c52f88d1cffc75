/*
 * Backs an event editor built around two Calendars, one for the start and one for the end. The
 * date and time picker dialogs copy the edited calendar with the picked fields and pass it through
 * adjustEndTime, which reconciles the end with the start. The pickers then write the result into
 * binding.event as ISO UTC strings, call refreshDisplay and notify listener. refreshDisplay fills
 * the bound text views and runs calculateEndDay, which derives a recurring event's end date from
 * its occurrence count and hands it to syncEventTimes. binding, activity and eventData must be
 * assigned before any picker or refreshDisplay runs.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import app.databinding.EventDetailBinding;
import app.events2.EventsUtil;
import app.events2.RecurrenceRuleBuilder;

import timezone.EventAccountInfo;
import logging.Logger2;
import animations.ViewAnimations;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.events.model.Event;
import com.evrizo.mobile.android.rx.services.events.model.RecurrenceRangeType;
import com.evrizo.mobile.android.rx.services.events.model.RecurringType;
import com.evrizo.mobile.android.rx.services.events.model.Reminder;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.EventDetailFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;
import org.jetbrains.annotations.NotNull;

public class CreateEventViewModel extends ViewModel {

    /**
     * Supplies the time zone id used by syncEventTimes and the calendar name and account label
     * shown by refreshDisplay.
     */
    public EventAccountInfo eventData;
    /**
     * Start and end of the event being edited, in the device's default time zone; the pickers and
     * adjustEndTime change them in place.
     */
    public Calendar startCalendar = Calendar.getInstance();
    public Calendar endCalendar = Calendar.getInstance();
    public EventDetailFragment listener;
    public FragmentActivity activity;

    public Date lastDate = null;

    /**
     * Bound layout; binding.event is the Event that the pickers write ISO UTC strings into.
     */
    public EventDetailBinding binding;

    // region Data Source
    public static void refreshDisplay(CreateEventViewModel createEventViewModel) {

        // endText and locationText show the start date and time, titleText and startText the end
        // date and time.
        createEventViewModel.binding.endText.setText(createEventViewModel.formatDate(true));
        createEventViewModel.binding.locationText.setText(createEventViewModel.formatTime(true));

        createEventViewModel.binding.titleText.setText(createEventViewModel.formatDate(false));
        createEventViewModel.binding.startText.setText(createEventViewModel.formatTime(false));

        // Calendar name and account label.
        createEventViewModel.binding.timeZoneView.setText(createEventViewModel.eventData.displayName + ", " + createEventViewModel.eventData.formatFor(createEventViewModel.activity));
        // Recomputes a recurring event's end date before the recurrence text below is built from
        // the same event.
        createEventViewModel.calculateEndDay(createEventViewModel.binding.event);
        createEventViewModel.binding.cancelText.setText(createEventViewModel.getRecurrenceText());
    }

    /**
     * Keeps the start and end of the event consistent after one of them was changed in a picker.
     *
     * @param createEventViewModel the view model whose calendars are updated
     * @param oldCal               the edited calendar, still holding its previous value
     * @param newCal               the newly picked date or time
     * @param whichEdited          true if the start was edited, false if the end was edited
     * @param dateChange           true if a date picker was used, false for a time picker
     */
    public static void adjustEndTime(CreateEventViewModel createEventViewModel, Calendar oldCal, Calendar newCal, boolean whichEdited,
                                     boolean dateChange) {

        long timeDifference;
        boolean toggleEndDate = false;
        boolean isUpdatedTimeAfterEndTime;

        // When called from the pickers, oldCal is the edited calendar itself, so each read of it
        // below happens before startCalendar or endCalendar is overwritten.
        switch (whichEdited ? 0 : 1) {
            case 0: // Start edited

                // Record the duration, so the end can keep it after the start has moved.
                timeDifference = (createEventViewModel.endCalendar.getTimeInMillis() - oldCal.getTimeInMillis());

                // Is the end still after the new start?
                isUpdatedTimeAfterEndTime = createEventViewModel.endCalendar.getTime().after(newCal.getTime());

                long endCal = createEventViewModel.endCalendar.getTimeInMillis();
                long newCalDate = newCal.getTimeInMillis();

                createEventViewModel.startCalendar.setTime(newCal.getTime());
                break;

            default: // End edited

                // Record the previous duration of the event.
                timeDifference = (oldCal.getTimeInMillis() - createEventViewModel.startCalendar.getTimeInMillis());

                // Is the new end after the start?
                isUpdatedTimeAfterEndTime = newCal.getTime().after(createEventViewModel.startCalendar.getTime());

                long newEndCalDate = newCal.getTimeInMillis();
                long oldStartCalDate = createEventViewModel.startCalendar.getTimeInMillis();

                // Set when the new end falls in an earlier year, or on an earlier day of the year,
                // than the old end; it selects the one-hour-or-five-minute fallback below.
                if (oldCal.get(Calendar.YEAR) > newCal.get(Calendar.YEAR) || oldCal.get(Calendar.DAY_OF_YEAR) > newCal.get(Calendar.DAY_OF_YEAR)) {
                    toggleEndDate = true;
                }

                createEventViewModel.endCalendar.setTime(newCal.getTime());

                break;

        }

        // At most 9 hours 45 minutes between start and end.
        boolean isLowerThanMeetingDurationLimit = (createEventViewModel.endCalendar.getTimeInMillis() - createEventViewModel.startCalendar.getTimeInMillis() <= 35100000L);

        // Auxiliary actions based on result.
        if (isLowerThanMeetingDurationLimit && isUpdatedTimeAfterEndTime) {
            // The duration is within the limit and the end is after the start.

            if ((createEventViewModel.endCalendar.getTime().equals(createEventViewModel.startCalendar.getTime()))) {
                createEventViewModel.endCalendar.add(Calendar.MINUTE, 5); // Add 5 minutes to the end
            } else if (whichEdited) { // Moving the start moves the end along with it

                // The start moved and the end is still after it: keep the old duration, or one
                // hour if that was zero or negative. For example, with 10:00 to 11:00 and the
                // start moved to 10:30, the end becomes 11:30.
                long startToDesiredMsDiff = timeDifference;

                if (timeDifference <= 0) {
                    startToDesiredMsDiff = TimeUnit.MINUTES.toMillis(60);
                }

                createEventViewModel.endCalendar.setTimeInMillis(createEventViewModel.startCalendar.getTimeInMillis() + startToDesiredMsDiff);

            }
        } else if (!isUpdatedTimeAfterEndTime) {
            // The end is no longer after the start. A time pick of the end resets it to the start
            // plus one hour: with a start of 14:00, an end time of 13:00 gives 15:00.
            if (!dateChange && !whichEdited) {
                createEventViewModel.endCalendar.setTime(createEventViewModel.startCalendar.getTime());
                createEventViewModel.endCalendar.add(Calendar.MINUTE, 60);
            } else if (toggleEndDate) {
                // An end date moved back to an earlier day gets the start plus one hour, or the
                // start plus five minutes if that hour would cross into another day, so a start at
                // 23:30 gives 23:35.
                Calendar tempEndTime = Calendar.getInstance();
                tempEndTime.setTimeInMillis((createEventViewModel.startCalendar.getTimeInMillis() + (TimeUnit.MINUTES.toMillis(60))));
                if (tempEndTime.get(Calendar.DAY_OF_YEAR) != createEventViewModel.startCalendar.get(Calendar.DAY_OF_YEAR)) {
                    tempEndTime.setTimeInMillis(createEventViewModel.startCalendar.getTimeInMillis());
                    tempEndTime.add(Calendar.MINUTE, 5);
                }

                createEventViewModel.endCalendar.setTime(tempEndTime.getTime());
            } else {
                // Remaining cases, such as a start pushed past the end, keep the previous
                // duration: 10:00 to 11:00 with the start moved to 12:00 becomes 12:00 to 13:00.
                createEventViewModel.endCalendar.setTimeInMillis(createEventViewModel.startCalendar.getTimeInMillis() + timeDifference);
            }
        }

        // The event is too long: fall back to automatic defaults.
        if (!isLowerThanMeetingDurationLimit) {
            // The limit flag was taken before the branches above, so this block acts on the
            // duration the pick produced, not on the adjusted one.
            if (dateChange) {

                // A date pick that makes the event too long resets the end to the start plus the
                // old duration, or one hour when that was zero or negative; only an end pick shows
                // the warning.
                long timeDiffMilliseconds = timeDifference <= 0 ? TimeUnit.MINUTES.toMillis(60) : timeDifference;
                createEventViewModel.endCalendar.setTimeInMillis(createEventViewModel.startCalendar.getTimeInMillis() + timeDiffMilliseconds);
                if (!whichEdited) {
                    EvrizoAlertsManager.getInstance().showResourceToast(R.string.meeting_time_warning, Toast.LENGTH_LONG);
                }

            } else if (whichEdited) {
                // A start time pick restores the old duration.
                createEventViewModel.endCalendar.setTimeInMillis(createEventViewModel.startCalendar.getTimeInMillis() + timeDifference);
            } else {
                // An end time pick is clamped to the limit: a start at 09:00 with the end set to
                // 20:00 gives 18:45 and a warning.
                EvrizoAlertsManager.getInstance().showResourceToast(R.string.meeting_time_warning, Toast.LENGTH_LONG);
                createEventViewModel.endCalendar.setTimeInMillis(createEventViewModel.startCalendar.getTimeInMillis() + 35100000L);
            }
        }
    }

    /**
     * Carries the start time of a recurring event over to its end date.
     *
     * @param event the event to update
     */
    public final void syncEventTimes(Event event) {
        if (event != null) {
            if (event.getRecurrenceRangeType() != RecurrenceRangeType.NONE) {
                String selectedTimezone = "";
                if (eventData != null)
                    selectedTimezone = eventData.timeZoneId;
                // Needs both a stored end date and eventData's time zone id. Both strings are
                // parsed in that zone, and the start's hour, minute, second and millisecond are
                // copied onto the end day. The result is written in the event's own time zone, so
                // an end day at 00:00 with a start at 14:30 becomes the end day at 14:30.
                if (!TextUtils.isEmpty(event.getEndDate()) && !TextUtils.isEmpty(selectedTimezone)) {
                    Calendar endCalTime = AppUtils.parseDateInTimeZone(event.getEndDate(), selectedTimezone);
                    Calendar startCalTime = AppUtils.parseDateInTimeZone(event.getStartDateTime(), selectedTimezone);
                    endCalTime.set(Calendar.HOUR_OF_DAY, startCalTime.get(Calendar.HOUR_OF_DAY));
                    endCalTime.set(Calendar.MINUTE, startCalTime.get(Calendar.MINUTE));
                    endCalTime.set(Calendar.SECOND, startCalTime.get(Calendar.SECOND));
                    endCalTime.set(Calendar.MILLISECOND, startCalTime.get(Calendar.MILLISECOND));
                    event.setEndDate(AppUtils.formatIsoInZone(endCalTime, event.getTimeZone()));
                }
            }
        }
    }

    /**
     * Leaves the event unchanged in several cases: the count is not positive; the time zone, start
     * or end date-time is empty; the recurring type is NONE; the rule cannot be parsed; or the
     * iterator yields nothing.
     */
    public final void calculateEndDay(Event event) {
        if (event == null || event.getNumberOfOccurrences() <= 0) {
            return;
        }

        Date endDate = null;
        // Find the day of the last occurrence.
        int totalOccurrence = event.getNumberOfOccurrences();
        if (totalOccurrence > 0 && !TextUtils.isEmpty(event.getTimeZone())
                && !TextUtils.isEmpty(event.getStartDateTime()) && !TextUtils.isEmpty(event.getEndDateTime())) {
            Logger2.log(Log.DEBUG, "EventsUtil", "calculateEndDayOfEvent -> " + event.getRecurringType() + " , EventObject : " + event.toJson());
            Calendar last = null;
            RecurrenceRule rrule;
            String rruleString = null;
            if (event.getRecurringType() != RecurringType.NONE) {
                // This is a recurring event.
                String firstDayOfWeek = MobileConfig.getInstance().getString(MobileConfig.Keys.FirstDayOfWeek, "MO");
                // The rule string is built from the event and the configured first day of the
                // week, which defaults to MO.
                rruleString = RecurrenceRuleBuilder.build(event, firstDayOfWeek);
                try {
                    rrule = new RecurrenceRule(rruleString);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(AppUtils.parseIsoUtc(event.getStartDateTime()));
                    long msStart = cal.getTimeInMillis();
                    // The iterator starts at the event's start instant, parsed as UTC and placed
                    // in the event's time zone.
                    DateTime firstOccurrence = new DateTime(TimeZone.getTimeZone(event.getTimeZone()), msStart);
                    RecurrenceRuleIterator it = rrule.iterator(firstOccurrence);
                    // Skips the first count minus one instances and keeps whatever the iterator
                    // yields last; for a rule yielding exactly three instances, skip(2) leaves
                    // only the third.
                    it.skip(totalOccurrence - 1);
                    DateTime iterActual = null;
                    while (it.hasNext()) {
                        iterActual = it.nextDateTime();
                    }
                    if (iterActual != null) {
                        // Only the year, month and day come from the last occurrence; the time of
                        // day is then zeroed.
                        Date startDate = AppUtils.parseIsoUtc(event.getEndDateTime());
                        last = Calendar.getInstance();
                        last.clear();
                        last.setTime(startDate);
                        last.set(iterActual.getYear(), iterActual.getMonth(), iterActual.getDayOfMonth());
                        last.set(Calendar.HOUR_OF_DAY, 0);
                        last.set(Calendar.MINUTE, 0);
                        last.set(Calendar.SECOND, 0);
                        last.set(Calendar.MILLISECOND, 0);
                    }
                } catch (InvalidRecurrenceRuleException | IllegalArgumentException e) {
                    // An invalid rule or argument is only logged, which leaves last null so the
                    // event keeps its end date.
                    e.printStackTrace();
                }
            }

            if (last != null) {
                endDate = last.getTime();
            }

        }

        // The end date is stored as local midnight of that day, in ISO UTC, before syncEventTimes
        // copies the start's time of day onto it.
        if (endDate != null) {
            Calendar endDateTime = Calendar.getInstance();
            endDateTime.setTime(endDate);
            endDateTime.set(Calendar.HOUR_OF_DAY, 0);
            endDateTime.set(Calendar.MINUTE, 0);
            endDateTime.set(Calendar.SECOND, 0);
            endDateTime.set(Calendar.MILLISECOND, 0);
            event.setEndDate(AppUtils.formatIsoUtc(endDateTime.getTime()));
            syncEventTimes(event);
        }

    }

    @NotNull
    public final String formatDate(boolean isStart) {
        Calendar calendar = isStart ? startCalendar : endCalendar;
        // Produces a short weekday name, a comma and the medium date for the activity's locale.
        return DateFormat.format("EEE", calendar.getTime()) + ", " + DateFormat.getMediumDateFormat(activity).format(calendar.getTime());
    }

    public final String formatTime(boolean isStart) {
        Calendar calendar = isStart ? startCalendar : endCalendar;
        // Follows the 12- or 24-hour setting for the activity's context.
        return DateFormat.getTimeFormat(activity).format(calendar.getTime());
    }

    public final String getRecurrenceText() {
        // binding.event must be set; non-repeating events get the never-ends string.
        if (binding.event.getRecurringType() == RecurringType.NONE) {
            // No repetition.
            return activity.getString(R.string.presence_activity_never_ends);
        }
        return EventsUtil.getRecurrenceDescription(binding.event, true);
    }

    public final String getReminderText(int value) {
        String[] values = activity.getResources().getStringArray(R.array.reminder_time);
        // FIVE to THIRTY map to entries 1 to 6 of reminder_time and any other value gets entry 0,
        // so the array needs at least seven entries.
        switch (Reminder.valueOf(value)) {
            case FIVE:
                return values[1];
            case TEN:
                return values[2];
            case FIFTEEN:
                return values[3];
            case TWENTY:
                return values[4];
            case TWENTY_FIVE:
                return values[5];
            case THIRTY:
                return values[6];
            default:
                return values[0];
        }
    }

    public final void showDatePicker(final boolean isStart) {
        final Calendar calendar = isStart ? startCalendar : endCalendar;

        final int initialYear = calendar.get(Calendar.YEAR);
        final int initialMonth = calendar.get(Calendar.MONTH);
        final int initialDay = calendar.get(Calendar.DATE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Logs the date the picker opened with, not the one just picked.
                Logger2.log(Log.DEBUG, "CreateEventViewModel", "Selected Date is : " + "Year: " + initialYear + " Month: " + initialMonth + " Day: " + initialDay);

                Calendar newCal = Calendar.getInstance();
                // The copy keeps the edited calendar's time of day and takes only the picked year,
                // month and day.
                newCal.setTime(calendar.getTime());
                newCal.set(Calendar.YEAR, year);
                newCal.set(Calendar.MONTH, month);
                newCal.set(Calendar.DATE, day);

                // Keeps start and end of the event consistent.
                adjustEndTime(CreateEventViewModel.this, calendar, newCal, isStart, true);

                // A start pick can move the end too, so both strings are written; an end pick
                // changes only the end.
                if (isStart) {
                    binding.event.setStartDateTime(AppUtils.formatIsoUtc(startCalendar.getTime()));
                    binding.event.setEndDateTime(AppUtils.formatIsoUtc(endCalendar.getTime()));
                } else {
                    binding.event.setEndDateTime(AppUtils.formatIsoUtc(endCalendar.getTime()));
                }
                refreshDisplay(CreateEventViewModel.this);

                // Animates the view showing the edited date: endText holds the start date,
                // titleText the end date.
                ViewAnimations.animateView(isStart ? binding.endText : binding.titleText).start();

                if (listener != null) listener.onEventChanged();
            }
        }, initialYear, initialMonth, initialDay);

        Date currentDate = new Date();
        long minTime = currentDate.getTime();
        // The minimum is now, or the start if it lies in the past, for both the start and the end
        // picker.
        if (startCalendar.getTime().before(currentDate)){
            minTime = startCalendar.getTimeInMillis();
        }
        // The earliest selectable date is today, or the start if that is earlier.
        datePickerDialog.getDatePicker().setMinDate(minTime);
        datePickerDialog.show();
    }

    public final void showTimePicker(final boolean isStart) {
        final Calendar calendar = isStart ? startCalendar : endCalendar;

        int minutes = calendar.get(Calendar.MINUTE);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);

        // The dialog opens at the edited calendar's time and uses 24-hour mode when the system
        // setting asks for it.
        android.app.TimePickerDialog timePickerDialog = new android.app.TimePickerDialog(activity, new android.app.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar newCal = Calendar.getInstance();
                // Only hour and minute change; the date and seconds of the edited calendar are
                // kept.
                newCal.setTime(calendar.getTime());
                newCal.set(Calendar.MINUTE, minute);
                newCal.set(Calendar.HOUR_OF_DAY, hourOfDay);

                // Keeps start and end of the event consistent.
                adjustEndTime(CreateEventViewModel.this, calendar, newCal, isStart, false);

                if (isStart) {
                    binding.event.setStartDateTime(AppUtils.formatIsoUtc(startCalendar.getTime()));
                    binding.event.setEndDateTime(AppUtils.formatIsoUtc(endCalendar.getTime()));
                } else {
                    binding.event.setEndDateTime(AppUtils.formatIsoUtc(endCalendar.getTime()));
                }

                refreshDisplay(CreateEventViewModel.this);

                // Highlights the updated field.
                ViewAnimations.animateView(isStart ? binding.locationText : binding.startText).start();

                if (listener != null) listener.onEventChanged();
            }
        }, hours, minutes, DateFormat.is24HourFormat(EvrizoApplication.AppContextProvider.getInstance()));
        timePickerDialog.show();
    }
    // endregion
}
