/*
 * Dialog for setting up a custom presence activity: which activity and availability to show, when
 * it ends, and optionally where calls are diverted. onCreateView reads the expiry time, activity
 * id, availability and contacts-presence flag from the arguments and seeds endTime. It ties three
 * mutually exclusive end options to date and time pickers and shows or hides sections by remote
 * config flags. The public fields hold the current choices and are shared with the toolbar menu
 * and navigation listeners, which receive this fragment. setDoneEnabled turns the toolbar's done
 * item on or off, depending on whether the diversion input is acceptable.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.tele2.R;

import animations.ViewAnimations;
import de.hdodenhof.circleimageview.CircleImageView;
import logging.Logger2;
import app.crash.reporting.MultiTaskHandler;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;

public class SetPresenceEndTimeFragment extends ThemedDialogFragment {

    private static final String TAG = "SetPresenceEndTimeFragment";
    /**
     * Argument keys read in onCreateView. getArguments() must be non-null, and only EXPIRY_TIME is
     * read without a containsKey check.
     */
    private static final String ACTIVITY_ID = "activity_id";
    private static final String AVAILABILITY = "availability";
    private static final String EXPIRY_TIME = "expiry_time";
    private static final String CONTACTS_PRESENCE = "contacts_presence";

    /**
     * These labels show the current endTime and open the date and time pickers when tapped.
     */
    public TextView endDateText;
    public TextView endTimeText;
    public TimePickerDialog timePickerDialog;
    public DatePickerDialog datePickerDialog;
    public RadioButton untilNextWorkdayRadio;
    public RadioButton neverEndsRadio;
    public RadioButton setEndTimeRadio;
    public Toolbar toolbar;

    public Spinner diversionOptionsSpinner;
    public EditText diversionNumberEdit;
    public Spinner availabilitySpinner;
    public Spinner activitySpinner;
    /**
     * endTime is the end moment being edited. It is seeded in onCreateView and changed by the
     * picker listeners, while expiryTime keeps the raw argument string.
     */
    public Calendar endTime = null;
    public String expiryTime = null;

    /**
     * activityId holds the preselected activity name. It is set back to null once the user picks
     * another activity or availability, and the availability listener uses that null to tell a
     * user change from the initial selection.
     */
    public String activityId = null;
    /**
     * true maps to availability spinner position 0, Available, and false maps to position 1.
     */
    public boolean availability = true;
    public String diversionNumber = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.set_presence_end_time_layout, container, false);

        untilNextWorkdayRadio = rootView.findViewById(R.id.until_next_workday_checkbox);
        neverEndsRadio = rootView.findViewById(R.id.activity_never_ends_checkbox);
        setEndTimeRadio = rootView.findViewById(R.id.activity_set_end_time_checkbox);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.custom_activity);
        toolbar.setOnMenuItemClickListener(new PresenceEndTimeMenuListener(this));
        toolbar.setNavigationOnClickListener(new ToggleClickListener(this));

        endDateText = (TextView) rootView.findViewById(R.id.end_date_spinner);
        endTimeText = (TextView) rootView.findViewById(R.id.end_time_spinner);
        // A throwaway EditText supplies the theme's default input text colour, which the date and
        // time labels then use.
        EditText inputText = new EditText(getActivity());
        endDateText.setTextColor(inputText.getTextColors().getDefaultColor());
        endTimeText.setTextColor(inputText.getTextColors().getDefaultColor());

        Bundle arguments = getArguments();
        // A missing expiry_time yields null, and the check below treats that the same as never.
        expiryTime = arguments.getString(EXPIRY_TIME);

        boolean forContactsPresence = arguments.getBoolean(CONTACTS_PRESENCE, false);

        if(arguments.containsKey(ACTIVITY_ID)) {
            activityId = arguments.getString(ACTIVITY_ID);
        }

        if(arguments.containsKey(AVAILABILITY)) {
            availability = arguments.getBoolean(AVAILABILITY);

        }

        // The value "never", or an empty or null value, selects the never-ends option. Any other
        // value is parsed as an ISO UTC timestamp and selects the explicit end-time option.
        if ("never".equals(expiryTime) || TextUtils.isEmpty(expiryTime)) {
            setEndTimeRadio.setChecked(false);
            untilNextWorkdayRadio.setChecked(false);
            neverEndsRadio.setChecked(true);
        } else {
            Date expiryTimeDate = AppUtils.parseIsoUtc(expiryTime);
            this.endTime = Calendar.getInstance();
            this.endTime.setTime(expiryTimeDate);
            setEndTimeRadio.setChecked(true);
            untilNextWorkdayRadio.setChecked(false);
            neverEndsRadio.setChecked(false);
        }

        if (endTime == null) {
            // Default to the next 30 minute boundary,
            // plus 5 minutes if that is less than 5 minutes away
            endTime = Calendar.getInstance();
            // Example: at 10:17, 30 - 17 % 30 = 13, which gives 10:30. At 10:47, 30 - 17 = 13,
            // which gives 11:00. At exactly 10:30, 30 - 0 = 30, which gives 11:00, so the result
            // is always later than now. Milliseconds are not cleared.
            endTime.add(Calendar.MINUTE, 30 - (endTime.get(Calendar.MINUTE) % 30));
            endTime.set(Calendar.SECOND, 0);
            // Example: at 10:27:40 the boundary is 10:30:00, about 140 s away. That is under 300,
            // so the end time becomes 10:35.
            if ((endTime.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / 1000 < 300) {
                endTime.add(Calendar.MINUTE, 5);
            }
        }

        // Both pickers are created once and seeded from endTime. Their listeners write the picked
        // values back into endTime and refresh the labels.
        datePickerDialog = new DatePickerDialog(getContext(), dateSetListener, endTime.get(Calendar.YEAR), endTime.get(Calendar.MONTH), endTime.get(Calendar.DAY_OF_MONTH));
        // Whether the time picker uses a 24-hour clock follows the device setting, read through
        // the application context.
        timePickerDialog = new TimePickerDialog(getContext(), timeSetListener, endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE), DateFormat.is24HourFormat(EvrizoApplication.AppContextProvider.getContext()));

        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the time label also selects the set-end-time option. The picker is then
                // re-seeded from endTime, so it opens on the latest value.
                setEndTimeRadio.setChecked(true);
                untilNextWorkdayRadio.setChecked(false);
                neverEndsRadio.setChecked(false);
                if (endTime == null) {
                    endTime = Calendar.getInstance();
                }
                timePickerDialog.updateTime(endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE));
                timePickerDialog.show();
            }
        });

        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date label works the same way: it selects the set-end-time option and
                // re-seeds the date picker before showing it.
                setEndTimeRadio.setChecked(true);
                untilNextWorkdayRadio.setChecked(false);
                neverEndsRadio.setChecked(false);
                if (endTime == null) {
                    endTime = Calendar.getInstance();
                }
                datePickerDialog.updateDate(endTime.get(Calendar.YEAR), endTime.get(Calendar.MONTH), endTime.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        endTimeText.setText(DateFormat.getTimeFormat(getActivity()).format(endTime.getTime()));
        // The date label combines the abbreviated weekday with the locale's medium date, joined by
        // ", ".
        endDateText.setText(DateFormat.format("EEE", endTime.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(endTime.getTime()));
        // Each row layout passes taps on to its radio button, so tapping anywhere on the row
        // toggles that option.
        rootView.findViewById(R.id.RadioLayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                setEndTimeRadio.performClick();
            }
        });
        rootView.findViewById(R.id.RadioLayout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                untilNextWorkdayRadio.performClick();
            }
        });
        rootView.findViewById(R.id.RadioLayout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                neverEndsRadio.performClick();
            }
        });

        // Checking any of the three end options unchecks the other two. Unchecking fires these
        // listeners with false, which does nothing, so the calls do not loop.
        setEndTimeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    untilNextWorkdayRadio.setChecked(false);
                    neverEndsRadio.setChecked(false);
                }
            }
        });

        untilNextWorkdayRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    setEndTimeRadio.setChecked(false);
                    neverEndsRadio.setChecked(false);
                }
            }
        });

        neverEndsRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    untilNextWorkdayRadio.setChecked(false);
                    setEndTimeRadio.setChecked(false);
                }
            }
        });

        // The until-next-workday row is shown only when its remote config flag is on. Because the
        // default is false, the row is hidden if the key is absent.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeaturePresenceUntilNextWorkingDay, false)) {
            rootView.findViewById(R.id.RadioLayout2).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.RadioLayout2).setVisibility(View.GONE);
        }

        // The availability override header and spinner follow their own feature flag, which also
        // defaults to hidden.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureAvailabilityOverride, false)) {
            rootView.findViewById(R.id.availability_header).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.availability_layout).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.availability_header).setVisibility(View.GONE);
            rootView.findViewById(R.id.availability_layout).setVisibility(View.GONE);
        }

        // The diversion section is gated by its flag here and is hidden again at the end when the
        // dialog is opened for contacts presence.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDiversion, false)) {
            rootView.findViewById(R.id.call_diverstion_header).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.diversion_number_layout).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.call_diverstion_header).setVisibility(View.GONE);
            rootView.findViewById(R.id.diversion_number_layout).setVisibility(View.GONE);
        }

        diversionOptionsSpinner = rootView.findViewById(R.id.diversion_options_spinner);
        availabilitySpinner = rootView.findViewById(R.id.availability_spinner);
        activitySpinner = rootView.findViewById(R.id.activity_spinner);

        // Activities come from the user config. The adapter copies them, so later changes to the
        // source collection do not reach the spinner.
        Collection<UserActivity> activities = UserConfigManager.getInstance().getActivities();
        ActivitySpinnerAdapter activitySpinnerAdapter = new ActivitySpinnerAdapter(getActivity(), activities);
        activitySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        activitySpinner.setAdapter(activitySpinnerAdapter);
        // Preselection runs only when an activity id was passed in, and it matches the id against
        // each activity's name.
        if (!TextUtils.isEmpty(activityId)) {
            AdapterView activitySelector = activitySpinner;
            String activityToSelect = activityId;
            int index = 0; //Default to simply the first one
            //Find the index of this activity to select it by default
            for (int i = 0; i < activitySpinnerAdapter.getCount(); i++) {
                if (activityToSelect.equals(activitySpinnerAdapter.getItem(i).name)) {
                    index = i;
                    break;
                }
            }
            activitySelector.setSelection(index);
        }
        activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Callbacks that arrive before the spinner has a selected view are ignored.
                if(activitySpinner.getSelectedView() == null){
                    return;
                }
                UserActivity selectedActivity = (UserActivity) activitySpinner.getAdapter().getItem(position);
                // Selecting the preset activity again, including the first selection callback,
                // keeps the passed-in availability. Any other choice clears activityId and sets
                // availability to position 0 if the activity is enabled, or to 1 if it is not.
                if (TextUtils.equals(activityId, selectedActivity.name)) {
                    return;
                }
                activityId = null;
                if(selectedActivity.enabled){
                    availabilitySpinner.setSelection(0);
                }else{
                    availabilitySpinner.setSelection(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        availabilitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // This handler needs the activity spinner's selected view, because it recolours
                // that view's icon.
                if(activitySpinner == null || activitySpinner.getSelectedView() == null){
                    return;
                }
                // While the preset activity is still selected and the position matches the
                // passed-in availability, nothing changes. For example, with availability false
                // and position 1 it returns early.
                int toSelect = availability ? 0 : 1;
                if (activityId != null && position == toSelect) {
                    return;
                }
                // Any other change marks the selection as changed by the user. The shown
                // activity's icon is then recoloured to the chosen availability instead of the
                // activity's own enabled state.
                activityId = null;
                TextView text1 = activitySpinner.getSelectedView().findViewById(R.id.text1);
                CircleImageView image1 = activitySpinner.getSelectedView().findViewById(R.id.image1);
                image1.setVisibility(View.VISIBLE);

                if (position == 0) { //Available
                    image1.setImageResource(R.drawable.ic_presence_green);
                } else if (position == 1) { //Not Available
                    image1.setImageResource(R.drawable.ic_presence_red);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        diversionOptionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Positions 0 and 1 need no number, so the input is hidden and Done is enabled.
                // Position 2 shows the input and enables Done only when its current text is a
                // valid phone number.
                if (pos == 0) {
                    diversionNumberEdit.setEnabled(false);
                    diversionNumberEdit.setVisibility(View.GONE);
                    setDoneEnabled(true);
                } else if (pos == 1) {
                    diversionNumberEdit.setEnabled(false);
                    diversionNumberEdit.setVisibility(View.GONE);
                    setDoneEnabled(true);
                } else if (pos == 2) { //User can enter diversion number
                    diversionNumberEdit.setEnabled(true);
                    diversionNumberEdit.setVisibility(View.VISIBLE);
                    if (AppUtils.isValidPhoneNumber(diversionNumberEdit.getText().toString())) {
                        setDoneEnabled(true);
                    } else {
                        setDoneEnabled(false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // The initial availability selection follows the argument. It runs after the listener is
        // attached, so it goes through the availability handler's early-return check.
        if (availability) {
            availabilitySpinner.setSelection(0);
        } else {
            availabilitySpinner.setSelection(1);
        }

        diversionNumberEdit = (EditText) rootView.findViewById(R.id.diversion_number_edittext);

        // Runs the handler's work on the io scheduler and delivers its results on the main thread
        // to a ContactsMerger that holds this fragment.
        new ObservableCreate<>(new MultiTaskHandler(22))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ContactsMerger(this));

        diversionNumberEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                //User edited number
                if(!TextUtils.isEmpty(value)) {
                    // Non-empty input is normalised. If that changes the text, it is written back
                    // with the cursor at the end, and setText runs this watcher again with the new
                    // text.
                    value = AppUtils.normalizePhoneNumber(value);;
                    if (!TextUtils.equals(value, s.toString())) {
                        diversionNumberEdit.setText(value);
                        diversionNumberEdit.setSelection(value.length());
                    }
                }
                // Done is enabled only for a valid number. Empty text goes to the validity check
                // unchanged.
                setDoneEnabled(AppUtils.isValidPhoneNumber(value));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });

        // For contacts presence the diversion section is hidden whatever the feature flag says.
        if(forContactsPresence) {
            rootView.findViewById(R.id.diversion_number_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.call_diverstion_header).setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Spinner adapter that shows each activity's display value with a green dot when it is enabled
     * and a red dot when it is not. It holds the items twice: in the ArrayAdapter's own list,
     * which super.getItem reads, and in the activities copy, which the overridden getItem reads.
     * Both are built from the same collection in the same order.
     */
    public class ActivitySpinnerAdapter extends ArrayAdapter<UserActivity> {

        public final ArrayList<UserActivity> activities;

        public ActivitySpinnerAdapter(FragmentActivity activity, Collection<UserActivity> activities) {
            super(activity, android.R.layout.simple_spinner_item);
            this.activities = new ArrayList<>(activities);
            LinkedList<UserActivity> ll = new LinkedList<>(activities);
            this.addAll(ll);
        }

        @Override
        public UserActivity getItem(int position) {
            // Returns null when the adapter is empty. Otherwise the position must be in range, or
            // the ArrayList throws.
            if(this.getCount() > 0) {
                return this.activities.get(position);
            }
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused when one is given. Inflating with a null root means the
            // layout's root layout parameters are not applied.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.spinner_custom_selected_layout, null);
            }

            UserActivity activity = super.getItem(position);
            ((TextView) convertView.findViewById(R.id.text1)).setText(activity.value);
            //Get the icon for the activity also
            CircleImageView presenceIndicator = (CircleImageView) convertView.findViewById(R.id.image1);
            presenceIndicator.setVisibility(View.VISIBLE);
            if(activity.enabled){
                presenceIndicator.setImageResource(R.drawable.ic_presence_green);
            }else{
                presenceIndicator.setImageResource(R.drawable.ic_presence_red);
            }
            // The secondary text line is hidden in the closed spinner, so only the value and the
            // dot show.
            View sub = convertView.findViewById(com.evrizo.mobile.android.tele2.R.id.text2);
            sub.setVisibility(View.GONE);
            return convertView;

        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            final UserActivity activity = super.getItem(position);
            if (activity != null) {
                // The NO_ACTIVITY_SET placeholder always gets a freshly inflated view, so it never
                // inherits a recycled view's coloured dot. Its icon is left as the layout defines
                // it.
                if (convertView == null || "NO_ACTIVITY_SET".equals(activity.name)) {
                    convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.spinner_custom_selected_layout, null);
                }

                ((TextView) convertView.findViewById(R.id.text1)).setText(activity.value);
                if (!"NO_ACTIVITY_SET".equals(activity.name)) {
                    CircleImageView presenceIndicator = (CircleImageView) convertView.findViewById(R.id.image1);
                    presenceIndicator.setVisibility(View.VISIBLE);
                    if (activity.enabled) {
                        presenceIndicator.setImageResource(R.drawable.ic_presence_green);
                    } else {
                        presenceIndicator.setImageResource(R.drawable.ic_presence_red);
                    }
                }
            }
            //10dp padding on the left, top and bottom
            float pxToDiff = 10;
            // Converts 10 dp to pixels for the current display, so at density 2.0 this gives 20
            // px. The existing right padding is kept.
            int paddingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxToDiff, this.getContext().getResources().getDisplayMetrics());
            convertView.setPadding(paddingInPixels, paddingInPixels, convertView.getPaddingRight(), paddingInPixels);
            return convertView;
        }
    }

    /**
     * Writes the picked date into endTime, keeping its time of day, and refreshes and animates the
     * date label. monthOfYear is zero-based, the same as Calendar.MONTH.
     */
    public final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Logger2.log(Log.DEBUG, TAG, "Selected Date is : Year: " + year + " Month: " + monthOfYear + " Day: " + dayOfMonth);
            if (endTime == null) {
                endTime = Calendar.getInstance();
            }
            endTime.set(year, monthOfYear, dayOfMonth);
            endDateText.setText(DateFormat.format("EEE", endTime.getTime()) + ", " + DateFormat.getMediumDateFormat(getActivity()).format(endTime.getTime()));
            ViewAnimations.animateView(endDateText).start();
        }
    };

    /**
     * Sets the hour and minute, clears the seconds and keeps the date, then refreshes and animates
     * the time label.
     */
    public final TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            if (endTime == null) {
                endTime = Calendar.getInstance();
            }
            endTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            endTime.set(Calendar.MINUTE, minute);
            endTime.set(Calendar.SECOND, 0);
            endTimeText.setText(DateFormat.getTimeFormat(getActivity()).format(endTime.getTime()));
            ViewAnimations.animateView(endTimeText).start();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and then the window
        // animation is skipped.
        if (getDialog() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.dialog_animation_fade);
    }

    /**
     * Enables or disables the toolbar's done item. When disabled, its icon is dimmed to alpha 128
     * out of 255. Nothing happens if the menu or the item is missing.
     */
    public void setDoneEnabled(boolean enabled) {
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            MenuItem doneItem = menu.findItem(R.id.rp_picker_done_item);
            if (doneItem != null) {
                doneItem.getIcon().setAlpha(enabled ? 255 : 128);
                doneItem.setEnabled(enabled);
            }
        }
    }

}
