/*
 * Shows a form, usually as a dialog, for creating or editing a scheduled presence: an activity, a
 * role, an optional note, start and end date and time, a time zone and an optional recurrence with
 * an end date and weekday choices. onCreateView reads the arguments to choose between a new entry
 * in a given month and editing a passed PresenceEvent, fills the three calendars and their text
 * views, builds the picker dialogs and wires every listener. The date and time listeners change
 * startCalendar, endCalendar and recurrenceEndCalendar in place and then call validateTimes.
 * validateTimes keeps the end after the start and hands off to validateRecurrence when a
 * recurrence is selected. Weekly checks read seven toggle buttons, whose tags hold the same
 * weekday bits as the event's weekdayMask.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.Role;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.presence.PresenceEvent;
import com.evrizo.mobile.android.presence.Recurrence;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ExpandingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import animations.ViewAnimations;
import logging.Logger2;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The view fields are filled in onCreateView and read by the listeners and validators.
 * startCalendar and endCalendar hold the form's current start and end, and the validators compare
 * them directly instead of parsing the text views.
 */
public class AddScheduledPresenceFragment extends ThemedDialogFragment { public Spinner activitySpinner; public Spinner roleSpinner; public Spinner recurrenceSpinner; public Spinner noteSpinner; public Spinner recurrenceEndSpinner; public TextView recurrenceEndButton; public Calendar startCalendar;
        /**
         * The picker dialogs are built once per view and reused. The date pickers are refreshed
         * with updateDate just before being shown. The time pickers keep the hour and minute they
         * were created with, unless edit mode updates them.
         */
        public final Calendar endCalendar; public final Calendar recurrenceEndCalendar; public TextView startDateView; public TextView startTimeView; public TextView endDateView; public TextView endTimeView; public TextView timeZoneView; public EditText noteEdit; public EditText activityNameEdit; public ExpandingTextView activityRoleError; public ExpandingTextView startTimeError; public ExpandingTextView endTimeError; public ExpandingTextView recurrenceError; public LinearLayout recurrenceEndLayout; public GridLayout weekGroup; public ValueAnimator weekGroupAnimator; public android.app.DatePickerDialog startDatePicker; public android.app.DatePickerDialog endDatePicker; public android.app.DatePickerDialog recurrenceEndDatePicker; public android.app.TimePickerDialog startTimePicker; public android.app.TimePickerDialog endTimePicker; public timezone.TimeZonePickerDialog timeZonePicker; public timezone.EventAccountInfo selectedTimeZone;
    public Toolbar toolbar;
    /**
     * onCreateView resets this to false and sets it to true only when the arguments lack
     * selectedMonth. Edit mode shows the delete item, stops the automatic scrolling and pre-fills
     * the form from presenceEvent.
     */
    public boolean isEditing = true;
    public PresenceEvent presenceEvent = null;
    public View errorHeaderBar = null;
    /**
     * When editing, this is filled from presenceEvent.ownerEmail; otherwise it falls back to the
     * device's default zone id. The time zone picker replaces it, and it is passed to
     * AppUtils.parseIsoWithOffset when the event's dates are parsed.
     */
    public String timeZoneId = null;

    /**
     * Each flag comes from the arguments and defaults to true. It enables or disables its spinner
     * at the end of onCreateView and decides which spinners setPickerErrorColor recolours.
     */
    public boolean activityRightsGranted = true;
    public boolean roleRightsGranted = true;
    public boolean noteRightsGranted = true;

    /**
     * All three calendars start at the current instant in the default time zone; onCreateView
     * later rounds, offsets or overwrites them.
     */
    public AddScheduledPresenceFragment() {
        this.startCalendar = Calendar.getInstance();
        this.endCalendar = Calendar.getInstance();
        this.recurrenceEndCalendar = Calendar.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
        // The retained instance keeps the calendars and flags across configuration changes, but
        // onCreateView still rebuilds every view and listener.
        setRetainInstance(true);}

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View root = inflater.inflate(R.layout.presence_add_scheduled_presence, container, false);

        toolbar = root.findViewById(R.id.toolbar);
        activityNameEdit = root.findViewById(R.id.activity_name_value_textview);
        // On the Done action the field drops focus and the soft keyboard is hidden. Returning
        // false lets the default editor handling run as well.
        activityNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activityNameEdit.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
                return false;
            }
        });
        // Any scroll of the form moves focus to the content container and hides the keyboard, so
        // an open field does not keep the keyboard up while the user scrolls.
        root.findViewById(R.id.schedule_presence_scrollview)
                .getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        root.findViewById(R.id.schedule_presence_content).requestFocus();
                        InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                });
        noteEdit = root.findViewById(R.id.note_value_textview);
        noteSpinner = root.findViewById(R.id.note_options_spinner);
        recurrenceEndLayout = root.findViewById(R.id.pickers_layout_recurrence_end);
        errorHeaderBar = root.findViewById(R.id.error_header_bar);

        // Arguments with selectedMonth open a new entry in that month; arguments without it open
        // edit mode for the parcelled presenceEvent. With no arguments at all, a new entry is
        // based on the current time.
        Bundle args = getArguments();
        isEditing = false;
        if (args != null) {
            activityRightsGranted = args.getBoolean("activityRights", true);
            roleRightsGranted = args.getBoolean("roleRights", true);
            noteRightsGranted = args.getBoolean("noteRights", true);
            int month = args.getInt("selectedMonth", -1);
            if (month != -1) {
                int year = args.getInt("selectedYear", -1);

                // When the chosen month differs from the current month, both calendars are cleared
                // and set to day 1, and the start time to 08:30:00. For the current month the
                // present day and time are kept. Example: now is in March and selectedMonth is 5
                // (June, zero-based), so the start becomes June 1, 08:30 of selectedYear before
                // the rounding below. A missing selectedYear gives -1.
                if (month != startCalendar.get(java.util.Calendar.MONTH)) {
                    startCalendar.clear();
                    endCalendar.clear();
                    startCalendar.set(Calendar.DAY_OF_MONTH, 1);
                    startCalendar.set(Calendar.HOUR_OF_DAY, 8);
                    startCalendar.set(Calendar.MINUTE, 30);
                    startCalendar.set(Calendar.SECOND, 0);
                    endCalendar.set(Calendar.DAY_OF_MONTH, 1);
                }
                startCalendar.set(Calendar.MONTH, month);
                startCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, month);
                endCalendar.set(Calendar.YEAR, year);
            } else {
                isEditing = true;
                // This branch needs a presenceEvent in the arguments, because its fields are read
                // straight away.
                presenceEvent = args.getParcelable("presenceEvent");

                // The event's ownerEmail field serves as the time zone id. When it is not empty,
                // it is looked up in TimeZoneData to fill selectedTimeZone for the time zone row.
                timeZoneId = presenceEvent.ownerEmail;
                if (!TextUtils.isEmpty(timeZoneId)) {
                    timezone.TimeZoneData timeZoneResolver = new timezone.TimeZoneData(getActivity(), timeZoneId, 0L);
                    selectedTimeZone = timeZoneResolver.get(timeZoneResolver.findIndexByTimeZoneId(timeZoneId));
                }

                Recurrence recurrence = presenceEvent.recurrence;
                // A recurring event shows the header bar, whose text states that edits apply to
                // all occurrences.
                if (recurrence != null) {
                    errorHeaderBar.setVisibility(View.VISIBLE);
                    TextView messageString = errorHeaderBar.findViewById(R.id.error_header_text);
                    messageString.setText(R.string.future_schedule_edit_effect_all_occurences);
                }

            }
        }

        toolbar.setTitle(R.string.schedule_presence_title);
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            menu.findItem(R.id.rp_picker_done_item);
            MenuItem menuDeleteItem = menu.findItem(R.id.rp_picker_delete_item);
            if (menuDeleteItem != null) {
                // The delete item is made visible only in edit mode; otherwise it keeps the
                // visibility set in the menu resource.
                if (isEditing) {
                    menuDeleteItem.setVisible(true);
                }
            }
        }
        // Menu clicks and the navigation button are handled by MenuItemClickListener and
        // ReloadClickListener, each given this fragment.
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
        toolbar.setNavigationOnClickListener(new ReloadClickListener(this));
        Menu menu1 = toolbar.getMenu();
        if (menu1 != null) {
            MenuItem menuItem = menu1.findItem(R.id.rp_picker_done_item);
            if (menuItem != null) {

                // An alpha of 255 makes the done icon fully opaque.
                menuItem.getIcon().setAlpha(255);
            }
        }


        // Rounds the start up to the next half hour by adding 30 minus minute % 30. Example: 10:17
        // adds 13 to give 10:30, while 10:30 adds a full 30 to give 11:00. Seconds and
        // milliseconds are untouched. This also runs in edit mode, but a non-empty status field
        // overwrites the start later.
        startCalendar.add(Calendar.MINUTE, 30 - (startCalendar.get(Calendar.MINUTE) % 30));
        // Checks whether the rounded start is less than 300 seconds (five minutes) after now and
        // pushes it back five more minutes if so. Example: at 10:28 the rounding gives 10:30, only
        // two minutes away, so the start becomes 10:35. A start in a later month is far ahead and
        // stays as it is.
        long milliseconds = startCalendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        if ((milliseconds / 1000) < 300) {
            startCalendar.add(Calendar.MINUTE, 5);
        }
        // The end defaults to one hour after the start, since INTERVAL_HOUR is 3,600,000 ms.
        endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + AlarmManager.INTERVAL_HOUR);


        activityRoleError = root.findViewById(R.id.activity_role_error);
        startTimeError = root.findViewById(R.id.start_time_error);
        endTimeError = root.findViewById(R.id.end_time_error);
        recurrenceError = root.findViewById(R.id.recurrence_error);
        startDateView = root.findViewById(R.id.start_date_spinner);
        startTimeView = root.findViewById(R.id.start_time_spinner);
        endDateView = root.findViewById(R.id.end_date_spinner);
        endTimeView = root.findViewById(R.id.end_time_spinner);
        timeZoneView = root.findViewById(R.id.timezone_spinner);

        // Date labels show the locale's abbreviated weekday, a comma and the medium date format;
        // the same pattern is repeated wherever a date label is refreshed.
        startDateView.setText(DateFormat.format("EEE", startCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(startCalendar.getTime()));
        endDateView.setText(DateFormat.format("EEE", endCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(endCalendar.getTime()));

        // The fallback runs for new entries and for edited events with an empty ownerEmail. It
        // takes the device's default zone and resolves it in TimeZoneData at the current instant.
        if (TextUtils.isEmpty(timeZoneId)) {
            timeZoneId = new GregorianCalendar().getTimeZone().getID();
            Logger2.log(Log.DEBUG, "TIMEZONE", timeZoneId);
            timezone.TimeZoneData timeZoneResolver = new timezone.TimeZoneData(getActivity(), timeZoneId, System.currentTimeMillis());
            selectedTimeZone = timeZoneResolver.get(timeZoneResolver.findIndexByTimeZoneId(timeZoneId));
        }

        startTimeView.setText(DateFormat.getTimeFormat(getActivity()).format(startCalendar.getTime()));
        endTimeView.setText(DateFormat.getTimeFormat(getActivity()).format(endCalendar.getTime()));
        // selectedTimeZone is set by one of the two lookups above before this line reads it.
        timeZoneView.setText(selectedTimeZone.displayName + ", " + selectedTimeZone.formatFor(getActivity()));

        // The date pickers are created without a date because the click handlers set one before
        // each show. The time pickers take the current hour, minute and the device's 12/24-hour
        // setting.
        endDatePicker = new android.app.DatePickerDialog(getContext());
        endDatePicker.setOnDateSetListener(endDateListener);
        startTimePicker = new android.app.TimePickerDialog(getContext(),
                startTimeListener,
                startCalendar.get(Calendar.HOUR_OF_DAY),
                startCalendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(getActivity()));
        startDatePicker = new android.app.DatePickerDialog(getContext());
        startDatePicker.setOnDateSetListener(startDateListener);
        endTimePicker = new android.app.TimePickerDialog(getContext(),
                endTimeListener,
                endCalendar.get(Calendar.HOUR_OF_DAY),
                endCalendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(getActivity()));
        recurrenceEndDatePicker = new DatePickerDialog(getContext());
        recurrenceEndDatePicker.setOnDateSetListener(recurrenceEndDateListener);
        timeZonePicker = new timezone.TimeZonePickerDialog();

        activitySpinner = root.findViewById(R.id.activity_spinner);
        // The list is copied, so inserting the placeholder does not change the list held by
        // UserConfigManager.
        LinkedList<UserActivity> activityList = new LinkedList<>(UserConfigManager.getInstance().getActivities());
        ActivitySpinnerAdapter activityAdapter = new ActivitySpinnerAdapter(getActivity(), R.layout.modal_view_spinner_item);
        // Position 0 is the placeholder named NO_ACTIVITY_SET. The selection listeners and
        // adapters treat position 0 and this name as "no activity chosen".
        activityList.add(0, new UserActivity("NO_ACTIVITY_SET", activityAdapter.getContext().getString(R.string.do_not_change_acticity), false));
        activityAdapter.addAll(activityList);
        activityAdapter.setDropDownViewResource(R.layout.modal_view_spinner_dropdown_item);
        activitySpinner.setAdapter(activityAdapter);

        activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The shared activity/role error is hidden once either spinner has a real choice.
                // Colours are reset only when a selected view exists, because setPickerErrorColor
                // reads the selected views.
                if (position > 0 || roleSpinner.getSelectedItemPosition() > 0) {
                    activityRoleError.setVisibility(View.GONE);
                    if (null != activitySpinner.getSelectedView())
                        setPickerErrorColor(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        roleSpinner = root.findViewById(R.id.role_spinner);
        // Roles come from the values of the manager's role map and are copied into a new list
        // before the NO_ROLE_SET placeholder is put at position 0.
        LinkedList<Role> roleList = new LinkedList<>(Collections.unmodifiableCollection(UserConfigManager.getInstance().roles.values()));
        RoleSpinnerAdapter roleAdapter = new RoleSpinnerAdapter(getActivity(), R.layout.modal_view_spinner_item);
        roleList.add(0, new Role("NO_ROLE_SET", roleAdapter.getContext().getString(R.string.do_not_change_role)));
        roleAdapter.addAll(roleList);
        roleAdapter.setDropDownViewResource(R.layout.modal_view_spinner_dropdown_item);
        roleSpinner.setAdapter(roleAdapter);

        roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0 || activitySpinner.getSelectedItemPosition() > 0) {
                    activityRoleError.setVisibility(View.GONE);
                    if (null != roleSpinner.getSelectedView())
                        setPickerErrorColor(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        recurrenceEndSpinner = root.findViewById(R.id.recurrence_end_spinner);
        recurrenceEndSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 shows the recurrence end date button and revalidates, since the
                // chosen end date may now be clamped. Position 0 and any other position hide it
                // with INVISIBLE, which keeps its layout space.
                switch (position) {
                    case 1:
                        recurrenceEndButton.setVisibility(View.VISIBLE);
                        validateRecurrence();
                        break;
                    case 0:
                    default:
                        recurrenceEndButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimePicker.show();
            }
        });
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is moved to the current start date each time, so it reflects changes
                // made by other listeners.
                startDatePicker.updateDate(startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH));
                startDatePicker.show();
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTimePicker.show();
            }
        });
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end date picker opens on the start date, not on the current end date.
                // setMinDate stops it from offering days before the start instant.
                endDatePicker.updateDate(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                endDatePicker.getDatePicker().setMinDate(startCalendar.getTime().getTime());
                endDatePicker.show();
            }
        });

        timeZoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the current time in the selected zone, that zone's id and a
                // search hint. The listener is set just before show because the dialog object is
                // reused across clicks.
                Bundle arguments = new Bundle();
                GregorianCalendar gregorianCalendar = new GregorianCalendar(TimeZone.getTimeZone(timeZoneId));
                arguments.putLong("bundle_event_start_time", gregorianCalendar.getTimeInMillis());
                arguments.putString("bundle_event_time_zone", gregorianCalendar.getTimeZone().getID());
                String searchBoxHint = getResources().getString(R.string.timezone_search);
                arguments.putString("searchBoxHint", searchBoxHint);
                timeZonePicker.setArguments(arguments);
                timeZonePicker.listener = timeZoneListener;
                timeZonePicker.show(getParentFragmentManager(), "timeZonePickerDialogFragment");
            }
        });

        weekGroup = root.findViewById(R.id.weekGroup);
        // This pre-draw listener runs once: it removes itself, hides the week group, measures its
        // natural height with unspecified specs and builds an animator from 0 to that height. Each
        // animation frame writes the value into the layout height. Returning true lets the current
        // frame draw. weekGroupAnimator stays null until this first pre-draw has run.
        weekGroup.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                weekGroup.getViewTreeObserver().removeOnPreDrawListener(this);
                weekGroup.setVisibility(View.GONE);
                final View view = weekGroup;
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(widthSpec, heightSpec);
                ValueAnimator mAnimator = ValueAnimator.ofInt(0, view.getMeasuredHeight());
                // Resize the week group to the animated height
                mAnimator.addUpdateListener(animation -> {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = (Integer) animation.getAnimatedValue();
                    view.setLayoutParams(layoutParams);
                });
                weekGroupAnimator = mAnimator;
                return true;
            }
        });

        recurrenceSpinner = root.findViewById(R.id.recurrence_spinner);

        recurrenceEndButton = root.findViewById(R.id.recurrence_end_button);
        recurrenceEndButton.setText(DateFormat.format("EEE", recurrenceEndCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(recurrenceEndCalendar.getTime()));
        recurrenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any recurrence reveals the end-of-recurrence row. Only new entries scroll to it,
                // so opening an existing event does not jump the form.
                if (position > 0) {
                    recurrenceEndLayout.setVisibility(View.VISIBLE);
                    if (!isEditing)
                        ((ScrollView) root.findViewById(R.id.schedule_presence_scrollview)).smoothScrollTo(0, recurrenceEndLayout.getTop());
                }
                // Spinner positions are 0 for none, 1 daily, 2 weekly, 3 monthly and 4 yearly,
                // matching the validation messages. Position minus one equals the Recurrence.frec
                // ordinal, and edit mode maps interval 0 to 3 onto positions 1 to 4.
                switch (position) {
                    // Choosing no recurrence resets the end choice to position 0, hides the end
                    // row and week group, and clears recurrence and end time errors with default
                    // colours.
                    case 0:
                        recurrenceEndButton.setVisibility(View.INVISIBLE);
                        recurrenceEndSpinner.setSelection(0);
                        recurrenceEndLayout.setVisibility(View.INVISIBLE);

                        recurrenceError.setVisibility(View.GONE);
                        weekGroup.setVisibility(View.GONE);
                        endTimeError.setVisibility(View.GONE);
                        endDateView.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
                        endTimeView.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
                        break;
                    case 1:
                        recurrenceError.setVisibility(View.GONE);
                        weekGroup.setVisibility(View.GONE);
                        break;
                    // Weekly clears the end time warning and expands the week group with the
                    // pre-built animator. New entries also scroll down and pre-check the start
                    // date's weekday.
                    case 2:
                        endTimeError.setVisibility(View.GONE);
                        endDateView.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
                        endTimeView.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
                        weekGroup.setVisibility(View.VISIBLE);

                        weekGroupAnimator.start();
                        if (!isEditing) {
                            ((ScrollView) root.findViewById(R.id.schedule_presence_scrollview)).smoothScrollTo(0, recurrenceEndLayout.getBottom());
                            checkWeekday(startCalendar.get(Calendar.DAY_OF_WEEK));
                        }

                        break;
                    // Monthly, yearly and any later positions collapse the week group from its
                    // current height to 0. HideOnAnimationEndListener is given the layout for when
                    // the animation ends.
                    default:
                        final GridLayout layout = weekGroup;
                        ValueAnimator mAnimator = ValueAnimator.ofInt(layout.getHeight(), 0);
                        // Shrink the week group to the animated height
                        mAnimator.addUpdateListener(animation -> {
                            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                            layoutParams.height = (Integer) animation.getAnimatedValue();
                            layout.setLayoutParams(layoutParams);
                        });
                        mAnimator.addListener(new HideOnAnimationEndListener(layout));
                        mAnimator.start();
                        break;
                }
                // Validation runs after every selection so the errors match the new recurrence
                // type.
                validateRecurrence();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                validateRecurrence();
            }
        });

        recurrenceEndButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recurrenceEndDatePicker.show();
            }
        });

        // Week group buttons
        for (int i = 0; i < weekGroup.getChildCount(); i++) {
            // Gives the seven toggle buttons, ordered Monday to Sunday, the locale's short weekday
            // name and a tag holding the weekday bit. The bit is 1 << (Calendar day constant - 1):
            // Sunday 1, Monday 2, Tuesday 4, up to Saturday 64. Example: Monday and Friday
            // together make a mask of 2 + 32 = 34.
            int weekdayBit = -1;
            String buttonText = "";
            switch (i) {
                case 0:
                    weekdayBit = 2;
                    buttonText = DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.MONDAY];
                    break;
                case 1:
                    weekdayBit = 4;
                    buttonText = DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.TUESDAY];
                    break;
                case 2:
                    weekdayBit = 8;
                    buttonText = DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.WEDNESDAY];
                    break;
                case 3:
                    weekdayBit = 16;
                    buttonText = DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.THURSDAY];
                    break;
                case 4:
                    weekdayBit = 32;
                    buttonText = DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.FRIDAY];
                    break;
                case 5:
                    weekdayBit = 64;
                    buttonText = DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.SATURDAY];
                    break;
                case 6:
                    weekdayBit = 1;
                    buttonText = DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.SUNDAY];
                    break;
            }
            ((ToggleButton) weekGroup.getChildAt(i)).setTextOn(buttonText);
            ((ToggleButton) weekGroup.getChildAt(i)).setTextOff(buttonText);
            ((ToggleButton) weekGroup.getChildAt(i)).setText(buttonText);
            weekGroup.getChildAt(i).setTag(weekdayBit);
        }

        noteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 shows the note field, focuses it and clears the activity/role error.
                // Position 0 hides the note field. Any other position hides the recurrence end
                // button.
                switch (position) {
                    case 1:
                        activityRoleError.setVisibility(View.GONE);
                        setPickerErrorColor(false);
                        noteEdit.setVisibility(View.VISIBLE);
                        if (!noteEdit.hasFocus()) {
                            noteEdit.requestFocus();
                        }
                        break;
                    case 0:
                        noteEdit.setVisibility(View.GONE);
                        break;
                    default:
                        recurrenceEndButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Edit mode fills the form from presenceEvent: description goes to the activity name
        // field, and a non-empty title goes to the note field, with the note spinner set to
        // position 1 without animation.
        if (isEditing) {
            if (!TextUtils.isEmpty(presenceEvent.description)) {
                activityNameEdit.setText(presenceEvent.description);
            } else {
                activityNameEdit.setText("");
            }
            if (!TextUtils.isEmpty(presenceEvent.title)) {
                noteEdit.setText(presenceEvent.title);
                noteEdit.setVisibility(View.VISIBLE);
                noteSpinner.setSelection(1, false);
            }
            // The event's uid is matched against activity names and its organizer against role
            // ids. The first match is selected; with no match the spinner stays on the placeholder
            // at position 0.
            if (!TextUtils.isEmpty(presenceEvent.uid)) {
                for (int i = 0; i < activitySpinner.getAdapter().getCount(); i++) {
                    UserActivity activity = (UserActivity) activitySpinner.getAdapter().getItem(i);
                    if (activity.name.equals(presenceEvent.uid)) {
                        activitySpinner.setSelection(i);
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(presenceEvent.organizer)) {
                for (int i = 0; i < roleSpinner.getAdapter().getCount(); i++) {
                    Role role = (Role) roleSpinner.getAdapter().getItem(i);
                    if (role.roleId.equals(presenceEvent.organizer)) {
                        roleSpinner.setSelection(i);
                        break;
                    }
                }
            }
            // The event's status field is parsed with the time zone id as the start instant. Its
            // fields are read through a default-zone Calendar and copied into both start pickers
            // and startCalendar.
            if (!TextUtils.isEmpty(presenceEvent.status)) {
                Date date = AppUtils.parseIsoWithOffset(presenceEvent.status, timeZoneId);
                Calendar now = Calendar.getInstance();
                now.setTime(date);
                int listYear = now.get(Calendar.YEAR);
                int listMonth = now.get(Calendar.MONTH);
                int listDay = now.get(Calendar.DAY_OF_MONTH);
                int listHour = now.get(Calendar.HOUR_OF_DAY);
                int listMinute = now.get(Calendar.MINUTE);

                startDatePicker.updateDate(listYear, listMonth, listDay);
                startTimePicker.updateTime(listHour, listMinute);

                // The date is set and its label formatted before hour and minute are applied; the
                // time label is formatted after them.
                startCalendar.set(listYear, listMonth, listDay);
                startDateView.setText(DateFormat.format("EEE", startCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(startCalendar.getTime()));
                startCalendar.set(Calendar.HOUR_OF_DAY, listHour);
                startCalendar.set(Calendar.MINUTE, listMinute);
                startTimeView.setText(DateFormat.getTimeFormat(getActivity()).format(startCalendar.getTime()));

            }
            // The event's startDate field is parsed as the end instant and fills the end pickers
            // and endCalendar the same way.
            if (!TextUtils.isEmpty(presenceEvent.startDate)) {
                Date date = AppUtils.parseIsoWithOffset(presenceEvent.startDate, timeZoneId);

                Calendar now = Calendar.getInstance();
                now.setTime(date);
                int listYear = now.get(Calendar.YEAR);
                int listMonth = now.get(Calendar.MONTH);
                int listDay = now.get(Calendar.DAY_OF_MONTH);
                int listHour = now.get(Calendar.HOUR_OF_DAY);
                int listMinute = now.get(Calendar.MINUTE);

                endDatePicker.updateDate(listYear, listMonth, listDay);
                endTimePicker.updateTime(listHour, listMinute);

                endCalendar.set(listYear, listMonth, listDay);
                endDateView.setText(DateFormat.format("EEE", endCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(endCalendar.getTime()));
                endCalendar.set(Calendar.HOUR_OF_DAY, listHour);
                endCalendar.set(Calendar.MINUTE, listMinute);
                endTimeView.setText(DateFormat.getTimeFormat(getActivity()).format(endCalendar.getTime()));
            }

            if (presenceEvent.recurrence != null) {
                Recurrence recurrence = presenceEvent.recurrence;

                // Interval values 0 to 3 select recurrence positions 1 to 4. Any other value
                // leaves the spinner on its current selection.
                switch (recurrence.interval) {
                    case 0:
                        recurrenceSpinner.setSelection(1);
                        break;
                    case 1:
                        recurrenceSpinner.setSelection(2);
                        break;
                    case 2:
                        recurrenceSpinner.setSelection(3);
                        break;
                    case 3:
                        recurrenceSpinner.setSelection(4);
                        break;
                }

                // A non-empty until selects end-on-date and fills the recurrence end picker,
                // calendar and button label. Otherwise the end choice is position 0.
                if (!TextUtils.isEmpty(recurrence.until)) {
                    recurrenceEndSpinner.setSelection(1);
                    Date date = AppUtils.parseIsoWithOffset(recurrence.until, timeZoneId);
                    Calendar now = Calendar.getInstance();
                    now.setTime(date);
                    int listYear = now.get(Calendar.YEAR);
                    int listMonth = now.get(Calendar.MONTH);
                    int listDay = now.get(Calendar.DAY_OF_MONTH);
                    int listHour = now.get(Calendar.HOUR_OF_DAY);
                    int listMinute = now.get(Calendar.MINUTE);
                    recurrenceEndDatePicker.updateDate(listYear, listMonth, listDay);
                    recurrenceEndCalendar.set(listYear, listMonth, listDay);
                    recurrenceEndButton.setText(DateFormat.format("EEE", recurrenceEndCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(recurrenceEndCalendar.getTime()));
                    recurrenceEndCalendar.set(Calendar.HOUR_OF_DAY, listHour);
                    recurrenceEndCalendar.set(Calendar.MINUTE, listMinute);
                } else {
                    recurrenceEndSpinner.setSelection(0);
                }

                // All day buttons start unchecked, so only the bits in weekdayMask end up checked.
                for (int i = 0; i < weekGroup.getChildCount(); i++) {
                    ((ToggleButton) weekGroup.getChildAt(i)).setChecked(false);
                }

                // The weekday mask is applied only to weekly events. Each set bit checks its
                // button through checkWeekday, which only checks and never unchecks.
                if (recurrenceSpinner.getSelectedItemPosition() - 1 == Recurrence.frec.WEEKLY.ordinal()) {
                    // Monday
                    if ((presenceEvent.recurrence.weekdayMask & 2) == 2) {
                        checkWeekday(Calendar.MONDAY);
                    }
                    // Tuesday
                    if ((presenceEvent.recurrence.weekdayMask & 4) == 4) {
                        checkWeekday(Calendar.TUESDAY);
                    }
                    // Wednesday
                    if ((presenceEvent.recurrence.weekdayMask & 8) == 8) {
                        checkWeekday(Calendar.WEDNESDAY);
                    }
                    // Thursday
                    if ((presenceEvent.recurrence.weekdayMask & 16) == 16) {
                        checkWeekday(Calendar.THURSDAY);
                    }
                    // Friday
                    if ((presenceEvent.recurrence.weekdayMask & 32) == 32) {
                        checkWeekday(Calendar.FRIDAY);
                    }
                    // Saturday
                    if ((presenceEvent.recurrence.weekdayMask & 64) == 64) {
                        checkWeekday(Calendar.SATURDAY);
                    }
                    // Sunday
                    if ((presenceEvent.recurrence.weekdayMask & 1) == 1) {
                        checkWeekday(Calendar.SUNDAY);
                    }
                }
            }

            if ((errorHeaderBar.getVisibility() == View.VISIBLE) && (getView() != null)) {
                getView()
                        .findViewById(R.id.schedule_presence_scrollview)
                        .scrollTo(0, errorHeaderBar.getTop());
            }
        }

        activitySpinner.setOnTouchListener(new HideKeyboardTouchListener(this));
        roleSpinner.setOnTouchListener(new KeyboardHidingTouchListener(this));
        noteSpinner.setOnTouchListener(new HideKeyboardOnTouchListener(this));

        // The time zone row and its label are hidden unless the HasTimeZones config key is true;
        // the key defaults to false.
        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.HasTimeZones, false)) {
            timeZoneView.setVisibility(View.GONE);
            root.findViewById(R.id.timezone_textview).setVisibility(View.GONE);
        }

        // A spinner whose right was not granted is disabled but still shows its pre-filled
        // selection.
        activitySpinner.setEnabled(activityRightsGranted);
        roleSpinner.setEnabled(roleRightsGranted);
        noteSpinner.setEnabled(noteRightsGranted);

        return root;

    }

    /**
     * Hides the soft keyboard each time the fragment resumes, using the context returned by
     * EvrizoApplication.MainThread.getInstance2().
     */
    @Override
    public void onResume() { super.onResume(); InputMethodManager imm = (InputMethodManager) EvrizoApplication.MainThread.getInstance2().getSystemService(Context.INPUT_METHOD_SERVICE); imm.hideSoftInputFromWindow(getView().getWindowToken(), 0); }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is hosted as a plain fragment, and then the fade
        // animation is skipped.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }

    /**
     * Captures the old duration before the start changes, so validateTimes can keep it. Example:
     * start Monday 9:00 and end Monday 10:00, then pick Wednesday. The end is now before the
     * start, so it becomes the start plus 1 h, Wednesday 10:00. Weekly recurrences reset the day
     * buttons to the new start's weekday, and the time zone row is resolved again at the new
     * instant.
     */
    public final android.app.DatePickerDialog.OnDateSetListener startDateListener = new android.app.DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            long diff = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
            startCalendar.set(year, monthOfYear, dayOfMonth);
            validateTimes(diff);
            startDateView.setText(DateFormat.format("EEE", startCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(startCalendar.getTime()));
            endDateView.setText(DateFormat.format("EEE", endCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(endCalendar.getTime()));
            endTimeView.setText(DateFormat.getTimeFormat(getActivity()).format(endCalendar.getTime()));
            ViewAnimations.animateView(startDateView).start();

            if (recurrenceSpinner.getSelectedItemPosition() == 2) {
                for (int i = 0; i < weekGroup.getChildCount(); i++) {

                    ((ToggleButton) weekGroup.getChildAt(i)).setChecked(false);
                }
                checkWeekday(startCalendar.get(Calendar.DAY_OF_WEEK));
            }

            timezone.TimeZoneData timeZoneResolver = new timezone.TimeZoneData(getActivity(), startCalendar.getTimeZone().getID(), startCalendar.getTimeInMillis());
            selectedTimeZone = timeZoneResolver.get(timeZoneResolver.findIndexByTimeZoneId(startCalendar.getTimeZone().getID()));
            timeZoneView.setText(selectedTimeZone.displayName + ", " + selectedTimeZone.formatFor(getActivity()));
        }
    };

    /**
     * If the new end date is not after the start, validateTimes moves the end back to the start
     * plus the old duration. Example: with start 9:00 and end 10:00, picking an earlier day gives
     * an end at 10:00 on the start day.
     */
    public final android.app.DatePickerDialog.OnDateSetListener endDateListener = new android.app.DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            long diff = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
            endCalendar.set(year, monthOfYear, dayOfMonth);
            validateTimes(diff);
            endDateView.setText(DateFormat.format("EEE", endCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(endCalendar.getTime()));
            ViewAnimations.animateView(endDateView).start();
        }
    };

    /**
     * Only the zone id and its label change. selectedTimeZone and the calendars are left as they
     * are.
     */
    public final timezone.TimeZonePickerDialog.TimeZonePickerListener timeZoneListener = new timezone.TimeZonePickerDialog.TimeZonePickerListener(){
        @Override
        public void onTimeZoneSelected(timezone.EventAccountInfo timeZoneInfo) {
            timeZoneId = timeZoneInfo.timeZoneId;
            timeZoneView.setText(timeZoneInfo.displayName + ", " + timeZoneInfo.formatFor(getActivity()));
        }
    };

    /**
     * The recurrence ends at 23:59 of the chosen day and is clamped to endCalendar if that is
     * earlier. Example: end Friday 18:00 and a picked Thursday give Friday 18:00.
     */
    public final android.app.DatePickerDialog.OnDateSetListener recurrenceEndDateListener = new android.app.DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            recurrenceEndCalendar.set(year, monthOfYear, dayOfMonth, 23, 59);
            if (recurrenceEndCalendar.compareTo(endCalendar) < 0) {
                recurrenceEndCalendar.setTime(endCalendar.getTime());
            }

            recurrenceEndButton.setText(DateFormat.format("EEE", recurrenceEndCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(recurrenceEndCalendar.getTime()));
            ViewAnimations.animateView(recurrenceEndButton).start();
        }
    };

    /**
     * Keeps the old duration the same way as the start date listener. Example: start 9:00, end
     * 10:00, and a new start of 11:00 give an end of 12:00. Both time labels are refreshed because
     * the end may have moved.
     */
    public final android.app.TimePickerDialog.OnTimeSetListener startTimeListener = new android.app.TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            long diff = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
            startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startCalendar.set(Calendar.MINUTE, minute);
            validateTimes(diff);
            startTimeView.setText(DateFormat.getTimeFormat(getActivity()).format(startCalendar.getTime()));
            endTimeView.setText(DateFormat.getTimeFormat(getActivity()).format(endCalendar.getTime()));
            ViewAnimations.animateView(startTimeView).start();

            timezone.TimeZoneData timeZoneResolver = new timezone.TimeZoneData(getActivity(), startCalendar.getTimeZone().getID(), startCalendar.getTimeInMillis());
            selectedTimeZone = timeZoneResolver.get(timeZoneResolver.findIndexByTimeZoneId(startCalendar.getTimeZone().getID()));
            timeZoneView.setText(selectedTimeZone.displayName + ", " + selectedTimeZone.formatFor(getActivity()));

        }
    };

    /**
     * An end time that is not after the start is replaced. Example: start 9:00, old end 10:00, and
     * a new end of 8:00 give 10:00 again.
     */
    public final android.app.TimePickerDialog.OnTimeSetListener endTimeListener = new android.app.TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            long diff = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
            endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            endCalendar.set(Calendar.MINUTE, minute);
            validateTimes(diff);
            endTimeView.setText(DateFormat.getTimeFormat(getActivity()).format(endCalendar.getTime()));
            ViewAnimations.animateView(endTimeView).start();
        }
    };

    /**
     * diff is end minus start from before the caller's change. When the end is not after the
     * start, the end becomes start plus diff if diff is positive, otherwise start plus five
     * minutes, and the result is false. Only the end date label is refreshed here; callers update
     * the time labels. With a recurrence selected, the result of validateRecurrence is returned
     * instead.
     */
    public boolean validateTimes(long diff) {
        boolean endTimeValid = true;
        if (endCalendar.getTime().before(startCalendar.getTime()) || endCalendar.getTime().equals(startCalendar.getTime())) {
            /*
             * make sure end time is after start time
             */
            if (diff > 0) {
                endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + diff);
            } else {
                endCalendar.setTime(startCalendar.getTime());
                endCalendar.add(Calendar.MINUTE, 5);
            }

            endDateView.setText(DateFormat.format("EEE", endCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(endCalendar.getTime()));

            if (endCalendar.getTime().equals(startCalendar.getTime())) {
                startTimeError.setVisibility(View.VISIBLE);
                startTimeError.setText(getString(R.string.start_and_end_time_the_same_validation_message));
            }

            endTimeValid = false;
        } else {
            // A valid range hides the start time error and resets all four date and time labels to
            // the activity name field's default text colour.
            startTimeError.setVisibility(View.GONE);
            endDateView.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
            startDateView.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
            endTimeView.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
            startTimeView.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
        }
        if (recurrenceSpinner.getSelectedItemPosition() > 0) {
            return validateRecurrence();
        }
        return endTimeValid;
    }

    /**
     * Checks the event length against a day limit for the selected recurrence: daily 1 day, weekly
     * 7 days, monthly and yearly 0, which means no length check. It then checks weekly overlaps
     * and clamps the recurrence end. It returns true at once when no recurrence is selected.
     */
    public boolean validateRecurrence() {
        boolean isValid = true;
        if (recurrenceSpinner.getSelectedItemPosition() == 0) {
            return true;
        }
        int limit = 1000;
        // A position outside 1 to 4 keeps this message and a limit of 1000 days.
        int messageToDisplay = R.string.button_retry;
        switch (recurrenceSpinner.getSelectedItemPosition()) {
            case 1:
                messageToDisplay = R.string.daily_validation_message;
                limit = 1;
                break;
            case 2:
                messageToDisplay = R.string.weekly_validation_message;
                limit = 7;
                break;
            case 3:
                messageToDisplay = R.string.monthly_validation_message;
                limit = 0;
                break;
            case 4:
                messageToDisplay = R.string.yearly_validation_message;
                limit = 0;
                break;
            default:
                break;
        }

        long diff = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();

        // Example: daily with a 25 h event gives a diff of 90,000,000 ms, more than the 86,400,000
        // ms limit, so the end labels turn to the warning colour. The limit > 0 test lets monthly
        // and yearly skip this check.
        if ((diff > TimeUnit.MILLISECONDS.convert(limit, TimeUnit.DAYS)) && (limit > 0)) {
            endTimeError.setText(messageToDisplay);
            endTimeError.setVisibility(View.VISIBLE);
            endDateView.setTextColor(getActivity().getColor(R.color.text_color_warning));
            endTimeView.setTextColor(getActivity().getColor(R.color.text_color_warning));
            endDateView.postInvalidate();
            isValid = false;
        } else if (recurrenceSpinner.getSelectedItemPosition() - 1 == Recurrence.frec.WEEKLY.ordinal()) {
            // Child 0 is Monday and child 6 is Sunday. With both checked, an event longer than a
            // day on Sunday runs into the next Monday. The loop below does not compare across the
            // week boundary.
            if (((ToggleButton) weekGroup.getChildAt(0)).isChecked() && ((ToggleButton) weekGroup.getChildAt(6)).isChecked()) {
                if (diff > TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)) {
                    isValid = false;
                    messageToDisplay = R.string.weekly_validation_message_overlapping_days;
                }
            }

            if (isValid) {
                long occurrenceInterval = 0;
                // Checks that one occurrence ends before the next checked day starts. The compared
                // value is set to one day at each checked button and grows by one day for
                // each unchecked button after it. With Monday and Wednesday checked it reaches 2
                // days at Wednesday, so an event longer than 48 h is flagged.
                for (int i = 0; i < weekGroup.getChildCount(); i++) {

                    if (((ToggleButton) weekGroup.getChildAt(i)).isChecked()) {
                        // The first checked button only sets the interval, because there is no
                        // earlier checked day to compare with.
                        if (occurrenceInterval != 0 && diff > occurrenceInterval) {
                            isValid = false;
                            messageToDisplay = R.string.weekly_validation_message_overlapping_days;
                            break;
                        }
                        occurrenceInterval = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);
                    } else if (occurrenceInterval > 0) {
                        occurrenceInterval += TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);
                    }
                }
            }

            // Weekly overlap errors show only the recurrence error text; the end labels keep their
            // colour.
            if (!isValid) {
                recurrenceError.setVisibility(View.VISIBLE);
                recurrenceError.setText(messageToDisplay);
            }
        } else {
            // Non-weekly recurrences within their limit clear both error texts and reset the end
            // label colours.
            recurrenceError.setVisibility(View.GONE);
            endTimeError.setVisibility(View.GONE);
            endDateView.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
            endTimeView.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
        }

        // When end-on-date is chosen and that date is before the event's end, it is moved to the
        // end and false is returned, even if the checks above passed.
        if (recurrenceEndSpinner.getSelectedItemPosition() == 1 && (recurrenceEndCalendar.getTime().before(endCalendar.getTime()))) {
            recurrenceEndCalendar.clear();
            recurrenceEndCalendar.setTime(endCalendar.getTime());
            recurrenceEndButton.setText(DateFormat.format("EEE", recurrenceEndCalendar.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(recurrenceEndCalendar.getTime()));
            return false;
        }

        return isValid;
    }

    /**
     * Maps a Calendar weekday constant, 1 for Sunday to 7 for Saturday, to the Monday-first button
     * index and checks that button. Values outside 1 to 7 are ignored, and no button is ever
     * unchecked here.
     */
    public void checkWeekday(int weekday) {
        if (weekday < 1 || weekday > 7) {
            return;
        }

        switch (weekday) {
            case Calendar.MONDAY:
                ((ToggleButton) weekGroup.getChildAt(0)).setChecked(true);
                break;
            case Calendar.TUESDAY:
                ((ToggleButton) weekGroup.getChildAt(1)).setChecked(true);
                break;
            case Calendar.WEDNESDAY:
                ((ToggleButton) weekGroup.getChildAt(2)).setChecked(true);
                break;
            case Calendar.THURSDAY:
                ((ToggleButton) weekGroup.getChildAt(3)).setChecked(true);
                break;
            case Calendar.FRIDAY:
                ((ToggleButton) weekGroup.getChildAt(4)).setChecked(true);
                break;
            case Calendar.SATURDAY:
                ((ToggleButton) weekGroup.getChildAt(5)).setChecked(true);
                break;
            case Calendar.SUNDAY:
                ((ToggleButton) weekGroup.getChildAt(6)).setChecked(true);
                break;
        }
    }

    /**
     * Needs presenceEvent to be set, as in edit mode. A non-empty description is added in quotes
     * before the question mark. The delete button passes the fragment to PresenceDeleteListener;
     * cancel uses DismissClickListener.
     */
    public static void confirmDelete(AddScheduledPresenceFragment presenceFragment) {
        String message = presenceFragment.getString(R.string.schedule_presence_delete_confirmation);
        if (!TextUtils.isEmpty(presenceFragment.presenceEvent.description)) {
            message = message + " \"" + presenceFragment.presenceEvent.description + "\"?";
        } else {
            message += "?";
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(presenceFragment.getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.delete_ok_button, new PresenceDeleteListener(presenceFragment));
        builder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new DismissClickListener());
        builder.create().show();
    }

    /**
     * Draws UserActivity items with a green or red icon depending on enabled. The NO_ACTIVITY_SET
     * placeholder gets no compound drawables, and every other row runs a 100 ms ViewAnimations
     * animation each time it is bound.
     */
    public static final class ActivitySpinnerAdapter extends ArrayAdapter<UserActivity> {

        public ActivitySpinnerAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                LayoutInflater li = LayoutInflater.from(getContext());
                convertView = li.inflate(R.layout.modal_view_spinner_item, null);
            }

            UserActivity activity = getItem(position);
            TextView textView = convertView.findViewById(android.R.id.text1);
            textView.setText(activity.value);

            CircleImageView iv = convertView.findViewById(R.id.image1);
            iv.setVisibility(View.VISIBLE);

            if (activity.enabled)
                iv.setImageResource(R.drawable.ic_presence_green);
            else
                iv.setImageResource(R.drawable.ic_presence_red);

            if ("NO_ACTIVITY_SET".equals(activity.name))
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            if (!"NO_ACTIVITY_SET".equals(activity.name)) {
                Animator animation = ViewAnimations.animateView(convertView);
                animation.setDuration(100L);
                animation.start();
            }

            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            UserActivity item = getItem(position);
            TextView tv;
            // The placeholder row is inflated fresh each time, so it never reuses a recycled row
            // whose icon was set for a real activity. Real rows show the presence icon with 8 px
            // drawable padding.
            if (null == convertView || "NO_ACTIVITY_SET".equals(item.name)) {
                LayoutInflater li = LayoutInflater.from(getContext());
                convertView = li.inflate(R.layout.modal_view_spinner_dropdown_item, null);
            }
            tv = convertView.findViewById(android.R.id.text1);
            tv.setText(item.value);
            if (!"NO_ACTIVITY_SET".equals(item.name)) {
                CircleImageView iv = convertView.findViewById(R.id.image1);
                iv.setVisibility(View.VISIBLE);

                if (item.enabled) {
                    iv.setImageResource(R.drawable.ic_presence_green);
                } else {
                    iv.setImageResource(R.drawable.ic_presence_red);
                }

                TextView textView = convertView.findViewById(android.R.id.text1);
                textView.setCompoundDrawablePadding(8);
            }
            // 10 dp is converted to pixels for the display. Example: at density 2.0 this is 20 px
            // on the left, top and bottom, while the right padding keeps its current value.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
            convertView.setPadding(padding, padding, convertView.getPaddingRight(), padding);
            return convertView;
        }

    }

    /**
     * Shows the role name. Every row except NO_ROLE_SET runs the same 100 ms animation; there is
     * no icon.
     */
    public static final class RoleSpinnerAdapter extends ArrayAdapter<Role> {

        public RoleSpinnerAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                LayoutInflater li = LayoutInflater.from(getContext());
                convertView = li.inflate(R.layout.modal_view_spinner_item, null);
            }

            Role role = getItem(position);
            TextView textView = convertView.findViewById(android.R.id.text1);
            textView.setText(role.roleName);

            if (!"NO_ROLE_SET".equals(role.roleId)) {
                Animator animation = ViewAnimations.animateView(convertView);
                animation.setDuration(100L);
                animation.start();
            }

            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                LayoutInflater li = LayoutInflater.from(getContext());
                convertView = li.inflate(R.layout.modal_view_spinner_dropdown_item, null);
            }
            Role item = getItem(position);
            TextView tv = convertView.findViewById(android.R.id.text1);
            tv.setText(item.roleName);

            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
            convertView.setPadding(padding, padding, convertView.getPaddingRight(), padding);
            return convertView;
        }

    }

    /**
     * true paints the selected text of each permitted spinner in the warning colour; false
     * restores the activity name field's default text colour. Each permitted spinner must have a
     * selected view, because getSelectedView is dereferenced without a check.
     */
    public void setPickerErrorColor(boolean warningBackgroundColored) {
        if (warningBackgroundColored) {
            if (roleRightsGranted) {
                TextView roleTextview = roleSpinner.getSelectedView().findViewById(android.R.id.text1);
                roleTextview.setTextColor(getActivity().getColor(R.color.text_color_warning));
            }
            if (activityRightsGranted) {
                TextView roleTextview = activitySpinner.getSelectedView().findViewById(android.R.id.text1);
                roleTextview.setTextColor(getActivity().getColor(R.color.text_color_warning));
            }
            if (noteRightsGranted) {
                TextView roleTextview = noteSpinner.getSelectedView().findViewById(android.R.id.text1);
                roleTextview.setTextColor(getActivity().getColor(R.color.text_color_warning));
            }
        } else {
            if (roleRightsGranted) {
                TextView roleTextview = roleSpinner.getSelectedView().findViewById(android.R.id.text1);
                roleTextview.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
            }
            if (activityRightsGranted) {
                TextView roleTextview = activitySpinner.getSelectedView().findViewById(android.R.id.text1);
                roleTextview.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
            }
            if (noteRightsGranted) {
                TextView roleTextview = noteSpinner.getSelectedView().findViewById(android.R.id.text1);
                roleTextview.setTextColor(activityNameEdit.getTextColors().getDefaultColor());
            }
        }
    }

    /**
     * Pairs display text with an int value for LabelItemAdapter.
     */
    public static final class LabelItem {
        public final String label;
        public final int value;

        public LabelItem(final String label, final int value) {
            this.label = label;
            this.value = value;
        }
    }

    public ArrayList<LabelItem> labelItems = null;

    /**
     * Label list adapter
     */
    public static final class LabelItemAdapter extends ArrayAdapter<LabelItem> {
        /**
         * The same list is passed to super and kept here, so positions index both in the same way.
         */
        public final ArrayList<LabelItem> items;

        public LabelItemAdapter(final FragmentActivity activity, final ArrayList<LabelItem> items) {
            super(activity, android.R.layout.select_dialog_item, items);
            this.items = items;
        }

        @Override
            public View getView(final int position, final View convertView, ViewGroup parent) {

            // super.getView inflates select_dialog_item and fills text1 from toString; the text is
            // then replaced with the item's label.
            View v = super.getView(position, convertView, parent);
            TextView tv = v.findViewById(android.R.id.text1);

            tv.setText(items.get(position).label);

            return v;
        }
    }
}
