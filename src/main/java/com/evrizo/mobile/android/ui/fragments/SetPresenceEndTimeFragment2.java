/*
 * Builds the add/edit shortcut form inside a dialog fragment: a name field, an icon grid, and
 * activity, duration, availability and call diversion pickers. onCreateView wires every view,
 * reads an optional "shortcut" argument and, when one is present, prefills each picker from it;
 * otherwise it checks the first icon. Feature flags from MobileConfig decide whether the next
 * working day duration and the availability and diversion sections appear. The activity and
 * availability listeners share selectedActivityId and savedAvailability so that prefilling keeps
 * the stored availability until the user changes it. The diversion listener and the number watcher
 * drive the Done item through setDoneMenuEnabled.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.ShortcutUtils$LocalShortcutTime;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.rx.services.shortcuts.model.DurationType;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutActivityDiversionMode;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutAvailability;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutDTO;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ExpandableHeightGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

public class SetPresenceEndTimeFragment2 extends ThemedDialogFragment {

    //Availability Spinner
    public Spinner availabilitySpinner;

    public Spinner activitySpinner;
    /**
     * Lists ShortcutUtils$LocalShortcutTime entries; the next working day entry is left out when
     * that feature flag is off, so positions differ between the two configurations.
     */
    public Spinner timeSpinner;

    //Activity id of the edited shortcut, cleared once the user changes the selection
    public String selectedActivityId = null;
    //Saves the availability state
    public int savedAvailability = 1;

    //Diversion edit
    public EditText diversionNumberEdit;

    //Diversion spinner options
    public Spinner diversionOptionsSpinner;

    //Activity edit
    public EditText activityNameEdit;

    public Toolbar toolbar;

    public ExpandableHeightGridView iconGrid;

    /**
     * Drawable resource ids backing the icon grid, in display order; position 0 is the icon
     * checked by default.
     */
    public ArrayList iconList;

    /**
     * Shortcut being edited, taken from the "shortcut" argument; it stays null when creating a new
     * one, which selects the new-shortcut branch of onCreateView.
     */
    public ShortcutDTO shortcut;

    /**
     * False when the edited shortcut's image name has no drawable in this package; then no icon is
     * checked or clicked at start until the user taps one.
     */
    public boolean hasValidIcon = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.shortcut_add_edit, container, false);


        activityNameEdit = (EditText) rootView.findViewById(R.id.activity_name_value_textview);
        activityNameEdit.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The action is reported as unhandled in every case, so the TextView's own
                        // handling of it still follows the focus move.
                        boolean handled = false;
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            //Move the focus from the ActivityTitle to the parent view which is a viewgroup
                            View contentView = rootView.findViewById(R.id.schedule_presence_content);
                            contentView.requestFocus();
                            //Hide the keyboard
                            InputMethodManager imm =
                                    (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                        }
                        return handled;
                    }
                });

        // Find the toolbar.
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        // Implement the menu items action click listener.
        toolbar.setOnMenuItemClickListener(new ShortcutMenuItemClickListener(this));

        // Implement the "X" or back button on the toolbar.
        toolbar.setNavigationOnClickListener(new FragmentClickListener(this));

        // In edit mode the shared state is filled before any listener is wired, so the listeners
        // below already see selectedActivityId and savedAvailability.
        if (getArguments() != null && getArguments().containsKey("shortcut")) {

            this.shortcut = getArguments().getParcelable("shortcut");
            this.selectedActivityId = this.shortcut.getActivityId();

            // savedAvailability mirrors the availability spinner positions: 0 for Available, 1 for
            // DoNotDisturb; any other availability keeps the default 1.
            if (this.shortcut.getAvailability() == ShortcutAvailability.Available) {
                this.savedAvailability = 0;
            } else if (this.shortcut.getAvailability() == ShortcutAvailability.DoNotDisturb) {
                this.savedAvailability = 1;
            }

            // getIdentifier looks the image name up among this package's drawables and returns 0
            // when none matches.
            int id = this.getResources().getIdentifier(this.shortcut.getImageId(), "drawable", this.getActivity().getPackageName());

            // The shortcut's icon has no matching local drawable
            if (id <= 0) {
                this.hasValidIcon = false;
            }
        }

        // Integer resource ids; their order here fixes the grid positions that findIconPosition
        // returns.
        iconList = new ArrayList();

        iconList.add(R.drawable.ic_shortcut_big_green);
        iconList.add(R.drawable.ic_shortcut_big_red);

        iconList.add(R.drawable.ic_shortcut_car);
        iconList.add(R.drawable.ic_shortcut_coffee);
        iconList.add(R.drawable.ic_shortcut_home);
        iconList.add(R.drawable.ic_shortcut_office);
        iconList.add(R.drawable.ic_shortcut_pizza);
        iconList.add(R.drawable.ic_shortcut_plane);
        iconList.add(R.drawable.ic_shortcut_watch);

        this.iconGrid = (ExpandableHeightGridView) rootView.findViewById(R.id.myId);
        ShortcutIconAdapter iconAdapter = new ShortcutIconAdapter(this.getContext(), iconList);

        // Single choice mode lets the grid record one checked position when performItemClick runs.
        this.iconGrid.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // A tap marks the icon valid again and checks the tapped cell; notifyDataSetChanged then
        // rebinds the grid so every cell is redrawn.
        this.iconGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hasValidIcon = true;
                if (view instanceof CheckableIconItem) {
                    CheckableIconItem item2 = (CheckableIconItem) view;
                    item2.setChecked(true);
                }

                ShortcutIconAdapter adapter = (ShortcutIconAdapter) iconGrid.getAdapter();
                adapter.notifyDataSetChanged();
            }
        });

        this.iconGrid.setAdapter(iconAdapter);
        this.iconGrid.setExpanded(true);

        this.activitySpinner = (Spinner) rootView.findViewById(R.id.activity_spinner);
        Collection activities = UserConfigManager.getInstance().getActivities();

        ArrayAdapter<UserActivity> activityAdapter = new ActivitySpinnerAdapter(this.getActivity(), android.R.layout.simple_spinner_item);
        // The configured activities are copied into the adapter in the collection's iteration
        // order, so spinner positions follow that order.
        activityAdapter.addAll(new LinkedList<>(activities));
        activityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.activitySpinner.setAdapter(activityAdapter);

        this.timeSpinner = (Spinner) rootView.findViewById(R.id.time_spinner);

        ShortcutUtils$LocalShortcutTime[] times;

        // With the next working day feature off, the enum values are copied without
        // SHORTCUT_NEXT_WORKING_DAY; for example, five values that include it once give a
        // four-entry array. With the feature on, all values are used in declaration order.
        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeaturePresenceUntilNextWorkingDay, false)) {
            ShortcutUtils$LocalShortcutTime[] temp = ShortcutUtils$LocalShortcutTime.values();
            //leave out the next working day option
            ArrayList<ShortcutUtils$LocalShortcutTime> list = new ArrayList<>();
            for (int i = 0; i < temp.length; i++) {
                if (temp[i] != ShortcutUtils$LocalShortcutTime.SHORTCUT_NEXT_WORKING_DAY) {
                    list.add(temp[i]);
                }
            }
            times = new ShortcutUtils$LocalShortcutTime[list.size()];
            list.toArray(times);
        } else {
            times = ShortcutUtils$LocalShortcutTime.values();
        }

        // Only visibility changes: the availability spinner is still bound and its listener still
        // set while it is hidden.
        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureAvailabilityOverride, false)) {
            rootView.findViewById(R.id.availability_header).setVisibility(View.GONE);
            rootView.findViewById(R.id.availability_spinner).setVisibility(View.GONE);
        } else {

            rootView.findViewById(R.id.availability_header).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.availability_spinner).setVisibility(View.VISIBLE);
        }

        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDiversion, false)) {
            rootView.findViewById(R.id.call_diverstion_header).setVisibility(View.GONE);
            rootView.findViewById(R.id.diversion_number_layout).setVisibility(View.GONE);
        } else {

            rootView.findViewById(R.id.call_diverstion_header).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.diversion_number_layout).setVisibility(View.VISIBLE);
        }
        // ArrayAdapter would show each entry's toString; both overrides replace that text with
        // getDisplayName, in the closed view and in the dropdown rows.
        ArrayAdapter<ShortcutUtils$LocalShortcutTime> timesAdapter =
                new ArrayAdapter<ShortcutUtils$LocalShortcutTime>(getActivity(),
                        android.R.layout.simple_spinner_item,
                        times) {

                    @Override
                    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        ((TextView) view).setText(getItem(position).getDisplayName(getActivity()));
                        return view;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        ((TextView) view).setText(getItem(position).getDisplayName(getActivity()));
                        return view;
                    }
                };

        // Dropdown rows use add_shortcut_item while the closed view keeps simple_spinner_item;
        // both layouts must have a TextView root for the casts above.
        timesAdapter.setDropDownViewResource(R.layout.add_shortcut_item);
        this.timeSpinner.setAdapter(timesAdapter);

        // When the picked activity differs from the one being edited, selectedActivityId is
        // cleared and availability follows the activity's enabled flag: position 0 if enabled, 1
        // otherwise. Reselecting the edited shortcut's own activity during prefill matches the id,
        // so the stored availability is kept.
        this.activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getSelectedView is null until the spinner has laid out its selected row; events
                // that arrive before that are ignored.
                if (activitySpinner.getSelectedView() != null) {
                    UserActivity selectedActivity = (UserActivity) parent.getAdapter().getItem(position);
                    if (!TextUtils.equals(selectedActivityId, selectedActivity.name)) {
                        selectedActivityId = null;
                        if (selectedActivity.enabled) {
                            availabilitySpinner.setSelection(0);
                        } else {
                            availabilitySpinner.setSelection(1);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        this.diversionOptionsSpinner = (Spinner) rootView.findViewById(R.id.diversion_options_spinner);

        this.availabilitySpinner = (Spinner) rootView.findViewById(R.id.availability_spinner);
        // While selectedActivityId is set, only a position different from savedAvailability counts
        // as a user change. For example, editing a DoNotDisturb shortcut sets savedAvailability to
        // 1: selecting position 1 is ignored, while selecting 0 clears the id and turns the dot
        // green.
        this.availabilitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (activitySpinner != null && activitySpinner.getSelectedView() != null && (selectedActivityId == null || position != savedAvailability)) {
                    selectedActivityId = null;

                    TextView itemText = (TextView) activitySpinner.getSelectedView().findViewById(R.id.text1);
                    CircleImageView circleImageView = (CircleImageView) activitySpinner.getSelectedView().findViewById(R.id.image1);
                    // The selected activity row's dot shows the chosen availability here, not the
                    // activity's own enabled flag.
                    circleImageView.setVisibility(View.VISIBLE);

                    if (position == 0) {
                        circleImageView.setImageResource(R.drawable.ic_presence_green);
                    } else if (position == 1) {
                        circleImageView.setImageResource(R.drawable.ic_presence_red);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        this.diversionNumberEdit = (EditText) rootView.findViewById(R.id.diversion_number_edittext);

        //Show the number field only for a custom diversion
        this.diversionOptionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions match ShortcutActivityDiversionMode as prefilled below: 0
                // DoNotChangeDiversion, 1 ClearDiversion, 2 SetDiversion. Only 2 needs a number,
                // so 0 and 1 hide the field and enable Done whatever its text.
                if (position == 0) {
                    //Disable the editText Box and hide
                    diversionNumberEdit.setEnabled(false);
                    diversionNumberEdit.setVisibility(View.GONE);
                    setDoneMenuEnabled(true);

                } else if (position == 1) {
                    diversionNumberEdit.setEnabled(false);
                    diversionNumberEdit.setVisibility(View.GONE);
                    setDoneMenuEnabled(true);

                } else if (position == 2) {
                    //Enable the editText box and show
                    diversionNumberEdit.setEnabled(true);
                    diversionNumberEdit.setVisibility(View.VISIBLE);
                    diversionNumberEdit.requestFocus();

                    // Done stays disabled until the current text passes
                    // AppUtils.isValidPhoneNumber; the text watcher below keeps this in step while
                    // the user types.
                    if (!AppUtils.isValidPhoneNumber(diversionNumberEdit.getText().toString())) {
                        //Disable the done button
                        setDoneMenuEnabled(false);
                    } else {
                        //Enable the done button
                        setDoneMenuEnabled(true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Edit-mode prefill; the setSelection calls here go through the selection listeners above,
        // which is why the shared state was set first.
        if (this.shortcut != null) {
            this.toolbar.setTitle(R.string.edit_shortcut);
            EditText editText = rootView.findViewById(R.id.activity_name_value_textview);
            editText.setText(this.shortcut.getName());

            String activityId = this.shortcut.getActivityId();

            // The activity must still exist in UserConfigManager's list. Its spinner position is
            // then looked up separately in the adapter and defaults to 0 if no adapter item has
            // that name.
            boolean found = false;
            ArrayList<UserActivity> activityList = UserConfigManager.getInstance().getActivityList();
            for (int i = 0; i < activityList.size(); ++i) {
                if (activityId.equals(activityList.get(i).name)) {
                    int position = 0;
                    for (int j = 0; j < activityAdapter.getCount(); ++j) {
                        if (shortcut.getActivityId().equals(activityAdapter.getItem(j).name)) {
                            position = j;
                            break;
                        }
                    }

                    this.activitySpinner.setSelection(position);

                    found = true;
                    break;
                }
            }

            // No setSelection is made for a missing activity; instead the activity label gets a
            // warning icon on its right side.
            if (!found) {
                // activity is missing
                TextView activityTextView = (TextView) rootView.findViewById(R.id.activity_textview);
                activityTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_s_content_warning, 0);
            }

            // time
            if (shortcut.getDurationType() == DurationType.Minutes) {
                // The minutes are mapped to an enum entry, which is matched by identity against
                // the adapter's items; if no item matches, index 0 is used.
                ShortcutUtils$LocalShortcutTime foundTime = ShortcutUtils$LocalShortcutTime.getLocalShortcutTime(this.shortcut.getDurationMinutes());

                int foundTimeIndex = 0;
                for (int i = 0; i < this.timeSpinner.getAdapter().getCount(); ++i) {
                    if (this.timeSpinner.getAdapter().getItem(i) == foundTime) {
                        foundTimeIndex = i;
                        break;
                    }
                }

                this.timeSpinner.setSelection(foundTimeIndex);

            } else if (shortcut.getDurationType() == DurationType.UntilNextWorkingDay) {
                // The next working day entry is looked up in the possibly filtered list. Index 0
                // is used when it is missing, and for the other duration types.
                this.timeSpinner.setSelection(Math.max(0, timesAdapter.getPosition(ShortcutUtils$LocalShortcutTime.SHORTCUT_NEXT_WORKING_DAY)));
            } else if (shortcut.getDurationType() == DurationType.NoEndTime) {
                this.timeSpinner.setSelection(0);
            } else {
                this.timeSpinner.setSelection(0);
            }

            // The click is posted so it runs after the grid has laid out its children, since
            // getChildAt only returns existing views. performItemClick goes through the grid's
            // click listener, which checks that icon. findIconPosition falls back to position 0
            // for an unknown name.
            if (this.hasValidIcon) {
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        CheckableIconItem view = (CheckableIconItem) iconGrid.getChildAt(iconAdapter.findIconPosition(shortcut.getImageId()));
                        iconGrid.performItemClick(view, iconAdapter.findIconPosition(shortcut.getImageId()), 0L);
                    }
                });
            }

            // The spinner is set explicitly so the form shows the stored availability; any other
            // availability value leaves it unchanged.
            switch (this.shortcut.getAvailability()) {
                case Available:
                    availabilitySpinner.setSelection(0);
                    break;

                case DoNotDisturb:
                    availabilitySpinner.setSelection(1);
                    break;

                default:
                    break;
            }

            String diversionNumber = this.shortcut.getDiversionPhoneNumber();
            ShortcutActivityDiversionMode mode = shortcut.getDiversionMode();

            switch (mode) {
                case DoNotChangeDiversion:
                    diversionOptionsSpinner.setSelection(0);

                    break;

                case ClearDiversion:
                    diversionOptionsSpinner.setSelection(1);

                    break;

                case SetDiversion:
                    diversionOptionsSpinner.setSelection(2);
                    // The number is written before the text watcher is attached below, so this
                    // text does not pass through its normalization.
                    diversionNumberEdit.setText(diversionNumber);

                    break;

                default:
                    break;
            }
        } else {
            this.toolbar.setTitle(R.string.new_shortcut);

            // A new shortcut starts with the first icon checked; this is also posted so the grid
            // has children when it runs.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    CheckableIconItem view = (CheckableIconItem) iconGrid.getChildAt(0);
                    iconGrid.performItemClick(view, 0, 0L);
                }
            });

        }

        this.diversionNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String changedText = s.toString();
                // Non-empty text is replaced by its normalized form. That setText call re-enters
                // afterTextChanged, which then finds the text already normalized and stops, and
                // the cursor is moved to the end. Empty text skips normalization and is validated
                // as it is.
                if (!TextUtils.isEmpty(changedText)) {
                    String normlaizedText = AppUtils.normalizePhoneNumber(changedText);
                    if (!TextUtils.equals(normlaizedText, s.toString())) {
                        diversionNumberEdit.setText(normlaizedText);
                        diversionNumberEdit.setSelection(normlaizedText.length());
                    }

                    changedText = normlaizedText;
                }

                // Done is enabled only for a number that AppUtils.isValidPhoneNumber accepts,
                // checked after normalization.
                if (AppUtils.isValidPhoneNumber(changedText)) {
                    setDoneMenuEnabled(true);
                } else {
                    setDoneMenuEnabled(false);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {

        super.onStart();
        final Dialog dialog = getDialog();
        // getDialog is null when the fragment is shown as an embedded view rather than as a
        // dialog; then there is no window to animate.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_animation_fade);

    }

    /**
     * Dims and disables the toolbar's Done item, or restores it. Alpha 0xFF (255) is fully opaque
     * and 0x80 (128) about half. Nothing happens if the menu has no rp_picker_done_item.
     */
    public final void setDoneMenuEnabled(boolean enabled) {
        final Menu menu = toolbar.getMenu();
        if (menu != null) {
            final MenuItem done = menu.findItem(R.id.rp_picker_done_item);
            if (done != null) {
                final Drawable icon = done.getIcon();
                icon.setAlpha(enabled ? 0xFF : 0x80);
                done.setEnabled(enabled);
            }
        }
    }

    /**
     * Renders UserActivity items as text plus a presence dot, green when the activity is enabled
     * and red otherwise; the caller adds the items after construction.
     */
    public final class ActivitySpinnerAdapter extends ArrayAdapter<UserActivity> {
        public ActivitySpinnerAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            View defaultView = convertView;
            UserActivity item = this.getItem(position);

            // A fresh row is inflated for a null convertView and always for the NO_ACTIVITY_SET
            // entry, so that entry never reuses a row whose dot was made visible; the dot is set
            // only for the other entries.
            if (convertView == null || "NO_ACTIVITY_SET".equals(item.name)) {

                defaultView = LayoutInflater.from(this.getContext()).inflate(R.layout.spinner_custom_selected_layout, null);
            }

            TextView itemText = (TextView) defaultView.findViewById(R.id.text1);
            itemText.setText(item.value);
            if (!"NO_ACTIVITY_SET".equals(item.name)) {
                CircleImageView circleImageView = (CircleImageView) defaultView.findViewById(R.id.image1);
                circleImageView.setVisibility(View.VISIBLE);
                if (item.enabled) {
                    circleImageView.setImageResource(R.drawable.ic_presence_green);
                } else {
                    circleImageView.setImageResource(R.drawable.ic_presence_red);
                }
            }

            // 10 dp converted to pixels for the current density, for example 20 px at density 2.0;
            // the right padding keeps the layout's value.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
            defaultView.setPadding(padding, padding, defaultView.getPaddingRight(), padding);

            return defaultView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {

                convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_custom_selected_layout, null);
            }

            // The closed view always shows the dot, including for NO_ACTIVITY_SET, and hides the
            // second text line.
            UserActivity item = this.getItem(position);
            TextView itemText = (TextView) convertView.findViewById(R.id.text1);
            itemText.setText(item.value);
            CircleImageView circleImageView = (CircleImageView) convertView.findViewById(R.id.image1);
            circleImageView.setVisibility(View.VISIBLE);
            if (item.enabled) {
                circleImageView.setImageResource(R.drawable.ic_presence_green);
            } else if (!item.enabled) {
                circleImageView.setImageResource(R.drawable.ic_presence_red);
            }
            convertView.findViewById(com.evrizo.mobile.android.tele2.R.id.text2).setVisibility(View.GONE);
            return convertView;
        }
    }

    /**
     * Items are drawable resource ids; each cell is a CheckableIconItem wrapping
     * simple_icon_layout.
     */
    public final class ShortcutIconAdapter extends ArrayAdapter<Integer> {

        public ShortcutIconAdapter(Context context, ArrayList list) {
            super(context, R.layout.simple_icon_layout, list);
        }

        /**
         * Resolves the image name to a drawable id in this package and returns the first grid
         * position holding it, or 0 (the first icon) when the name is unknown or not in the list.
         */
        public int findIconPosition(String imageId) {
            // let's find the drawable id
            int id = getResources().getIdentifier(imageId, "drawable", getActivity().getPackageName());

            for (int i = 0; i < this.getCount(); ++i) {
                Integer current = this.getItem(i);
                if (id == current) {
                    return i;
                }
            }

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CheckableIconItem checkableIconItem;

            // New cells inflate simple_icon_layout into the item itself (attachToRoot true), so
            // findViewById on the item reaches the icon and the overlay; recycled cells are reused
            // as they are.
            if (convertView == null) {
                checkableIconItem = new CheckableIconItem(this.getContext());
                // Set the state directly: the check overlay is not inflated yet
                checkableIconItem.checked = false;
                LayoutInflater inflater = (LayoutInflater)
                        this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                inflater.inflate(R.layout.simple_icon_layout, checkableIconItem, true);

            } else {
                checkableIconItem = (CheckableIconItem) convertView;
            }

            ImageView iv = (ImageView) checkableIconItem.findViewById(com.evrizo.mobile.android.tele2.R.id.icon);
            iv.setImageDrawable(this.getContext().getDrawable(this.getItem(position)));

            // Position 0 is checked whenever hasValidIcon holds, which makes it the default icon
            // for a new shortcut.
            if (position == 0 && SetPresenceEndTimeFragment2.this.hasValidIcon) {
                checkableIconItem.setChecked(true);
            }

            return checkableIconItem;
        }
    }

    /**
     * Grid cell whose checked state shows or hides the checked_layout overlay; setChecked needs
     * simple_icon_layout already inflated into it.
     */
    public final class CheckableIconItem extends RelativeLayout implements Checkable {
        public boolean checked;

        public CheckableIconItem(Context context) {
            super(context);

        }

        @Override
        public final boolean isChecked() {
            return this.checked;
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            if (!checked) {
                this.findViewById(R.id.checked_layout).setVisibility(View.GONE);
            } else {
                this.findViewById(R.id.checked_layout).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void toggle() {
            this.setChecked(!this.checked);
        }
    }
}
