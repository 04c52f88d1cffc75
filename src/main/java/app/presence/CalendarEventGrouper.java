/*
 * Builds a month's agenda grouped by day. groupEventsByDay turns each presence event, or each of
 * its recurrence instances, into a start and an end Calendar and passes them to addEventToDays.
 * That method appends a CalendarDayEntry to the list of every day of the shown month that the span
 * covers. Both methods share eventsByDay, which is cleared at the start of each grouping and then
 * returned itself rather than as a copy. addEventToDays reads context for the locale and time
 * formatting, so groupEventsByDay must set it first.
 */
package app.presence;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;



import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.presence.PresenceEvent;
import com.evrizo.mobile.android.presence.RecurrenceInstance;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public final class CalendarEventGrouper {
    public static CalendarEventGrouper sharedInstance;
    public Context context;
    /**
     * Maps a day of month (1 to 31) to that day's entries; the TreeMap keeps days ascending, and a
     * day gets a key only once an entry for it is stored.
     */
    public TreeMap eventsByDay = new TreeMap();

    /**
     * One agenda row for one day; a multi-day event yields one per covered day, differing in date
     * fields and in the starts/ends markers.
     */
    public final class CalendarDayEntry {
        public String eventId;
        public String calendarId;
        public String title;
        public String location;
        public String description;
        public boolean multiDay;
        public boolean endsOnThisDay;
        public boolean startsOnThisDay;
        public boolean allDay;
        public String startTime;
        public String endTime;
        public String isoDate;
        public String endDate;
        public String dateLabel;
        public boolean hasTitle;
        public boolean recurring;
        public boolean notInternal;
        public boolean isToday;
        public String unusedText;
    }

    // Adds one entry per day of the given month/year that the event from start to end covers.
    public final void addEventToDays(Calendar start, Calendar end, PresenceEvent event, int month, int year) {
        TreeMap eventsByDay = this.eventsByDay;
        int startMonth = start.get(Calendar.MONTH);
        int endMonth = end.get(Calendar.MONTH);
        int firstDay = start.get(Calendar.DAY_OF_MONTH);
        int lastDay = end.get(Calendar.DAY_OF_MONTH);
        int endsAfterMonth;
        int startsBeforeMonth;
        // Only spans whose start and end months differ are clipped here; months are compared as
        // year*12+month so a year boundary orders correctly, e.g. month 0 of year 2 gives 24,
        // after month 11 of year 1 at 23.
        if (startMonth != endMonth) {
            int shownMonth = year * 12 + month;
            if (shownMonth < start.get(Calendar.YEAR) * 12 + startMonth
                    || shownMonth > end.get(Calendar.YEAR) * 12 + endMonth) {
                return;
            }
            // The shown month lies strictly inside the span: cover every day of it and flag the
            // span as running in from before and out past the month.
            if (startMonth != month && endMonth != month) {
                int endYear = end.get(Calendar.YEAR);
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.clear();
                monthCalendar.set(Calendar.MONTH, month);
                monthCalendar.set(Calendar.YEAR, endYear);
                lastDay = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                endsAfterMonth = 1;
                startsBeforeMonth = 1;
                firstDay = 1;
            } else if (startMonth == month) {
                int endYear = end.get(Calendar.YEAR);
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.clear();
                monthCalendar.set(Calendar.MONTH, month);
                monthCalendar.set(Calendar.YEAR, endYear);
                lastDay = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                endsAfterMonth = 1;
                startsBeforeMonth = 0;
            } else if (endMonth == month) {
                startsBeforeMonth = 1;
                firstDay = 1;
                endsAfterMonth = 0;
            } else {
                endsAfterMonth = 0;
                startsBeforeMonth = 0;
            }
        } else {
            endsAfterMonth = 0;
            startsBeforeMonth = 0;
        }
        // Example: a 10:00 start on day 2 and an 11:00 end on day 4 of the shown month give
        // entries for days 2, 3 and 4, all multi-day, with startsOnThisDay on day 2 and
        // endsOnThisDay on day 4.
        for (int day = firstDay; day <= lastDay; day++) {
            ArrayList list;
            // An existing list is reused, so several events on one day accumulate in the order
            // they were added.
            if (!eventsByDay.containsKey(day)) {
                list = new ArrayList<>();
            } else {
                list = (ArrayList) eventsByDay.get(day);
            }
            CalendarDayEntry entry = new CalendarDayEntry();
            entry.multiDay = false;
            entry.endsOnThisDay = false;
            entry.startsOnThisDay = false;
            entry.allDay = false;
            entry.hasTitle = false;
            entry.recurring = false;
            entry.notInternal = false;
            entry.isToday = false;
            // start doubles as the day cursor: it moves onto each day in turn but keeps its time
            // of day, so the label, isToday, isoDate, duration and time checks below refer to that
            // day.
            start.set(Calendar.YEAR, year);
            start.set(Calendar.DAY_OF_MONTH, day);
            start.set(Calendar.MONTH, month);
            String monthName = DateFormatSymbols.getInstance().getMonths()[month];
            // Weekday name, two-digit day and month name, upper-cased in the configured locale,
            // e.g. "MONDAY 05 MARCH" in English.
            entry.dateLabel = (DateFormatSymbols.getInstance().getWeekdays()[start.get(Calendar.DAY_OF_WEEK)] + " "
                    + (day < 10 ? ("0" + day) : ("" + day)) + " " + monthName)
                    .toUpperCase(context.getResources().getConfiguration().locale);
            entry.isToday = DateUtils.isToday(start.getTimeInMillis());
            entry.title = event.title;
            // The row shows the role from this field; PresenceEvent keeps the role in organizer.
            entry.location = event.organizer;
            entry.description = event.description;
            entry.calendarId = event.uid;
            entry.eventId = event.location;
            entry.isoDate = AppUtils.formatIsoUtc(start.getTime());
            long duration = end.getTimeInMillis() - start.getTimeInMillis();
            // Drops a zero-length span with both ends at midnight. Example: midnight of day 5 to
            // midnight of day 6 loops over days 5 and 6; day 5 is 24 hours long and becomes
            // all-day, while on day 6 the duration is 0, so no second entry is made.
            if (duration != 0L || start.get(Calendar.HOUR_OF_DAY) != 0 || start.get(Calendar.MINUTE) != 0
                    || end.get(Calendar.HOUR_OF_DAY) != 0 || end.get(Calendar.MINUTE) != 0) {
                if (duration == TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS) && start.get(Calendar.HOUR_OF_DAY) == 0
                        && start.get(Calendar.MINUTE) == 0) {
                    entry.allDay = true;
                } else if (firstDay != lastDay || startsBeforeMonth != 0 || endsAfterMonth != 0) {
                    entry.multiDay = true;
                    // When the span both starts before and ends after the shown month, no day gets
                    // either marker.
                    if (startsBeforeMonth == 0 || endsAfterMonth == 0) {
                        if (startsBeforeMonth != 0) {
                            if (day == lastDay) {
                                entry.endsOnThisDay = true;
                            }
                        } else if (endsAfterMonth != 0) {
                            if (day == firstDay) {
                                entry.startsOnThisDay = true;
                            }
                        } else if (day == firstDay) {
                            entry.startsOnThisDay = true;
                        } else if (day == lastDay) {
                            entry.endsOnThisDay = true;
                        }
                    }
                    // A separate Calendar reads end's fields; month gets +1 because Calendar.MONTH
                    // counts from 0, and values below 10 get a leading zero, so month index 2 and
                    // day 4 give "-03-04" after the year.
                    Date endTime = end.getTime();
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTime(endTime);
                    int endYear = endCalendar.get(Calendar.YEAR);
                    int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
                    int endMonthNumber = endCalendar.get(Calendar.MONTH) + 1;
                    entry.endDate = new StringBuilder(new StringBuilder(endYear + "-")
                            .append(endMonthNumber < 10 ? (Object) ("0" + endMonthNumber) : (Object) Integer.valueOf(endMonthNumber)).toString() + "-")
                            .append(endDay < 10 ? (Object) ("0" + endDay) : (Object) Integer.valueOf(endDay)).toString();
                }
                entry.startTime = AppUtils.formatTime(start.getTime(), context);
                entry.endTime = AppUtils.formatTime(end.getTime(), context);
                if (!TextUtils.isEmpty(entry.title)) {
                    entry.hasTitle = true;
                }
                if (event.recurrence != null) {
                    entry.recurring = true;
                }
                // Locale.ROOT keeps the upper-casing independent of the device language before the
                // comparison with INTERNAL.
                if (!event.endDate.toUpperCase(Locale.ROOT).equals("INTERNAL")) {
                    entry.notInternal = true;
                }
                // The put is needed so a list created above enters the map; only entries that
                // passed the midnight check get here.
                list.add(entry);
                eventsByDay.put(day, list);
            }
        }
    }

    /**
     * Resets context and the shared map, feeds every qualifying span to addEventToDays, and
     * returns the map keyed by day of month.
     */
    public final TreeMap groupEventsByDay(ArrayList<PresenceEvent> events, Context context, int month, int year) {
        this.context = context;
        this.eventsByDay.clear();
        Iterator<PresenceEvent> eventIterator = events.iterator();
        while (eventIterator.hasNext()) {
            PresenceEvent event = eventIterator.next();
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            ArrayList<RecurrenceInstance> instances = event.recurrenceInstances;
            if (instances != null) {
                Iterator<RecurrenceInstance> instanceIterator = instances.iterator();
                while (instanceIterator.hasNext()) {
                    RecurrenceInstance instance = instanceIterator.next();
                    // Instances marked as exceptions, and every instance of a private event, are
                    // left out.
                    if (!instance.isException && !event.isPrivate) {
                        start.setTime(AppUtils.parseIsoUtc(instance.instanceId));
                        end.setTime(AppUtils.parseIsoUtc(instance.startTime));
                        addEventToDays(start, end, event, month, year);
                    }
                }
            } else if (event.recurrence == null && !event.isPrivate) {
                start.setTime(AppUtils.parseIsoUtc(event.status));
                end.setTime(AppUtils.parseIsoUtc(event.startDate));
                addEventToDays(start, end, event, month, year);
            }
        }
        return this.eventsByDay;
    }
}
