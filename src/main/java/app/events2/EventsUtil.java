/*
 * Turns an event record into a display EventView, writes a localized sentence describing its
 * repeat pattern, and finds the occurrence to show next. getNextOccurrence expands the event's
 * RRULE (or treats the event as a single occurrence), keeps the first occurrence that isTimeValid
 * accepts, and builds its view through buildEventView, which in turn calls
 * getRecurrenceDescription. The description is assembled from formatDaysOfWeek,
 * getWeekPositionName, getMonthName and formatDate. Every string is read from the application
 * instance's resources, so these methods need that instance to exist. No state is kept between
 * calls.
 */
package app.events2;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.events.model.DaysOfWeek;
import com.evrizo.mobile.android.rx.services.events.model.Event;
import com.evrizo.mobile.android.rx.services.events.model.RecurringType;
import com.evrizo.mobile.android.rx.services.events.model.WeekPosition;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.adapter.EventView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

import logging.Logger2;

/**
 * Holds only static methods and declares no fields, so calls need no setup and share no state.
 */
public final class EventsUtil {
    /**
     * The returned view's startDate and endDate come from the first occurrence of the series.
     * Callers that want a later occurrence, such as getNextOccurrence, overwrite them afterwards.
     * The series end date is parsed only when it is non-empty. The start and end date-times are
     * parsed without that check, so both must hold strings that parseIsoUtc accepts.
     */
    public static EventView buildEventView(Event theEvent) {
        EventView eventView = new EventView();
        eventView.event = theEvent;
        eventView.title = theEvent.getName();

        Calendar calendar;
        if (!TextUtils.isEmpty(theEvent.getEndDate())) {
            calendar = Calendar.getInstance();
            // clear() followed by setTime() leaves the calendar at exactly the parsed instant, so
            // getTime() returns a new Date with the same milliseconds.
            calendar.clear();
            calendar.setTime(AppUtils.parseIsoUtc(theEvent.getEndDate()));
            eventView.eventEndDate = calendar.getTime();
        }
        calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTime(AppUtils.parseIsoUtc(theEvent.getStartDateTime()));
        eventView.startDate = calendar.getTime();
        calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTime(AppUtils.parseIsoUtc(theEvent.getEndDateTime()));
        eventView.endDate = calendar.getTime();
        // Passing false makes the description parse the series end date as ISO UTC rather than in
        // the event's own time zone.
        eventView.formattedRecurrenceText = getRecurrenceDescription(theEvent, false);
        return eventView;
    }

    /**
     * Joins localized day names with ", " in list order. For example, ["MO","FR"] becomes the
     * monday and friday strings separated by a comma. A null or empty list yields "".
     */
    public static String formatDaysOfWeek(List<String> daysOfWeek) {
        StringBuilder sb = new StringBuilder();
        if (daysOfWeek != null && daysOfWeek.size() > 0) {
            int i = 0;
            for (String str : daysOfWeek) {
                // i is incremented before the separator check, so it counts the elements handled
                // so far. The last element has i equal to the size, which is why no separator
                // follows it.
                i++;
                switch (DaysOfWeek.stringToEnum(str)) {
                    case MO:
                        sb.append(EvrizoApplication.Companion.getInstance().getString(R.string.monday));
                        break;
                    case TU:
                        sb.append(EvrizoApplication.Companion.getInstance().getString(R.string.tuesday));
                        break;
                    case WE:
                        sb.append(EvrizoApplication.Companion.getInstance().getString(R.string.wednesday));
                        break;
                    case TH:
                        sb.append(EvrizoApplication.Companion.getInstance().getString(R.string.thursday));
                        break;
                    case FR:
                        sb.append(EvrizoApplication.Companion.getInstance().getString(R.string.friday));
                        break;
                    case SA:
                        sb.append(EvrizoApplication.Companion.getInstance().getString(R.string.saturday));
                        break;
                    case SU:
                        sb.append(EvrizoApplication.Companion.getInstance().getString(R.string.sunday));
                        break;
                    case Day:
                        // Day has no weekday name and is rendered with the enumarated_day_of_month
                        // string instead.
                        sb.append(EvrizoApplication.Companion.getInstance().getString(R.string.enumarated_day_of_month));
                        break;
                    default:
                        break;
                }
                if (i < daysOfWeek.size()) {
                    sb.append(", ");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Uses the user's date format preference from Android's DateFormat, with the default time
     * zone. The date must be non-null, which is why callers pass endDate only on branches where an
     * end date string exists.
     */
    public static String formatDate(Date date) {
        return DateFormat.getDateFormat(EvrizoApplication.Companion.getInstance()).format(date);
    }

    /**
     * Converts a 1-based month number to an index into the months array, so 3 reads months[2]. A
     * value of 0 or below gives "". A value larger than the array length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getMonthName(int monthOfYear) {
        String[] months = EvrizoApplication.Companion.getInstance().getResources().getStringArray(R.array.months);
        if (monthOfYear > 0) {
            return months[monthOfYear - 1];
        }
        return "";
    }

    /**
     * The array is indexed by ordinal minus one. The enum constant declared first (ordinal 0)
     * therefore maps to "", and ordinal 2 reads weekPositions[1].
     */
    public static String getWeekPositionName(WeekPosition weekPosition) {
        String[] weekPositions = EvrizoApplication.Companion.getInstance().getResources().getStringArray(R.array.week_position);
        if (weekPosition.ordinal() > 0) {
            return weekPositions[weekPosition.ordinal() - 1];
        }
        return "";
    }

    /**
     * Returns null in four cases: the organizer is null, a non-recurring event has already ended,
     * the rule fails to parse, or the iterator runs out without a valid occurrence. For recurring
     * events, every occurrence is given the same length as the first one.
     */
    public static EventView getNextOccurrence(Event theEvent) {
        Logger2.log(Log.DEBUG, "EventsUtil", "getNextOccurrence -> " + theEvent.getRecurringType() + " , EventObject : " + theEvent.toString());
        if (theEvent.getOrganizer() != null) {
            String rruleText = theEvent.getRRule();
            // TimeZone.getTimeZone falls back to GMT for an ID it does not recognize, so a bad
            // zone shifts the expansion rather than failing.
            TimeZone timeZone = TimeZone.getTimeZone(theEvent.getTimeZone());
            Date theStartDate = AppUtils.parseIsoUtc(theEvent.getStartDateTime());
            // Duration in milliseconds between the first occurrence's start and end. It is added
            // to each generated start to get that occurrence's end.
            long durationTs = AppUtils.parseIsoUtc(theEvent.getEndDateTime()).getTime() - theStartDate.getTime();

            // An event counts as recurring only if its type is not NONE and its rule text is
            // non-empty. Otherwise it takes the single-occurrence path below.
            if (theEvent.getRecurringType() != RecurringType.NONE && !TextUtils.isEmpty(rruleText)) {

                try {
                    RecurrenceRule rule = new RecurrenceRule(rruleText);
                    Date eventStartTime = AppUtils.parseIsoUtc(theEvent.getStartDateTime());
                    // Seeding the iterator with the start instant in the event's zone makes the
                    // rule expand by that zone's wall clock. For example, a weekly Monday rule
                    // stays on Monday there even when the device is in another zone.
                    RecurrenceRuleIterator it = rule.iterator(new DateTime(timeZone, eventStartTime.getTime()));
                    // Skip occurrences that started more than a day ago
                    Calendar refCalendar = Calendar.getInstance();
                    refCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    // fastForward skips occurrences before one day ago instead of before now. This
                    // keeps an occurrence that has already started but not yet ended. Example: a
                    // daily 10:00 to 11:00 event checked at 10:30 skips to yesterday 10:30, then
                    // today's 10:00 start gives an 11:00 end after now, so today's occurrence is
                    // returned.
                    it.fastForward(refCalendar.getTimeInMillis());
                    while (it.hasNext()) {
                        DateTime nextDateTime = it.nextDateTime();
                        Calendar start = Calendar.getInstance();
                        start.setTimeInMillis(nextDateTime.getTimestamp());
                        Calendar end = Calendar.getInstance();
                        end.setTimeInMillis(start.getTimeInMillis() + durationTs);
                        if (isTimeValid(start, end)) {
                            // The view is built from the series first and then given this
                            // occurrence's dates. All other fields, including the recurrence text,
                            // stay as built.
                            EventView eventView = buildEventView(theEvent);
                            eventView.startDate = start.getTime();
                            eventView.endDate = end.getTime();
                            return eventView;
                        }
                    }

                } catch (InvalidRecurrenceRuleException | IllegalArgumentException e) {
                    // Both exceptions are only printed, and control falls through to return null,
                    // as if no occurrence existed.
                    e.printStackTrace();
                }

            } else {
                // The timestamp goes through DateTime and back into a Calendar without changing
                // the instant. Because of that, the view from buildEventView already carries the
                // right dates and needs no override.
                DateTime start = new DateTime(theStartDate.getTime());
                Calendar calStart = Calendar.getInstance();
                calStart.setTimeInMillis(start.getTimestamp());

                Calendar end = Calendar.getInstance();
                end.setTimeInMillis(calStart.getTimeInMillis() + durationTs);

                if (isTimeValid(calStart, end)) {
                    EventView eventView = buildEventView(theEvent);
                    return eventView;
                }
            }
        }
        return null;
    }

    /**
     * Chooses a format string from four inputs: recurrence type, whether a series end date exists,
     * the interval, and whether the pattern is by day of month or by week position. Combinations
     * that match no branch return "". When isCancel is true, the end date is read in the event's
     * time zone through parseDateInTimeZone. Otherwise it is read as ISO UTC.
     */
    public static String getRecurrenceDescription(Event theEvent, boolean isCancel) {
        Date endDate = null;
        if (!TextUtils.isEmpty(theEvent.getEndDate())) {
            if (isCancel) {
                endDate = AppUtils.parseDateInTimeZone(theEvent.getEndDate(), theEvent.getTimeZone()).getTime();
            } else {
                endDate = AppUtils.parseIsoUtc(theEvent.getEndDate());
            }
        }

        switch (theEvent.getRecurringType()) {
            case MONTHLY:
            case MONTHLY_ABSOLUTE:
            case MONTHLY_RELATIVE: {
                // For monthly events, a positive day of month takes priority over a week position.
                // Example: interval 2, day 15, no end date gives occurs_x_months_on_x_day_no_end
                // formatted with 2 and 15. If interval is 1 and neither value is set, no return is
                // reached and the description becomes "".
                if (TextUtils.isEmpty(theEvent.getEndDate())) {
                    if (theEvent.getInterval() == 1) {
                        if (theEvent.getDayOfMonth() > 0) {
                            return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_month_on_x_day_no_end), theEvent.getDayOfMonth());
                        } else if (theEvent.getWeekPosition() != WeekPosition.NONE) {
                            return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_month_on_weekday_no_end), getWeekPositionName(theEvent.getWeekPosition()), formatDaysOfWeek(theEvent.getDaysOfWeek()));
                        }
                    } else if (theEvent.getDayOfMonth() > 0) {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_x_months_on_x_day_no_end), theEvent.getInterval(), theEvent.getDayOfMonth());
                    } else if (theEvent.getWeekPosition() != WeekPosition.NONE) {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_x_monthz_on_x_day_no_end), theEvent.getInterval(), getWeekPositionName(theEvent.getWeekPosition()), formatDaysOfWeek(theEvent.getDaysOfWeek()));
                    }
                } else {
                    if (theEvent.getInterval() == 1) {
                        if (theEvent.getDayOfMonth() > 0) {
                            return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_month_on_x_day_with_end), theEvent.getDayOfMonth(), formatDate(endDate));
                        } else if (theEvent.getWeekPosition() != WeekPosition.NONE) {
                            return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_month_on_weekday_with_end), getWeekPositionName(theEvent.getWeekPosition()), formatDaysOfWeek(theEvent.getDaysOfWeek()), formatDate(endDate));
                        }
                    } else if (theEvent.getDayOfMonth() > 0) {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_x_months_on_x_day_with_end), theEvent.getInterval(), theEvent.getDayOfMonth(), formatDate(endDate));
                    } else if (theEvent.getWeekPosition() != WeekPosition.NONE) {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_x_monthz_on_x_day_with_end), theEvent.getInterval(), getWeekPositionName(theEvent.getWeekPosition()), formatDaysOfWeek(theEvent.getDaysOfWeek()), formatDate(endDate));
                    }
                }
            }
            // This break exits the switch for monthly combinations that return nothing, so the
            // method ends with "".
            break;
            case YEARLY:
            case YEARLY_ABSOLUTE:
            case YEARLY_RELATIVE: {
                if (TextUtils.isEmpty(theEvent.getEndDate())) {
                    if (theEvent.getInterval() == 1) {
                        // The date form needs all three of: no week position, a positive day and a
                        // positive month. Example: interval 1, month 3, day 15, no end gives the
                        // third month name and 15. Otherwise, if a week position is set, the
                        // relative form is used, and the month name falls back to "" when
                        // monthOfYear is 0.
                        if (theEvent.getWeekPosition() == WeekPosition.NONE && theEvent.getDayOfMonth() > 0 && theEvent.getMonthOfYear() > 0) {
                            return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_year_no_end_time), getMonthName(theEvent.getMonthOfYear()), theEvent.getDayOfMonth());
                        } else if (theEvent.getWeekPosition() != WeekPosition.NONE) {
                            return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_year_on_the_no_end_time), getWeekPositionName(theEvent.getWeekPosition()), formatDaysOfWeek(theEvent.getDaysOfWeek()), getMonthName(theEvent.getMonthOfYear()));
                        }
                    } else if (theEvent.getWeekPosition() == WeekPosition.NONE && theEvent.getDayOfMonth() > 0 && theEvent.getMonthOfYear() > 0) {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_x_year_no_end_time), theEvent.getInterval(), getMonthName(theEvent.getMonthOfYear()), theEvent.getDayOfMonth());
                    } else if (theEvent.getWeekPosition() != WeekPosition.NONE) {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_x_year_on_the_no_end_time), theEvent.getInterval(), getWeekPositionName(theEvent.getWeekPosition()), formatDaysOfWeek(theEvent.getDaysOfWeek()), getMonthName(theEvent.getMonthOfYear()));
                    }
                } else if (theEvent.getInterval() == 1) {
                    if (theEvent.getWeekPosition() == WeekPosition.NONE && theEvent.getDayOfMonth() > 0 && theEvent.getMonthOfYear() > 0) {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_year_with_end_time), getMonthName(theEvent.getMonthOfYear()), theEvent.getDayOfMonth(), formatDate(endDate));
                    } else if (theEvent.getWeekPosition() != WeekPosition.NONE) {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_year_on_the_with_end_time), getWeekPositionName(theEvent.getWeekPosition()), formatDaysOfWeek(theEvent.getDaysOfWeek()), getMonthName(theEvent.getMonthOfYear()), formatDate(endDate));
                    }
                } else if (theEvent.getWeekPosition() == WeekPosition.NONE && theEvent.getDayOfMonth() > 0 && theEvent.getMonthOfYear() > 0) {
                    return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_x_year_with_end_time), theEvent.getInterval(), getMonthName(theEvent.getMonthOfYear()), theEvent.getDayOfMonth(), formatDate(endDate));
                } else if (theEvent.getWeekPosition() != WeekPosition.NONE) {
                    return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_x_year_on_the_with_end_time), theEvent.getInterval(), getWeekPositionName(theEvent.getWeekPosition()), formatDaysOfWeek(theEvent.getDaysOfWeek()), getMonthName(theEvent.getMonthOfYear()), formatDate(endDate));
                }
            }
            break;
            // Every branch returns. An interval above 1 uses the counted wording, and an interval
            // of 1 or less uses the every-day wording.
            case DAILY: {
                if (!TextUtils.isEmpty(theEvent.getEndDate())) {
                    if (theEvent.getInterval() > 1) {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_x_days), theEvent.getInterval(), formatDate(endDate));
                    } else {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_day), formatDate(endDate));
                    }
                } else if (theEvent.getInterval() > 1) {
                    return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_x_days_no_end), theEvent.getInterval());
                } else {
                    return EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_day_no_end);
                }
            }
            // Only intervals of 1 or more produce text. An interval of 0 or below leaves the
            // switch and returns "".
            case WEEKLY: {
                if (theEvent.getInterval() == 1) {
                    if (TextUtils.isEmpty(theEvent.getEndDate())) {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_week_x_days_no_end_time), formatDaysOfWeek(theEvent.getDaysOfWeek()));
                    } else {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_week_x_days), formatDaysOfWeek(theEvent.getDaysOfWeek()), formatDate(endDate));
                    }
                } else if (theEvent.getInterval() > 1) {
                    if (TextUtils.isEmpty(theEvent.getEndDate())) {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_x_week_days_no_end_time), theEvent.getInterval(), formatDaysOfWeek(theEvent.getDaysOfWeek()));
                    } else {
                        return String.format(EvrizoApplication.Companion.getInstance().getString(R.string.occurs_every_x_week_days), theEvent.getInterval(), formatDaysOfWeek(theEvent.getDaysOfWeek()), formatDate(endDate));
                    }
                }
            }
        }
        return "";
    }

    /**
     * An occurrence counts as valid while it is upcoming or still in progress, meaning its start
     * or its end is after now. Because the comparison is strict, an occurrence ending exactly now
     * is rejected.
     */
    public static boolean isTimeValid(Calendar start, Calendar end) {

        boolean isValid = (start.getTimeInMillis() > System.currentTimeMillis() || end.getTimeInMillis() > System.currentTimeMillis());

        Logger2.log(Log.DEBUG, "EventsUtil", "isTimeValid Start : " + AppUtils.formatIsoDateTime(start) + " , End : " + AppUtils.formatIsoDateTime(end) + " -> " + isValid);

        return isValid;
    }
}
