/*
 * Renders a presence list into the schedule view held by ScheduleViewState. onPresenceList sorts
 * the events by their parsed status time, groups them by day for the current month through the
 * shared CalendarEventGrouper, and for each non-empty day sorts the entries with the state's
 * TimeComparator, appends a header and fills one row per entry inside future_events. Rows are
 * found again by a text tag and refilled in place, while each call appends fresh headers. The
 * loading spinner and no-events message are toggled at the end; onFailure shows the message
 * directly, and onSuccess and onError do nothing.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.IllegalActivityIdException;
import com.evrizo.mobile.android.IllegalRoleIdException;
import com.evrizo.mobile.android.Role;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.presence.PresenceEvent;
import com.evrizo.mobile.android.tele2.R;

import app.presence.CalendarEventGrouper;
import app.presence.PresenceListCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class SchedulePresenceCallback implements PresenceListCallback {
    public final ScheduleViewState state;

    public SchedulePresenceCallback(ScheduleViewState state) {
        this.state = state;
    }

    @Override // app.presence.PresenceListCallback
    public final void onSuccess() {
    }

    @Override // app.presence.PresenceListCallback
    public final void onFailure(int i) {
        ScheduleViewState scheduleViewState = this.state;
        // A failure with any code hides the spinner and shows the no-events message, leaving any
        // rows already shown.
        scheduleViewState.container.findViewById(R.id.events_loading_progress).setVisibility(View.GONE);
        scheduleViewState.container.findViewById(R.id.no_events_for_today).setVisibility(View.VISIBLE);
    }

    @Override // app.presence.PresenceListCallback
    public final void onError() {
    }

    @Override // app.presence.PresenceListCallback
    public final void onPresenceList(ArrayList<PresenceEvent> list) {
        int size = list.size();
        ScheduleViewState scheduleViewState = this.state;
        // A non-empty list is sorted in place, so the caller's list order changes too, then
        // copied; an empty list gets a fresh empty list.
        if (size > 0) {
            list.sort(new ScheduleViewState.PresenceEventComparator());
            scheduleViewState.presenceEvents = new ArrayList<>(list);
        } else {
            scheduleViewState.presenceEvents = new ArrayList<>();
        }
        ArrayList<PresenceEvent> events = scheduleViewState.presenceEvents;
        // Without a context nothing is grouped or drawn, and eventsByMonth keeps its earlier value
        // for the check at the end.
        if (scheduleViewState.context != null) {
            // Lazily create the shared grouper instance
            if (CalendarEventGrouper.sharedInstance == null) {
                // The grouper singleton starts with no context and an empty day map; later calls
                // reuse it while it stays set.
                CalendarEventGrouper grouper = new CalendarEventGrouper();
                grouper.context = null;
                grouper.eventsByDay = new TreeMap<>();
                CalendarEventGrouper.sharedInstance = grouper;
            }
            // Calendar.MONTH is zero-based, so January is 0; month and year come from two separate
            // Calendar instances.
            TreeMap map = CalendarEventGrouper.sharedInstance.groupEventsByDay(events, scheduleViewState.context,
                    Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.YEAR));
            scheduleViewState.eventsByMonth = map;
            // A null or empty grouping skips all header and row work.
            if (map != null && map.size() > 0) {
                for (Map.Entry entry : (Set<Map.Entry>) scheduleViewState.eventsByMonth.entrySet()) {
                    ArrayList dayEntries = (ArrayList) entry.getValue();
                    if (dayEntries != null && dayEntries.size() > 0) {
                        // The sorter is made once and kept in the shared state for later days and
                        // calls.
                        if (scheduleViewState.entrySorter == null) {
                            scheduleViewState.entrySorter = new SchedulePresenceFragment.TimeComparator();
                        }
                        dayEntries.sort(scheduleViewState.entrySorter);
                        // The container's parent only supplies layout parameters; false keeps
                        // inflate from attaching the view, since addView does that below.
                        View header = LayoutInflater.from(scheduleViewState.context)
                                .inflate(R.layout.schedule_presence_item_header,
                                        (ViewGroup) scheduleViewState.container.getParent(), false);
                        TextView monthNameView = (TextView) header.findViewById(R.id.month_name_textview);
                        // The header takes its date label and today flag from the day's first
                        // entry after sorting.
                        CalendarEventGrouper.CalendarDayEntry firstEntry = (CalendarEventGrouper.CalendarDayEntry) dayEntries.get(0);
                        boolean isToday = firstEntry.isToday;
                        String activityName = "";
                        String prefix;
                        if (isToday) {
                            // Example: on today's header the text becomes the uppercased today
                            // string, then a spaced dash, then the date label; the today tag lets
                            // findViewWithTag locate this header.
                            prefix = scheduleViewState.context.getString(R.string.today).toUpperCase(Locale.getDefault()) + " - ";
                            header.setTag("today");
                        } else {
                            prefix = "";
                        }
                        monthNameView.setText(new StringBuilder(prefix).append(firstEntry.dateLabel).toString());
                        ((LinearLayout) scheduleViewState.container.findViewById(R.id.future_events)).addView(header);
                        for (CalendarEventGrouper.CalendarDayEntry scheduleEntry : (ArrayList<CalendarEventGrouper.CalendarDayEntry>) dayEntries) {
                            String entryId = scheduleEntry.eventId;
                            // Rows are reused by their day:id:end-date tag
                            String rowTag = entry.getKey() + ":" + entryId + ":" + scheduleEntry.endDate;
                            View row = scheduleViewState.container.findViewWithTag(rowTag);
                            // Only new rows get both tags and are appended; a reused row keeps its
                            // place and its iso date tag.
                            if (row == null) {
                                row = LayoutInflater.from(scheduleViewState.context)
                                        .inflate(R.layout.schedule_presence_row,
                                                (ViewGroup) scheduleViewState.container.getParent(), false);
                                row.setTag(rowTag);
                                row.setTag(R.id.SchedulePreseceTag, scheduleEntry.isoDate);
                                ((LinearLayout) scheduleViewState.container.findViewById(R.id.future_events)).addView(row);
                            }
                            TextView activityNameView = (TextView) row.findViewById(R.id.activity_name_textview);
                            TextView activityValueView = (TextView) row.findViewById(R.id.activity_value_textview);
                            TextView roleValueView = (TextView) row.findViewById(R.id.role_value_textview);
                            TextView noteView = (TextView) row.findViewById(R.id.note_textview);
                            TextView startTimeView = (TextView) row.findViewById(R.id.start_time_textview);
                            TextView endTimeView = (TextView) row.findViewById(R.id.end_time_textview);
                            View allDayView = (TextView) row.findViewById(R.id.all_day_textview);
                            TextView endDateView = (TextView) row.findViewById(R.id.end_date_textview);
                            ImageView presenceIcon = (ImageView) row.findViewById(R.id.presence_icon);
                            ImageView recurrenceIcon = (ImageView) row.findViewById(R.id.recurrence_imageview);
                            ImageView exchangeIcon = (ImageView) row.findViewById(R.id.exchange_imageview);
                            // hasTitle decides whether activity status shows: the icon is green
                            // only when the activity at calendarId exists and is enabled, and red
                            // when it is disabled, missing or its id is rejected.
                            if (scheduleEntry.hasTitle) {
                                boolean available;
                                try {
                                    UserActivity activity = UserConfigManager.getInstance().getActivity(scheduleEntry.calendarId);
                                    if (activity != null) {
                                        activityName = activity.name;
                                        available = activity.enabled;
                                    } else {
                                        activityName = "";
                                        available = false;
                                    }
                                } catch (IllegalActivityIdException e) {
                                    // A rejected id is logged and treated as unavailable;
                                    // activityName is not assigned on this path.
                                    e.printStackTrace();
                                    available = false;
                                }
                                if (available) {
                                    presenceIcon.setImageDrawable(scheduleViewState.context.getDrawable(R.drawable.ic_presence_green));
                                } else {
                                    presenceIcon.setImageDrawable(scheduleViewState.context.getDrawable(R.drawable.ic_presence_red));
                                }
                                activityValueView.setText(activityName);
                                activityValueView.setVisibility(View.VISIBLE);
                                presenceIcon.setVisibility(View.VISIBLE);
                            } else {
                                presenceIcon.setVisibility(View.GONE);
                                activityValueView.setVisibility(View.GONE);
                            }
                            // An empty title falls back to the unnamed event string.
                            if (!TextUtils.isEmpty(scheduleEntry.title)) {
                                activityNameView.setText(scheduleEntry.title);
                            } else {
                                activityNameView.setText(scheduleViewState.context.getString(R.string.schedule_unnamed_event));
                            }
                            // location holds a role id; a missing role or a rejected id shows an
                            // empty role name rather than hiding the field.
                            if (!TextUtils.isEmpty(scheduleEntry.location)) {
                                String roleName;
                                try {
                                    Role role = UserConfigManager.getInstance().getRole(scheduleEntry.location);
                                    if (role != null) {
                                        roleName = role.roleName;
                                    } else {
                                        roleName = "";
                                    }
                                } catch (IllegalRoleIdException e) {
                                    e.printStackTrace();
                                    roleName = "";
                                }
                                roleValueView.setText(roleName);
                                roleValueView.setVisibility(View.VISIBLE);
                            } else {
                                roleValueView.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(scheduleEntry.description)) {
                                noteView.setText(scheduleEntry.description);
                                noteView.setVisibility(View.VISIBLE);
                            } else {
                                noteView.setVisibility(View.GONE);
                            }
                            // Multi-day entries have three layouts: the first day shows start
                            // time, end time and end date; the last day shows start and end times
                            // with the end date hidden; any day between shows the all-day label
                            // with end time and end date.
                            if (scheduleEntry.multiDay) {
                                // The start-day case sets no visibility on allDayView or
                                // endTimeView, so those keep their current state.
                                if (scheduleEntry.startsOnThisDay) {
                                    startTimeView.setVisibility(View.VISIBLE);
                                    startTimeView.setText(scheduleEntry.startTime);
                                    endTimeView.setText(scheduleEntry.endTime);
                                    endDateView.setText(scheduleEntry.endDate);
                                    endDateView.setVisibility(View.VISIBLE);
                                } else if (scheduleEntry.endsOnThisDay) {
                                    // The last day of a multi-day entry starts at the day-start
                                    // text from AppUtils, not at the entry's own start time.
                                    startTimeView.setText(AppUtils.getMidnightTimeLabel());
                                    endTimeView.setText(scheduleEntry.endTime);
                                    startTimeView.setVisibility(View.VISIBLE);
                                    endTimeView.setVisibility(View.VISIBLE);
                                    endDateView.setVisibility(View.GONE);
                                    allDayView.setVisibility(View.GONE);
                                } else {
                                    startTimeView.setVisibility(View.GONE);
                                    allDayView.setVisibility(View.VISIBLE);
                                    endTimeView.setText(scheduleEntry.endTime);
                                    endDateView.setText(scheduleEntry.endDate);
                                    endDateView.setVisibility(View.VISIBLE);
                                    endTimeView.setVisibility(View.VISIBLE);
                                }
                            } else if (scheduleEntry.allDay) {
                                // A single-day all-day entry shows only the all-day label.
                                allDayView.setVisibility(View.VISIBLE);
                                endDateView.setVisibility(View.GONE);
                                endTimeView.setVisibility(View.GONE);
                                startTimeView.setVisibility(View.GONE);
                            } else {
                                // A timed single-day entry only sets text; each view keeps its
                                // current visibility, which for a reused row is whatever its last
                                // layout set.
                                startTimeView.setText(scheduleEntry.startTime);
                                endTimeView.setText(scheduleEntry.endTime);
                            }
                            // Entries marked notInternal show the exchange icon and never the
                            // recurrence icon, even when recurring.
                            if (scheduleEntry.notInternal) {
                                exchangeIcon.setVisibility(View.VISIBLE);
                                recurrenceIcon.setVisibility(View.GONE);
                            } else {
                                exchangeIcon.setVisibility(View.GONE);
                                if (scheduleEntry.recurring) {
                                    recurrenceIcon.setVisibility(View.VISIBLE);
                                } else {
                                    recurrenceIcon.setVisibility(View.GONE);
                                }
                            }
                            // Copying the row tag onto the context menu view ties a menu action to
                            // this entry's day:id:end-date key.
                            row.findViewById(R.id.context_menues).setTag(row.getTag());
                            // Resetting here keeps a failed activity lookup on the next row, which
                            // does not assign activityName, from showing this row's name.
                            activityName = "";
                        }
                    }
                }
            }
        }
        // The spinner is hidden in both cases; the no-events message shows only when the day map
        // is empty.
        if (scheduleViewState.eventsByMonth.size() > 0) {
            scheduleViewState.container.findViewById(R.id.events_loading_progress).setVisibility(View.GONE);
            scheduleViewState.container.findViewById(R.id.no_events_for_today).setVisibility(View.GONE);
        } else {
            scheduleViewState.container.findViewById(R.id.events_loading_progress).setVisibility(View.GONE);
            scheduleViewState.container.findViewById(R.id.no_events_for_today).setVisibility(View.VISIBLE);
        }
    }
}
