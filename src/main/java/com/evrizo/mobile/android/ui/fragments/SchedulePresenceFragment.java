/*
 * Shows a month-by-month list of scheduled presence events, for the user's own schedule or a
 * contact's, and lets a user with write rights add, edit and delete them. loadEvents picks the
 * shown month and either serves a cache file younger than 60 seconds or calls fetchEvents, whose
 * reply reaches a RefreshCallback that sorts the events, stores them in events and calls
 * populateList. populateList groups the events by day through CalendarEventGrouper and flattens
 * them into headers, rows and a footer for EventsAdapter. The fields month, year, monthOffset and
 * ready are shared by the arrow listeners, the options menu and the loaders: fetchEvents clears
 * ready and disables the arrows, and the RefreshCallback methods restore both. Successful deletes,
 * adds and edits end by fetching the month again.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.ContactsManager;
import com.evrizo.mobile.android.FileCache;
import com.evrizo.mobile.android.IllegalActivityIdException;
import com.evrizo.mobile.android.IllegalRoleIdException;
import com.evrizo.mobile.android.Role;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.presence.FuturePresenceManager;
import com.evrizo.mobile.android.presence.PresenceEvent;
import com.evrizo.mobile.android.presence.PresenceJson;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import app.network3.StringBodyRequest;
import app.presence.CalendarEventGrouper;
import app.presence.SuccessHandlerI;
import app.presence.SuccessHandlerII;
import app.presence.VolleyFailureHandlerI;
import app.presence.VolleyFailureHandlerII;
import app.presence.VolleyFailureHandlerIV;
import app.presence.PresenceFetchResponseHandler;
import app.presence.PresenceListCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class SchedulePresenceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The last day grouping returned by CalendarEventGrouper.groupEventsByDay, walked in map order
     * by populateList to build the sections. Callers clear it before each rebuild.
     */
    public TreeMap groupedEvents = new TreeMap();

    /**
     * Calendar month constant (0 to 11) of the shown month. -1 means not yet set, and
     * getCurrentMonth then fills in today's month.
     */
    public int month = -1;
    public int year = -1;

    /**
     * Events of the shown month, sorted by EventDateComparator before display. findEvent and
     * deleteEvent search this list.
     */
    public ArrayList<PresenceEvent> events = new ArrayList<>();

    /**
     * False while a fetch is running. updateMonthMenuItem greys out the current-month item while
     * it is false.
     */
    public boolean ready = true;

    /**
     * Months between the shown month and the current one. The arrow handlers and setArrowsEnabled
     * treat 0 and 12 as the points where the left and right arrows are disabled.
     */
    public int monthOffset = 0;

    /**
     * Non-null when the arguments carry "contactId". The schedule is then that contact's, the
     * cache is skipped and requests carry this id.
     */
    public String contactId = null;

    /**
     * Gates the row click and context-menu listeners, the context_menues tag and the add menu
     * item. Set from the arguments in onCreateView.
     */
    public boolean canWrite = true;
    /**
     * Together with the next two flags, passed as booleans to every add or edit dialog.
     */
    public boolean hasActivityRights = true;
    public boolean hasRoleRights = true;
    public boolean hasNoteRights = true;

    public RecyclerView presenceList = null;

    public View monthsSelector;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Menu kept from onCreateOptionsMenu and onPrepareOptionsMenu so loadEvents and onCreateView
     * can refresh the month item. It is null until the menu exists, which updateMonthMenuItem
     * tolerates.
     */
    public Menu menu;

    public AddScheduledPresenceFragment editDialog;

    /**
     * Set once showSyncWarning has queued an alert. It blocks further warnings until onDestroy
     * removes the alert and resets it.
     */
    public boolean alertShown = false;

    /**
     * Created on first use in populateList and reused afterwards, so its time format is fixed when
     * it is created.
     */
    public TimeComparator timeComparator;

    /**
     * Enables the first menu item only if it is the current-month item, no fetch is running and
     * the shown month differs from today's. Otherwise the item is greyed at alpha 128, half of the
     * full 255. A null or empty menu is left alone.
     */
    public final void updateMonthMenuItem(Menu menu) {
        if (menu!= null && menu.size() > 0) {
            if (ready) {
                Calendar calendar = Calendar.getInstance();
                int currentMonth = calendar.get(Calendar.MONTH);
                int currentYear = calendar.get(Calendar.YEAR);
                // Month and year are both compared, so the same month in another year counts as
                // different and keeps the jump-back item enabled.
                if (month != currentMonth || year != currentYear) {
                    if (menu.getItem(0).getItemId() == R.id.menu_current_month) {
                        menu.getItem(0).setEnabled(true);
                        menu.getItem(0).getIcon().setAlpha(255);
                    }
                } else {
                    if (menu.getItem(0).getItemId() == R.id.menu_current_month) {
                        menu.getItem(0).setEnabled(false);
                        menu.getItem(0).getIcon().setAlpha(128);
                    }
                }
            } else {
                if (menu.getItem(0).getItemId() == R.id.menu_current_month) {
                    menu.getItem(0).setEnabled(false);
                    menu.getItem(0).getIcon().setAlpha(128);
                }
            }
        }
    }

    /**
     * Touches the left arrow only when monthOffset is above 0 and the right arrow only when it is
     * below 12. An arrow disabled at a bound therefore stays disabled when a finished fetch
     * re-enables the arrows; for example, at offset 0 only the right arrow comes back.
     */
    public final void setArrowsEnabled(boolean enabled) {
        if (monthOffset > 0) {
            monthsSelector.findViewById(R.id.left_arrow_image).setEnabled(enabled);
            if (enabled) {
                monthsSelector.findViewById(R.id.left_arrow_image).setAlpha(1.0f);
            } else {
                monthsSelector.findViewById(R.id.left_arrow_image).setAlpha(0.5f);
            }
        }
        if (monthOffset < 12) {
            monthsSelector.findViewById(R.id.right_arrow_image).setEnabled(enabled);
            if (enabled) {
                monthsSelector.findViewById(R.id.right_arrow_image).setAlpha(1.0f);
            } else {
                monthsSelector.findViewById(R.id.right_arrow_image).setAlpha(0.5f);
            }
        }
    }

    /**
     * Steps the shown month back by one, updates the arrow states and reloads through showMonth.
     */
    public final View.OnClickListener previousMonthListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // The post-decrement tests the old value. For example, offset 1 passes the test,
            // becomes 0 and disables the left arrow.
            if (monthOffset-- > 0) {
                if (monthOffset <= 0) {
                    monthsSelector.findViewById(R.id.left_arrow_image).setEnabled(false);
                    monthsSelector.findViewById(R.id.left_arrow_image).setAlpha(0.5f);
                } else {
                    monthsSelector.findViewById(R.id.left_arrow_image).setEnabled(true);
                    monthsSelector.findViewById(R.id.left_arrow_image).setAlpha(1.0f);
                }
            }
            // Moving back always leaves room to move forward again, so the right arrow is
            // re-enabled below 12.
            if (monthOffset < 12) {
                monthsSelector.findViewById(R.id.right_arrow_image).setEnabled(true);
                monthsSelector.findViewById(R.id.right_arrow_image).setAlpha(1.0f);
            }
            // January (0) minus one gives -1, which wraps to December (11) of the previous year.
            month--;
            if (month < 0) {
                month = Calendar.DECEMBER;
                year--;
            }
            showMonth(month, year);
        }
    };

    /**
     * Steps the shown month forward by one, mirroring previousMonthListener.
     */
    public final View.OnClickListener nextMonthListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // Post-increment again: offset 11 passes the test, becomes 12 and disables the right
            // arrow.
            if (monthOffset++ < 12) {
                if (monthOffset >= 12) {
                    monthsSelector.findViewById(R.id.right_arrow_image).setEnabled(false);
                    monthsSelector.findViewById(R.id.right_arrow_image).setAlpha(0.5f);
                } else {
                    monthsSelector.findViewById(R.id.right_arrow_image).setEnabled(true);
                    monthsSelector.findViewById(R.id.right_arrow_image).setAlpha(1.0f);
                }
            }
            if (monthOffset > 0) {
                monthsSelector.findViewById(R.id.left_arrow_image).setEnabled(true);
                monthsSelector.findViewById(R.id.left_arrow_image).setAlpha(1.0f);
            }
            month++;
            // December (11) plus one gives 12, which wraps to January of the next year.
            if (month > Calendar.DECEMBER) {
                year++;
                month = Calendar.JANUARY;
            }
            showMonth(month, year);
        }
    };

    /**
     * Receives the outcome of a DELETE request. Success refetches the month; failure stops the
     * loading indicator and shows a toast. The list and error callbacks are ignored.
     */
    public final class DeleteCallback implements PresenceListCallback {

        @Override
        public final void onSuccess() {
            fetchEvents();
        }

        @Override
        public final void onPresenceList(ArrayList<PresenceEvent> events) {

        }

        @Override
        public final void onFailure(int errorCode) {
            if (getActivity() != null) {
                ((MainFragmentActivity) getActivity()).setLoading(false);
                // An error code of 0 is shown as a new line plus the no-network text; any other
                // code is shown as its number, so 404 becomes "404".
                EvrizoAlertsManager.showToast(Toast.LENGTH_LONG, getString(R.string.delete_schedule_event_error, errorCode == 0 ? "\n" + getString(R.string.notification_no_network) : "" + errorCode));
            }
        }

        @Override
        public final void onError() {

        }
    }

    /**
     * Receives the outcome of a month fetch. Each of its methods sets ready, re-enables the arrows
     * and invalidates the options menu, so onPrepareOptionsMenu runs updateMonthMenuItem again.
     */
    public final class RefreshCallback implements PresenceListCallback {

        @Override
        public final void onSuccess() {
            setArrowsEnabled(true);
            ready = true;
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }

        @Override
        public final void onPresenceList(ArrayList<PresenceEvent> futureEvents) {
            // Sorts the received events by their parsed status time and copies them into a fresh
            // list held in events. An empty reply leaves an empty list.
            if (futureEvents.size() > 0) {
                futureEvents.sort(new EventDateComparator());
                events = new ArrayList<>(futureEvents);
            } else {
                events = new ArrayList<>();
            }
            // The old grouping is cleared before populateList replaces it.
            if (groupedEvents != null) groupedEvents.clear();
            populateList(events);
            setArrowsEnabled(true);
            ready = true;
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }

        @Override
        public final void onFailure(int errorCode) {
            if (getActivity() != null) {
                ((MainFragmentActivity) getActivity()).setLoading(false);
            }
            // A failed fetch keeps an already shown list. Only when nothing is loaded does it show
            // the empty view and an empty adapter.
            if (events == null || events.size() == 0) {
                if (groupedEvents != null) groupedEvents.clear();
                if (getView() != null) {
                    getView().findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    presenceList.setAdapter(new EventsAdapter(new ArrayList<>()));
                }
            }
            if (getActivity() != null) {
                EvrizoAlertsManager.showToast(Toast.LENGTH_LONG, getString(R.string.get_schedule_events_list_error, errorCode == 0 ? "\n" + getString(R.string.notification_no_network) : "" + errorCode));
                getActivity().invalidateOptionsMenu();
            }
            setArrowsEnabled(true);
            ready = true;
        }

        /**
         * Unlike onFailure, this shows no toast; it only unlocks the arrows and the menu.
         */
        @Override
        public final void onError() {
            setArrowsEnabled(true);
            ready = true;
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    /**
     * Handles the reply to saving a new event. The event is kept so that success can also clear
     * the schedule cache.
     */
    public final class AddCallback implements PresenceListCallback {

        public final PresenceEvent event;

        public AddCallback(PresenceEvent event) {
            this.event = event;
        }

        @Override
        public final void onSuccess() {
            // fetchEvents always goes to the network and does not read the cache, so clearing the
            // cache afterwards does not affect this refetch.
            fetchEvents();
            clearScheduleCache(event);
        }

        @Override
        public final void onPresenceList(ArrayList<PresenceEvent> events) {

        }

        @Override
        public final void onFailure(int errorCode) {
            if (getActivity() != null) {
                ((MainFragmentActivity) getActivity()).setLoading(false);
                EvrizoAlertsManager.showToast(Toast.LENGTH_LONG, getString(R.string.add_schedule_event_error, errorCode == 0 ? "\n" + getString(R.string.notification_no_network) : "" + errorCode));
            }
        }

        @Override
        public final void onError() {

        }
    }

    /**
     * Same flow as AddCallback for an edited event, and it reuses the add error text on failure.
     */
    public final class EditCallback implements PresenceListCallback {

        public final PresenceEvent event;

        public EditCallback(PresenceEvent event) {
            this.event = event;
        }

        @Override
        public final void onSuccess() {
            fetchEvents();
            clearScheduleCache(event);
        }

        @Override
        public final void onPresenceList(ArrayList<PresenceEvent> events) {

        }

        @Override
        public final void onFailure(int errorCode) {
            if (getActivity() != null) {
                ((MainFragmentActivity) getActivity()).setLoading(false);
                EvrizoAlertsManager.showToast(Toast.LENGTH_LONG, getString(R.string.add_schedule_event_error, errorCode == 0 ? "\n" + getString(R.string.notification_no_network) : "" + errorCode));
            }
        }

        @Override
        public final void onError() {

        }
    }

    /**
     * Linear search of the fragment's events by id, compared with each item's location. An
     * internal event matches on the id alone, any other only if its status string equals isoDate
     * exactly. Returns the first match, or null when the list is empty or nothing matches.
     */
    public static PresenceEvent findEvent(SchedulePresenceFragment schedulePresenceFragment, String id, String isoDate) {
        if (schedulePresenceFragment.events != null && schedulePresenceFragment.events.size() > 0) {
            for (PresenceEvent item : schedulePresenceFragment.events) {
                if (id.equals(item.location)) {
                    // Internal events match on the id alone, others also on their date
                    if (item.endDate.toUpperCase(Locale.ROOT).equals("INTERNAL")) {
                        return item;
                    }
                    if (item.status.equals(isoDate)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adapters
     */
    public static final class SectionHeader {

        /**
         * Text of a day header, built in populateList from the day's first entry.
         */
        public String title;

    }

    /**
     * Marker appended after a non-empty list. It is drawn with the rounded footer layout.
     */
    public static final class FooterItem {

    }

    /**
     * Renders the flat list from populateList: SectionHeader as type 0, CalendarDayEntry as type 1
     * and FooterItem as type 2. Any other object reports type -1.
     */
    public final class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<Object> items;

        public EventsAdapter(ArrayList<Object> items) {
            this.items = items;
        }

        @Override
        public final int getItemViewType(int position) {
            if (items.get(position) instanceof CalendarEventGrouper.CalendarDayEntry) {
                return 1;
            } else if (items.get(position) instanceof SectionHeader) {
                return 0;
            } else if (items.get(position) instanceof FooterItem) {
                return 2;
            }
            return -1;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case 0: {
                    View view = inflater.inflate(R.layout.schedule_presence_item_header, parent, false);
                    return new SectionHeaderViewHolder(view);
                }

                // Type 1 and any unmatched type share the row layout.
                case 1:
                default: {
                    View view = inflater.inflate(R.layout.schedule_presence_row, parent, false);
                    return new EventViewHolder(view);
                }

                case 2: {
                    View view = inflater.inflate(R.layout.rounded_list_footer, parent, false);
                    return new FooterViewHolder(view);
                }
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The type is taken again from the item, so the holder cast matches what
            // onCreateViewHolder built for that position.
            int viewType = getItemViewType(position);
            switch(viewType) {
                case 0: {
                    SectionHeaderViewHolder sectionViewHolder = (SectionHeaderViewHolder) holder;
                    SectionHeader sectionHeader = (SectionHeader) items.get(position);
                    sectionViewHolder.title.setText(sectionHeader.title);
                    break;
                }

                case 1:
                default: {
                    EventViewHolder eventViewHolder = (EventViewHolder) holder;
                    CalendarEventGrouper.CalendarDayEntry event = (CalendarEventGrouper.CalendarDayEntry) items.get(position);

                    // The untagged value is the "dayKey:eventId:endDate" string from populateList,
                    // which the click handlers split on ':'. The keyed tag carries the entry's ISO
                    // date for findEvent.
                    eventViewHolder.itemView.setTag(event.unusedText);
                    eventViewHolder.itemView.setTag(R.id.SchedulePreseceTag, event.isoDate);
                    // Presence status of the scheduled activity
                    if (event.hasTitle) {
                        // If the activity lookup throws or returns null, the title stays empty and
                        // the icon red.
                        String titleString = "";
                        boolean isGreen = false;
                        try {
                            UserActivity activity = UserConfigManager.getInstance().getActivity(event.calendarId);
                            if (activity != null) {
                                // The activity's enabled flag picks the green icon over the red
                                // one.
                                isGreen = activity.enabled;
                                titleString = activity.value;
                            }
                        } catch (IllegalActivityIdException e) {
                            e.printStackTrace();
                        }
                        if (isGreen) {
                            eventViewHolder.presenceIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_presence_green));
                        } else {
                            eventViewHolder.presenceIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_presence_red));
                        }
                        eventViewHolder.activityValue.setText(titleString);
                        eventViewHolder.activityValue.setVisibility(View.VISIBLE);
                        eventViewHolder.presenceIcon.setVisibility(View.VISIBLE);
                    } else {
                        eventViewHolder.presenceIcon.setVisibility(View.GONE);
                        eventViewHolder.activityValue.setVisibility(View.GONE);
                    }
                    // Activity title
                    if (!TextUtils.isEmpty(event.title)) {
                        eventViewHolder.activityName.setText(event.title);
                    } else {
                        eventViewHolder.activityName.setText(getString(R.string.schedule_unnamed_event));
                    }
                    // Role
                    if (!TextUtils.isEmpty(event.location)) {
                        // A failed or null role lookup still shows roleValue, with empty text.
                        String roleName = "";
                        try {
                            Role role = UserConfigManager.getInstance().getRole(event.location);
                            if (role != null) {
                                roleName = role.roleName;
                            }
                        } catch (IllegalRoleIdException e) {
                            e.printStackTrace();
                        }
                        eventViewHolder.roleValue.setText(roleName);
                        eventViewHolder.roleValue.setVisibility(View.VISIBLE);
                    } else {    
                        eventViewHolder.roleValue.setVisibility(View.GONE);
                    }
                    // Note
                    if (!TextUtils.isEmpty(event.description)) {
                        eventViewHolder.note.setText(event.description);
                        eventViewHolder.note.setVisibility(View.VISIBLE);
                    } else {
                        eventViewHolder.note.setVisibility(View.GONE);
                    }
                    // Time and date
                    if (event.multiDay) {
                        if (event.startsOnThisDay) {
                            eventViewHolder.startTime.setVisibility(View.VISIBLE);
                            eventViewHolder.startTime.setText(event.startTime);
                            eventViewHolder.endTime.setText(event.endTime);
                            eventViewHolder.endDate.setText(event.endDate);
                            eventViewHolder.endDate.setVisibility(View.VISIBLE);
                        } else if (event.endsOnThisDay) {
                            // The same label that TimeComparator sorts these entries by.
                            eventViewHolder.startTime.setText(AppUtils.getMidnightTimeLabel());
                            eventViewHolder.endTime.setText(event.endTime);
                            eventViewHolder.startTime.setVisibility(View.VISIBLE);
                            eventViewHolder.endTime.setVisibility(View.VISIBLE);
                            eventViewHolder.endDate.setVisibility(View.GONE);
                            eventViewHolder.allDayLabel.setVisibility(View.GONE);
                        } else {
                            eventViewHolder.startTime.setVisibility(View.GONE);
                            eventViewHolder.allDayLabel.setVisibility(View.VISIBLE);
                            eventViewHolder.endTime.setText(event.endTime);
                            eventViewHolder.endDate.setText(event.endDate);
                            eventViewHolder.endDate.setVisibility(View.VISIBLE);
                            eventViewHolder.endTime.setVisibility(View.VISIBLE);
                        }
                    } else if (event.allDay) {
                        eventViewHolder.allDayLabel.setVisibility(View.VISIBLE);
                        eventViewHolder.endDate.setVisibility(View.GONE);
                        eventViewHolder.endTime.setVisibility(View.GONE);
                        eventViewHolder.startTime.setVisibility(View.GONE);
                    } else {
                        eventViewHolder.startTime.setText(event.startTime);
                        eventViewHolder.endTime.setText(event.endTime);
                        eventViewHolder.startTime.setVisibility(View.VISIBLE);
                        eventViewHolder.endTime.setVisibility(View.VISIBLE);
                        eventViewHolder.allDayLabel.setVisibility(View.GONE);
                        eventViewHolder.endDate.setVisibility(View.GONE);
                    }
                    // Non-internal entries show only the exchange icon; internal ones show the
                    // recurrence icon when they recur.
                    if (event.notInternal) {
                        eventViewHolder.exchangeIcon.setVisibility(View.VISIBLE);
                        eventViewHolder.recurrenceIcon.setVisibility(View.GONE);
                    } else {
                        eventViewHolder.exchangeIcon.setVisibility(View.GONE);
                        if (event.recurring) {
                            eventViewHolder.recurrenceIcon.setVisibility(View.VISIBLE);
                        } else {
                            eventViewHolder.recurrenceIcon.setVisibility(View.GONE);
                        }
                    }
                    // The row's tag is copied onto the context_menues view, so that view carries
                    // the same event key.
                    if (canWrite) {
                        holder.itemView.findViewById(R.id.context_menues).setTag(holder.itemView.getTag());
                    }
                    break;
                }

                case 2: {
                    FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    break;
                }
            }
        }

        @Override
        public final int getItemCount() {
            // A null item list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        /**
         * Section header view holder class
         */
        public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

            public final TextView title;

            public SectionHeaderViewHolder(View itemView) {
                super(itemView);
                // The header layout reuses the month_name_textview id for its title.
                title = itemView.findViewById(R.id.month_name_textview);
            }
        }

        /**
         * Event view holder class
         */
        public final class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {

            public final TextView activityName;
            public final TextView activityValue;
            public final TextView roleValue;
            public final TextView note;
            public final TextView startTime;
            public final TextView endTime;
            public final TextView allDayLabel;
            public final TextView endDate;
            public final CircleImageView presenceIcon;
            public final ImageView recurrenceIcon;
            public final ImageView exchangeIcon;

            /**
             * Click and context-menu listeners are attached only when canWrite is set, so
             * read-only schedules give rows that react to neither.
             */
            public EventViewHolder(View itemView) {
                super(itemView);
                activityName = itemView.findViewById(R.id.activity_name_textview);
                activityValue = itemView.findViewById(R.id.activity_value_textview);
                roleValue = itemView.findViewById(R.id.role_value_textview);
                note = itemView.findViewById(R.id.note_textview);
                startTime = itemView.findViewById(R.id.start_time_textview);
                endTime = itemView.findViewById(R.id.end_time_textview);
                allDayLabel = itemView.findViewById(R.id.all_day_textview);
                endDate = itemView.findViewById(R.id.end_date_textview);
                presenceIcon = itemView.findViewById(R.id.presence_icon);
                recurrenceIcon = itemView.findViewById(R.id.recurrence_imageview);
                exchangeIcon = itemView.findViewById(R.id.exchange_imageview);
                if (canWrite) {
                    itemView.setOnClickListener(this);
                    itemView.setOnCreateContextMenuListener(this);
                }
            }

            @Override
            public final void onClick(View v) {
                // Takes the event id from the tag's second field; for example, "K:42:INTERNAL"
                // gives "42".
                String id = v.getTag().toString().split(":")[1];
                String isoDate = (String) v.getTag(R.id.SchedulePreseceTag);
                if (!TextUtils.isEmpty(id)) {
                    PresenceEvent event = findEvent(SchedulePresenceFragment.this, id, isoDate);
                    // Only internal events open the edit dialog; tapping any other row does
                    // nothing.
                    if (event != null && "INTERNAL".equals(event.endDate.toUpperCase(Locale.ROOT))) {
                        SchedulePresenceFragment.this.showEventDialog(event);
                    }
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // Extracts the id the same way as onClick. An unknown event gets no menu.
                String id = v.getTag().toString().split(":")[1];
                String isoDate = (String) v.getTag(R.id.SchedulePreseceTag);
                PresenceEvent event = findEvent(SchedulePresenceFragment.this, id, isoDate);
                if (event == null) {
                    return;
                }
                // Uses the description as the header title, or the unnamed-event text when it is
                // empty.
                menu.setHeaderTitle(TextUtils.isEmpty(event.description) ? SchedulePresenceFragment.this.getString(R.string.schedule_unnamed_event) : event.description);
                Intent i = new Intent();
                // The event travels in each item's Intent so that onContextItemSelected can read
                // it back with getParcelableExtra.
                i.putExtra("presenceEvent", event);
                // Only internal events can be edited
                if (event.endDate.toUpperCase(Locale.ROOT).equals("INTERNAL")) {
                    // Item 102, edit, is offered only for internal events.
                    menu.add(0, 102, 0, R.string.schedule_item_menu_edit).setIntent(i);
                }
                // Recurring events get item 100, delete all; others get 104, delete.
                // onContextItemSelected handles both in one branch.
                if (event.recurrence != null) {
                    menu.add(0, 100, 1, R.string.schedule_item_menu_delete_all).setIntent(i);
                } else {
                    menu.add(0, 104, 1, R.string.schedule_item_menu_delete).setIntent(i);
                }
            }
        }

        public final class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }

    }

    /**
     * Opens a fresh dialog under the tag "add". With an event, it passes the event and the three
     * rights flags; with null, it sets no arguments.
     */
    public final void showEventDialog(PresenceEvent event) {
        // Show modal
        editDialog = new AddScheduledPresenceFragment();

        if (event != null) {
            Bundle args = new Bundle();
            args.putParcelable("presenceEvent", event);
            args.putBoolean("activityRights", hasActivityRights);
            args.putBoolean("roleRights", hasRoleRights);
            args.putBoolean("noteRights", hasNoteRights);
            editDialog.setArguments(args);
        }

        editDialog.show(requireActivity().getSupportFragmentManager(), "add");
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // Reads back the event that onCreateContextMenu stored in the item's Intent.
        final PresenceEvent event = item.getIntent().getParcelableExtra("presenceEvent");

        switch (item.getItemId()) {

            case 100:
            case 104: {
                // Builds the prompt as the confirmation text followed by the quoted description
                // and '?', or by '?' alone when there is no description.
                String title = getString(R.string.schedule_presence_delete_confirmation);
                if (!TextUtils.isEmpty(event.description)) {
                    title = title + " \"" + event.description + "\"?";
                } else {
                    title = title + "?";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setMessage(title);
                // The positive button passes this fragment and the event to
                // PresenceDialogClickListener.
                builder.setPositiveButton(R.string.delete_ok_button, new PresenceDialogClickListener(this, event));
                builder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new DismissClickListener());
                builder.create().show();

                return true;
            }
            case 102: {
                showEventDialog(event);
                return true;
            }

            default: {
                // Items this fragment did not add go to the superclass.
                return super.onContextItemSelected(item);
            }
        }
    }

    /**
     * Orders PresenceEvent objects by their status string parsed with AppUtils.parseIsoUtc,
     * earliest first. It casts without checks, so it suits only lists of PresenceEvent.
     */
    public static final class EventDateComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            return AppUtils.parseIsoUtc(((PresenceEvent) o1).status).compareTo(AppUtils.parseIsoUtc(((PresenceEvent) o2).status));
        }
    }

    /**
     * Orders the entries of one day by start time, parsed with a format that follows the device's
     * 24-hour setting: "kk:mm" (hours 1 to 24) or "h:mm aa". Multi-day entries that did not start
     * that day sort by the midnight label.
     */
    public static final class TimeComparator implements Comparator {

        public final SimpleDateFormat formatter;

        public TimeComparator() {
            // The format is fixed when the object is built; since populateList reuses one
            // instance, a later change to the setting is not picked up.
            if (DateFormat.is24HourFormat(EvrizoApplication.Companion.getInstance())) {
                this.formatter = new SimpleDateFormat("kk:mm", Locale.getDefault());
            } else {
                this.formatter = new SimpleDateFormat("h:mm aa", Locale.getDefault());
            }
        }

        @Override
        public final int compare(Object o1, Object o2) {
            CalendarEventGrouper.CalendarDayEntry event1 = (CalendarEventGrouper.CalendarDayEntry) o1;
            CalendarEventGrouper.CalendarDayEntry event2 = (CalendarEventGrouper.CalendarDayEntry) o2;
            Date number1 = null;
            Date number2 = null;
            String firstTime = event1.startTime;
            if (event1.multiDay) {
                firstTime = event1.startsOnThisDay ? event1.startTime : AppUtils.getMidnightTimeLabel();
            }
            String secondTime = event2.startTime;
            if (event2.multiDay) {
                secondTime = event2.startsOnThisDay ? event2.startTime : AppUtils.getMidnightTimeLabel();
            }
            try {
                number1 = formatter.parse(firstTime);
            } catch (ParseException e) {
                // Unparsable times compare as equal
            }
            try {
                number2 = formatter.parse(secondTime);
            } catch (ParseException e) {
                // Unparsable times compare as equal
            }

            // A pair is ordered only when both times parse; otherwise it compares as 0, and
            // because List.sort is stable such rows keep their grouped order.
            if (number1 != null && number2 != null) {
                return number1.compareTo(number2);
            }

            return 0;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so the framework calls the options-menu callbacks of this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The argument keys are read in order. "contactId" makes the view read-only, but a later
        // "futurePresenceRights" value decides canWrite in the end.
        View rootView = inflater.inflate(R.layout.schedule_presence, container, false);
        if (getArguments() != null) {
            if (getArguments().containsKey("contactId")) {
                contactId = getArguments().getString("contactId");
                canWrite = false;
                ((TextView)rootView.findViewById(R.id.HeaderText)).setText(getString(R.string.nothing_scheduled_for_this_month));
            }
            if (getArguments().containsKey("futurePresenceRights")) {
                ContactsManager.PresenceAccessRight right = getArguments().getParcelable("futurePresenceRights");
                // Any value other than WRITE, including null, clears the flag; the same holds for
                // the three checks below.
                if (right == ContactsManager.PresenceAccessRight.WRITE) {
                    canWrite = true;
                } else {
                    canWrite = false;
                }
            }
            if (getArguments().containsKey("activityRights")) {
                ContactsManager.PresenceAccessRight right = getArguments().getParcelable("activityRights");
                if (right == ContactsManager.PresenceAccessRight.WRITE) {
                    hasActivityRights = true;
                } else {
                    hasActivityRights = false;
                }
            }
            if (getArguments().containsKey("roleRights")) {
                ContactsManager.PresenceAccessRight right = getArguments().getParcelable("roleRights");
                if (right == ContactsManager.PresenceAccessRight.WRITE) {
                    hasRoleRights = true;
                } else {
                    hasRoleRights = false;
                }
            }
            if (getArguments().containsKey("noteRights")) {
                ContactsManager.PresenceAccessRight right = getArguments().getParcelable("noteRights");
                if (right == ContactsManager.PresenceAccessRight.WRITE) {
                    hasNoteRights = true;
                } else {
                    hasNoteRights = false;
                }
            }
        }
        // On view re-creation the menu can already exist, so its month item is refreshed here.
        if (menu != null) {
            updateMonthMenuItem(menu);
        }

        presenceList = rootView.findViewById(R.id.presence_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        presenceList.setLayoutManager(linearLayoutManager);

        monthsSelector = rootView.findViewById(R.id.months_selector);

        // These return the stored month and year once they are set, so a re-created view keeps
        // showing the month it last showed.
        int currentMonth = getCurrentMonth();
        int currentYear = getCurrentYear();
        month = currentMonth;
        year = currentYear;
        // getMonths is indexed by the Calendar month constant, so 0 gives January's name.
        String months[] = DateFormatSymbols.getInstance().getMonths();
        String title = months[currentMonth] + " " + currentYear;

        ((TextView)monthsSelector.findViewById(R.id.month_name_textview)).setText(title);

        // Only the lower bound is applied here; the right arrow keeps its enabled state.
        if (monthOffset == 0) {
            monthsSelector.findViewById(R.id.left_arrow_image).setEnabled(false);
            monthsSelector.findViewById(R.id.left_arrow_image).setAlpha(0.5f);
        }

        monthsSelector.findViewById(R.id.left_arrow_image).setOnClickListener(previousMonthListener);
        monthsSelector.findViewById(R.id.right_arrow_image).setOnClickListener(nextMonthListener);

        swipeRefresh = rootView.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);

        return rootView;
    }

    /**
     * Sets month to today's month only while it is -1 and then keeps it. Later calls return the
     * shown month, which may differ from today's.
     */
    public final int getCurrentMonth() {
        if (month == -1) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(System.currentTimeMillis()));
            month = cal.get(Calendar.MONTH);
        }
        return month;
    }

    /**
     * Same lazy rule as getCurrentMonth, applied to the year.
     */
    public final int getCurrentYear() {
        if (year == -1) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(System.currentTimeMillis()));
            year = cal.get(Calendar.YEAR);
        }
        return year;
    }

    @Override
    public final void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.schedule_presence_menu, menu);

        // The other methods assume item 0 is the current-month item and item 1 is the add item of
        // this menu.
        this.menu = menu;

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Runs after every invalidateOptionsMenu. It refreshes the month item and enables the add item
     * only when the network is validated and canWrite is set.
     */
    @Override
    public final void onPrepareOptionsMenu(@NotNull Menu menu) {
        this.menu = menu;
        updateMonthMenuItem(menu);

        if (AppUtils.isNetworkValidated(getActivity()) && canWrite) {
            menu.getItem(1).setEnabled(true);
            menu.getItem(1).getIcon().setAlpha(255);
        } else {
            menu.getItem(1).setEnabled(false);
            menu.getItem(1).getIcon().setAlpha(128);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == R.id.menu_add_scheduled_presence) {
            // A new-event dialog gets the shown month and year plus the rights flags, but no
            // event.
            editDialog = new AddScheduledPresenceFragment();
            Bundle args = new Bundle();
            args.putInt("selectedMonth", month);
            args.putInt("selectedYear", year);
            args.putBoolean("activityRights", hasActivityRights);
            args.putBoolean("roleRights", hasRoleRights);
            args.putBoolean("noteRights", hasNoteRights);
            editDialog.setArguments(args);
            editDialog.show(requireActivity().getSupportFragmentManager(), "add");
            return true;
        } else if (item.getItemId() == R.id.menu_current_month) {
            Calendar calendar = Calendar.getInstance();
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentYear = calendar.get(Calendar.YEAR);
            // Already on today's month: the press is consumed without a reload.
            if (month == currentMonth && year == currentYear) {
                return true;
            } else {
                // Resets the offset to 0 and sets the arrows to match, then showMonth loads
                // today's month.
                monthOffset = 0;
                monthsSelector.findViewById(R.id.left_arrow_image).setEnabled(false);
                monthsSelector.findViewById(R.id.left_arrow_image).setAlpha(0.5f);
                monthsSelector.findViewById(R.id.right_arrow_image).setEnabled(true);
                monthsSelector.findViewById(R.id.right_arrow_image).setAlpha(1.0f);
                showMonth(Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.YEAR));
                return true;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts loadEvents(false) to the main thread, so a resume may be served from a fresh
        // cache.
        EvrizoApplication.Companion.runOnMainThread(() -> loadEvents(false));
    }

    @Override
    public final void onDestroy() {
        // Removes this screen's alert by its class-name key and resets the flag so a later
        // instance can show one.
        if (alertShown) {
            EvrizoAlertsManager.getInstance().removeAlert(SchedulePresenceFragment.class.getName());
            alertShown = false;
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager manager = requireActivity().getSupportFragmentManager();

        // The listeners sit on the activity's fragment manager but are tied to this view's
        // lifecycle, so they go away with the view. Each is given this fragment and the code 2, 1
        // or 0 for its key.
        manager.setFragmentResultListener("add_new_event_req_key",
                getViewLifecycleOwner(),
                new PresenceResultListener(SchedulePresenceFragment.this, 2));

        manager.setFragmentResultListener("edit_event_req_key",
                getViewLifecycleOwner(),
                new PresenceResultListener(SchedulePresenceFragment.this, 1));

        manager.setFragmentResultListener("delete_presence_event_req_key",
                getViewLifecycleOwner(),
                new PresenceResultListener(SchedulePresenceFragment.this, 0));
    }

    @Override
    public final void onRefresh() {
        // A pull refresh always skips the cache. The spinner is hidden after 2000 ms whether or
        // not the fetch has finished.
        loadEvents(true);
        Runnable swipeRefreshRunnable = new Runnable() {
            @Override public final void run() {
                swipeRefresh.setRefreshing(false);
            }
        };
        EvrizoApplication.Companion.runOnMainThreadDelayed(swipeRefreshRunnable, 2000);
    }

    /**
     * Shows at most one warning per fragment until onDestroy resets alertShown. It drops any
     * queued alert with this screen's key, queues the new warning and dispatches it.
     */
    public final void showSyncWarning(String warning) {
        if (!alertShown) {
            EvrizoAlertsManager manager = EvrizoAlertsManager.getInstance();
            String alertKey = SchedulePresenceFragment.class.getName();
            // Replace any earlier alert of this screen
            PriorityQueue<EvrizoAlertsManager.Alert> alerts = manager.alertQueue;
            // Removal goes through the iterator, because removing from the queue while looping
            // over it otherwise throws ConcurrentModificationException.
            Iterator<EvrizoAlertsManager.Alert> iterator = alerts.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().key.equals(alertKey)) {
                    iterator.remove();
                }
            }
            // The alert is keyed by the class name, which onDestroy and populateList use to remove
            // it.
            alerts.add(new EvrizoAlertsManager.Alert(EvrizoAlertsManager.ALERT_TYPE.TYPE_WARNING, warning, alertKey, 0, true, null, -1));
            manager.dispatchCurrentAlert();
            alertShown = true;
        }
    }

    /**
     * Stores the month and year, sets the title from getMonths and calls loadEvents(false), so a
     * fresh cache may answer.
     */
    public final void showMonth(int currentMonth, int currentYear) {
        month = currentMonth;
        year = currentYear;
        String months[] = DateFormatSymbols.getInstance().getMonths();
        String title = months[currentMonth] + " " + currentYear;
        ((TextView)monthsSelector.findViewById(R.id.month_name_textview)).setText(title);
        loadEvents(false);
    }

    /**
     * Rebuilds the whole list from eventList and then updates the sync warning. It does nothing
     * once the fragment is detached from its activity.
     */
    public final void populateList(List<PresenceEvent> eventList) {

        if (getActivity() != null) {

            ArrayList<Object> allEvents = new ArrayList<>();

            // Creates the shared grouper if none exists yet, with no context and an empty day map.
            // It is kept in CalendarEventGrouper.sharedInstance for later calls.
            if (CalendarEventGrouper.sharedInstance == null) {
                CalendarEventGrouper grouper = new CalendarEventGrouper();
                grouper.context = null;
                grouper.eventsByDay = new TreeMap<>();
                CalendarEventGrouper.sharedInstance = grouper;
            }
            // The cast needs an ArrayList, which every caller here passes. The map's iteration
            // order gives the section order.
            groupedEvents = CalendarEventGrouper.sharedInstance.groupEventsByDay((ArrayList<PresenceEvent>) eventList, getActivity(), month, year);
            if (groupedEvents != null && groupedEvents.size() > 0) {

                Set set = groupedEvents.entrySet();
                Iterator iterator = set.iterator();

                while (iterator.hasNext()) {
                    Map.Entry me = (Map.Entry) iterator.next();
                    // Days with a null or empty list are skipped, so they get no header.
                    ArrayList<CalendarEventGrouper.CalendarDayEntry> dayEvents = (ArrayList<CalendarEventGrouper.CalendarDayEntry>) me.getValue();

                    if (dayEvents != null && dayEvents.size() > 0) {

                        if (timeComparator == null) {
                            timeComparator = new TimeComparator();
                        }

                        // Sorts the day's entries in place by start time before the header is
                        // taken from the first one.
                        dayEvents.sort(timeComparator);

                        // The header is "TODAY - " plus the first entry's dateLabel for today, or
                        // the dateLabel alone for other days.
                        CalendarEventGrouper.CalendarDayEntry firstEvent = dayEvents.get(0);

                        StringBuilder listTitle = new StringBuilder();
                        if (firstEvent.isToday) {
                            listTitle.append(getString(R.string.today).toUpperCase(Locale.getDefault()));
                            listTitle.append(" - ");
                        }
                        listTitle.append(firstEvent.dateLabel);
                        SectionHeader header = new SectionHeader();
                        header.title = listTitle.toString();
                        allEvents.add(header);

                        for (CalendarEventGrouper.CalendarDayEntry event: dayEvents) {
                            // Builds the row key the view holder splits on ':'. For example, map
                            // key K, event id 42 and end date INTERNAL give "K:42:INTERNAL", whose
                            // second field is "42".
                            event.unusedText = me.getKey() + ":" + event.eventId + ":" + event.endDate;
                            allEvents.add(event);
                        }
                    }
                }
                if (getActivity() != null) {
                    ((MainFragmentActivity) getActivity()).setLoading(false);
                }
                if (getView() != null) {
                    // INVISIBLE hides the empty view while keeping its space; the branch below
                    // makes it VISIBLE.
                    getView().findViewById(R.id.empty).setVisibility(View.INVISIBLE);
                }
            } else {
                if (getActivity() != null) {
                    ((MainFragmentActivity) getActivity()).setLoading(false);
                }
                if (getView() != null) {
                    getView().findViewById(R.id.empty).setVisibility(View.VISIBLE);
                }
            }

            // Append a footer
            if (allEvents.size() > 0) {
                allEvents.add(new FooterItem());
            }

            // A new adapter replaces the old one on every call.
            EventsAdapter adapter = new EventsAdapter(allEvents);
            presenceList.setAdapter(adapter);

            // Showing warnings if synchronizing with exchange server has failed
            String syncStatus = FuturePresenceManager.getInstance().cachedUserId;
            // Read here as the sync status name and the time of the last good sync.
            String syncDate = FuturePresenceManager.getInstance().cachedEmail;
            // An empty status leaves any current alert as it is.
            if (!TextUtils.isEmpty(syncStatus)) {
                // A failed sync shows the failure text. Cached-only shows the cached text with a
                // date when one parses. Any other status removes this screen's alert.
                if (FuturePresenceManager.EXCHANGE_SYNC_STATUSES.ExchangeSyncFailed.equalsName(syncStatus)) {
                    showSyncWarning(getString(R.string.external_events_sync_failed_error));
                } else if (FuturePresenceManager.EXCHANGE_SYNC_STATUSES.ExchangeSyncCachedEventsOnly.equalsName(syncStatus)) {
                    String lastSuccessDate = "";
                    if (!TextUtils.isEmpty(syncDate)) {
                        Date lastSuccessParseDate = AppUtils.parseIsoUtc(syncDate);

                        if (lastSuccessParseDate != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(lastSuccessParseDate);

                            int syncYear = calendar.get(Calendar.YEAR);
                            int syncDay = calendar.get(Calendar.DAY_OF_MONTH);
                            // Calendar.MONTH counts from 0, so 1 is added, and the month and day
                            // are zero-padded. For example, month index 2 and day 5 give
                            // "year-03-05".
                            int syncMonth = calendar.get(Calendar.MONTH) + 1;

                            lastSuccessDate = lastSuccessDate + syncYear + "-";

                            lastSuccessDate = lastSuccessDate + (syncMonth < 10 ? "0" + syncMonth : syncMonth) + "-";
                            lastSuccessDate = lastSuccessDate + (syncDay < 10 ? "0" + syncDay : syncDay);
                        }
                    }
                    if (!TextUtils.isEmpty(lastSuccessDate)) {
                        showSyncWarning(getString(R.string.external_events_sync_cached_only_error) + " " + lastSuccessDate);
                    } else {
                        // Without a usable date, the plain failure text is shown.
                        showSyncWarning(getString(R.string.external_events_sync_failed_error));
                    }
                } else {
                    EvrizoAlertsManager.getInstance().removeAlert(SchedulePresenceFragment.class.getName());
                }
            }
        }

    }


    /**
     * Returns the last millisecond of the month in the device time zone, formatted as ISO UTC. For
     * example, February of a leap year ends on day 29 at 23:59:59.999.
     */
    public static String getMonthEnd(int month, int year) {
        Calendar cal = Calendar.getInstance();
        // clear() resets every field, so nothing of the current time is carried over.
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        // The day is set last, so getActualMaximum sees the chosen year and month.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

        return AppUtils.formatIsoUtc(cal.getTime());
    }

    /**
     * Returns local midnight of the month's first day, formatted as ISO UTC. clear() has already
     * zeroed the milliseconds.
     */
    public static String getMonthStart(int month, int year) {

        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY,0);
        cal.set(Calendar.MINUTE,0);
        cal.set(Calendar.SECOND,0);

        return AppUtils.formatIsoUtc(cal.getTime());
    }

    /**
     * Tries the cache only for the user's own schedule and only when the call is not a pull
     * refresh. Otherwise, or when the cache is stale or empty, it resets events, shows loading and
     * fetches from the network.
     */
    public final void loadEvents(boolean isPullRequest) {

        if (month == -1) {
            month = getCurrentMonth();
        }

        if (year == -1) {
            year = getCurrentYear();
        }

        // The cache file name is the md5Hex of the month and year joined as text; month 0 and year
        // Y give "0" followed by Y.
        String cacheKey = AppUtils.md5Hex(month + "" + year);

        if (!TextUtils.isEmpty(cacheKey) && this.contactId == null && !isPullRequest) {

            if (events != null) {
                // Emptied first, so a missing cache never shows the previous month's events.
                events.clear();
            }

            if (getActivity() != null) {

                String cachedData = FileCache.getInstance(getActivity()).readCacheFile("future_schedules/" + cacheKey);
                // A missing or empty cache file gives an empty list.
                events = TextUtils.isEmpty(cachedData) ? new ArrayList<>() : PresenceJson.parsePresenceList(cachedData);

                // Check cache date
                long modified = new File(FileCache.getInstance(getActivity()).getCacheDirPath(), "future_schedules/" + cacheKey).lastModified();
                Date lastModified;
                // File.lastModified returns 0 when the file does not exist, which leaves
                // lastModified null and the cache counted as stale.
                if (modified > 0L) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(modified);
                    lastModified = cal.getTime();
                } else {
                    lastModified = null;
                }
                boolean elapsed = true;
                // Cached data is used for up to 60 secs
                if (lastModified != null) {
                    Calendar now = Calendar.getInstance();
                    long diff = now.getTime().getTime() - lastModified.getTime();
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                    // A file at most 60 seconds old is fresh: one written 45 seconds ago is used,
                    // one written 61 seconds ago is not.
                    if (seconds <= 60) {
                        elapsed = false;
                    }
                }

                if (!elapsed) {
                    // A fresh cache holding no events still falls through to the network.
                    if (events != null && events.size() > 0) {
                        events.sort(new EventDateComparator());
                        if (groupedEvents != null) groupedEvents.clear();
                        populateList(events);
                        updateMonthMenuItem(menu);
                        return;
                    }
                }
            }

        }
        events = new ArrayList<>();
        if (getActivity() != null) {
            ((MainFragmentActivity) getActivity()).setLoading(true);
        }
        fetchEvents();
        updateMonthMenuItem(menu);

    }

    /**
     * Locks the arrows and clears ready before any request. A contact's schedule goes through
     * FuturePresenceManager.fetchFuturePresence; the user's own schedule is fetched with a GET
     * built from buildPresenceUri.
     */
    public final void fetchEvents() {
        String cacheKey = AppUtils.md5Hex(month + "" + year);
        setArrowsEnabled(false);

        ready = false;

        if (this.contactId != null) {
            FuturePresenceManager.fetchFuturePresence(contactId, getMonthStart(month, year), getMonthEnd(month, year), new RefreshCallback());
        } else {
            String monthStart = getMonthStart(month, year);
            String monthEnd = getMonthEnd(month, year);
            RefreshCallback callback = new RefreshCallback();
            // If the month began before now, as the current month did, the range starts at the
            // present moment; a later month starts at its first day.
            Date startDate = AppUtils.parseIsoUtc(monthStart);
            Calendar now = Calendar.getInstance();
            // Days of the month that have already passed are not requested
            Uri uri = FuturePresenceManager.buildPresenceUri(null,
                    startDate.before(now.getTime()) ? AppUtils.formatIsoUtc(now.getTime()) : monthStart, monthEnd,
                    null, true);
            // Returns without a request, and unlocks the arrows and the menu.
            if (uri == null) {
                // Without a URI, no request is sent; onError unlocks the arrows and the menu, and
                // loading is stopped.
                callback.onError();
                if (getActivity() != null) {
                    ((MainFragmentActivity) getActivity()).setLoading(false);
                }
                return;
            }
            // The response handler gets the month's cache key and the callback; the failure
            // handler wraps the same callback.
            StringBodyRequest request = new StringBodyRequest(Request.Method.GET, uri.toString(), new PresenceFetchResponseHandler(cacheKey, callback), new VolleyFailureHandlerIV(callback));
            EvrizoApplication.Companion.getInstance().getNetworkManager().createRequestQueue().add(request);
        }
    }

    /**
     * Removes every loaded event whose location equals eventId and redraws the list before the
     * request is sent. The last removed event is kept for the cache clear.
     */
    public final void deleteEvent(String eventId, String date) {
        if (getActivity() != null) {
            ((MainFragmentActivity) getActivity()).setLoading(true);
        }
        // Remove the event from the loaded list
        PresenceEvent removedEvent = null;
        for (int i=0;i<events.size();i++) {
            if (events.get(i).location.equals(eventId)) {
                removedEvent = events.get(i);
                // i is decremented so that the element shifted into position i is checked next.
                events.remove(i--);
            }
        }
        // If nothing matched, removedEvent is null and clearScheduleCache does nothing.
        clearScheduleCache(removedEvent);
        if (groupedEvents != null) groupedEvents.clear();
        populateList(events);

        // Both branches send the same DELETE. Only the contact id in the URI and the handler
        // classes differ, and a null URI sends nothing.
        if (this.contactId == null) {
            DeleteCallback callback = new DeleteCallback();
            Uri uri = FuturePresenceManager.buildPresenceUri(null, date, null, eventId, false);
            if (uri != null) {
                StringBodyRequest request = new StringBodyRequest(Request.Method.DELETE, uri.toString(), new SuccessHandlerI(callback), new VolleyFailureHandlerI(callback));
                EvrizoApplication.Companion.getInstance().getNetworkManager().createRequestQueue().add(request);
            }
        } else {
            DeleteCallback callback = new DeleteCallback();
            Uri uri = FuturePresenceManager.buildPresenceUri(this.contactId, date, null, eventId, false);
            if (uri != null) {
                StringBodyRequest request = new StringBodyRequest(Request.Method.DELETE, uri.toString(), new SuccessHandlerII(callback), new VolleyFailureHandlerII(callback));
                EvrizoApplication.Companion.getInstance().getNetworkManager().createRequestQueue().add(request);
            }
        }
    }

    /**
     * Deletes the whole "future_schedules" cache entry, covering every month. The event serves
     * only as a null check.
     */
    public final void clearScheduleCache(PresenceEvent event) {
        // Clear the cached schedules
        if (getActivity() != null && event != null) {
            FileCache.getInstance(getActivity()).deleteCacheFile("future_schedules");
        }
    }
}
