/*
 * Turns an Event's recurrence fields into one rule string: build picks FREQ and INTERVAL from the
 * recurring type, then appends BYDAY, BYSETPOS, BYMONTH, BYMONTHDAY, COUNT and WKST only where the
 * type and the fields call for them. byDay and setPos convert the day list and the week position.
 * The class keeps no state.
 */
package app.events2;

import android.text.TextUtils;

import com.evrizo.mobile.android.rx.services.events.model.Event;
import com.evrizo.mobile.android.rx.services.events.model.RecurrenceRangeType;
import com.evrizo.mobile.android.rx.services.events.model.RecurringType;
import com.evrizo.mobile.android.rx.services.events.model.WeekPosition;

import java.util.List;

/**
 * Builds the RFC 5545 RRULE text of an event's recurrence fields, e.g.
 * "FREQ=WEEKLY;INTERVAL=1;BYDAY=MO,WE;WKST=MO". A numbered range adds its COUNT (callers iterate to
 * the last occurrence); the end date is not part of the rule.
 */
public final class RecurrenceRuleBuilder {

    /**
     * Not instantiable; build is called statically.
     */
    private RecurrenceRuleBuilder() {
    }

    public static String build(Event event, String firstDayOfWeek) {
        RecurringType type = event.getRecurringType();
        StringBuilder rule = new StringBuilder("FREQ=");
        // A zero or negative interval from the event is taken as 1, so the rule never says
        // INTERVAL=0.
        int interval = event.getInterval() > 0 ? event.getInterval() : 1;
        // A null recurring type makes this enum switch throw NullPointerException.
        switch (type) {
            case DAILY:
                rule.append("DAILY");
                break;
            case WEEKLY:
                rule.append("WEEKLY");
                break;
            case BIWEEKLY:
                rule.append("WEEKLY");
                // BIWEEKLY is written as WEEKLY with the interval forced to 2, so an event
                // interval of 3 still gives FREQ=WEEKLY;INTERVAL=2.
                interval = 2;
                break;
            case MONTHLY:
            case MONTHLY_ABSOLUTE:
            case MONTHLY_RELATIVE:
                rule.append("MONTHLY");
                break;
            // Every other type, the three yearly ones included, becomes YEARLY.
            default:
                rule.append("YEARLY");
                break;
        }
        rule.append(";INTERVAL=").append(interval);
        String days = byDay(event.getDaysOfWeek());
        boolean relative = type == RecurringType.MONTHLY_RELATIVE || type == RecurringType.YEARLY_RELATIVE;
        // Relative rules get BYDAY and BYSETPOS only together: e.g. SECOND with ["TUESDAY"] gives
        // ;BYDAY=TU;BYSETPOS=2, while a NONE position or an empty day list leaves both out.
        if (relative && event.getWeekPosition() != null && event.getWeekPosition() != WeekPosition.NONE
                && !TextUtils.isEmpty(days)) {
            rule.append(";BYDAY=").append(days).append(";BYSETPOS=").append(setPos(event.getWeekPosition()));
        } else if ((type == RecurringType.WEEKLY || type == RecurringType.BIWEEKLY) && !TextUtils.isEmpty(days)) {
            rule.append(";BYDAY=").append(days);
        }
        // A null or non-positive month is left out instead of writing BYMONTH=0.
        if ((type == RecurringType.YEARLY || type == RecurringType.YEARLY_ABSOLUTE || type == RecurringType.YEARLY_RELATIVE)
                && event.getMonthOfYear() != null && event.getMonthOfYear() > 0) {
            rule.append(";BYMONTH=").append(event.getMonthOfYear());
        }
        // BYMONTHDAY is written only for the absolute monthly and yearly types.
        if ((type == RecurringType.MONTHLY_ABSOLUTE || type == RecurringType.YEARLY_ABSOLUTE)
                && event.getDayOfMonth() != null && event.getDayOfMonth() > 0) {
            rule.append(";BYMONTHDAY=").append(event.getDayOfMonth());
        }
        // An end-date range writes nothing here, and so does a numbered range without a positive
        // count.
        if (event.getRecurrenceRangeType() == RecurrenceRangeType.NUMBERED && event.getNumberOfOccurrences() != null && event.getNumberOfOccurrences() > 0) {
            rule.append(";COUNT=").append(event.getNumberOfOccurrences());
        }
        if (!TextUtils.isEmpty(firstDayOfWeek)) {
            // Only the first two letters are kept, upper-cased: "monday" gives "MO".
            rule.append(";WKST=").append(firstDayOfWeek.substring(0, Math.min(2, firstDayOfWeek.length())).toUpperCase());
        }
        return rule.toString();
    }

    /** "MONDAY" or "MO" both give "MO"; the days are joined with commas. */
    private static String byDay(List<String> daysOfWeek) {
        // A null list gives null, which the isEmpty checks in build treat like an empty list, so
        // no BYDAY is written.
        if (daysOfWeek == null) {
            return null;
        }
        StringBuilder days = new StringBuilder();
        for (String day : daysOfWeek) {
            // Entries shorter than two characters are skipped: ["MONDAY", "W", "fr"] gives
            // "MO,FR".
            if (TextUtils.isEmpty(day) || day.length() < 2) {
                continue;
            }
            // The comma goes before every day but the first written one, so skipped entries leave
            // no stray commas.
            if (days.length() > 0) {
                days.append(',');
            }
            days.append(day.substring(0, 2).toUpperCase());
        }
        return days.toString();
    }

    private static int setPos(WeekPosition position) {
        switch (position) {
            case FIRST:
                return 1;
            case SECOND:
                return 2;
            case THIRD:
                return 3;
            case FOURTH:
                return 4;
            default:
                // Any position past FOURTH gives -1, which in BYSETPOS selects the last matching
                // day of the period.
                return -1;
        }
    }
}
