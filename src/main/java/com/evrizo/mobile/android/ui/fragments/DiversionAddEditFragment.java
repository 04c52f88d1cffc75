/*
 * Shows a dialog that creates or edits a diversion, which is a phone number stored as the note of
 * one user activity. onCreateView binds every required view and then picks edit mode when the
 * arguments carry a "user_activity_model", or create mode otherwise. The chosen activity goes back
 * to the parent fragment manager under the add-or-update key or the delete key. Typing normalizes
 * the number, and updateDoneMenuItem enables the done item only for a valid one.
 * ActivitySpinnerAdapter fills the spinner, and in create mode it leaves out activities that
 * already hold a note.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.tele2.R;

import app.databinding.DiversionAddEditBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import app.ui.dispatch.CreateEventResultListener;
import androidx.viewbinding.ViewBindings;
import layouts.DialogActionBarLayoutBinding;

import java.util.ArrayList;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

public class DiversionAddEditFragment extends ThemedDialogFragment {

    /**
     * Request code passed to the contact dialog, and also the key under which onViewCreated
     * registers the listener that receives the picked contact.
     */
    private final static String PICK_CONTACT_CODE = "pick_contact_code";

    /**
     * Assigned only after every required view has been found; the toolbar, watcher and click
     * listeners all read it, so nothing that uses it may run earlier.
     */
    public DiversionAddEditBinding binding;

    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_diversion_add_edit, container, false);
        // id of the first required view that is missing from the layout
        int missingId;
        // Any absent view breaks out of this labeled block and falls through to the throw after
        // it; success returns from inside the block.
        bindViews:
        {
            // Several views are only checked for presence and never stored in the binding, yet a
            // missing one still fails the whole inflation.
            missingId = R.id.activity_diversion_section_header;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.activity_diversion_value;
            EditText diversionValue = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (diversionValue == null) {
                break bindViews;
            }
            missingId = R.id.activity_section_header;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.activity_spinner;
            Spinner activitySpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (activitySpinner == null) {
                break bindViews;
            }
            missingId = R.id.activity_textview;
            TextView activityTextView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (activityTextView == null) {
                break bindViews;
            }
            missingId = R.id.activity_textview_linear;
            LinearLayout activityTextViewLinear = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (activityTextViewLinear == null) {
                break bindViews;
            }
            missingId = R.id.delete_button;
            TextView deleteButton = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (deleteButton == null) {
                break bindViews;
            }
            missingId = R.id.delete_button_divider;
            View deleteButtonDivider = ViewBindings.findChildViewById(view, missingId);
            if (deleteButtonDivider == null) {
                break bindViews;
            }
            missingId = R.id.dialog_header_layout;
            View dialogHeaderLayout = ViewBindings.findChildViewById(view, missingId);
            if (dialogHeaderLayout == null) {
                break bindViews;
            }
            // The included header gets its own binding, and its toolbar carries the done item and
            // the navigation button wired below.
            DialogActionBarLayoutBinding dialogHeader = DialogActionBarLayoutBinding.bind(dialogHeaderLayout);
            missingId = R.id.divert_to_background_view;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, missingId);
            if (divider == null) {
                break bindViews;
            }
            missingId = R.id.image1;
            CircleImageView image = (CircleImageView) ViewBindings.findChildViewById(view, missingId);
            if (image == null) {
                break bindViews;
            }
            missingId = R.id.pick_contact;
            TextView pickContact = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (pickContact == null) {
                break bindViews;
            }
            missingId = R.id.schedule_presence_content;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.spinner_background_view;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.when_section_divider;
            View whenSectionDivider = ViewBindings.findChildViewById(view, missingId);
            if (whenSectionDivider == null) {
                break bindViews;
            }
            // The root view is cast to RelativeLayout, so the layout's top element has to be one.
            binding = new DiversionAddEditBinding((RelativeLayout) view, diversionValue, activitySpinner,
                    activityTextView, activityTextViewLinear, deleteButton, deleteButtonDivider, dialogHeader,
                    divider, image, pickContact, whenSectionDivider);

            Toolbar toolbar = dialogHeader.toolbar;
            toolbar.setOnMenuItemClickListener(
                    item -> {
                        // Done copies the typed value into the selected activity's note, turning
                        // an empty field into a null note, and reports the activity under the
                        // add-or-update key. With nothing selected it only dismisses.
                        if (item.getItemId() == R.id.rp_picker_done_item) {
                            UserActivity userActivity = (UserActivity) binding.activitySpinner.getSelectedItem();
                            if (userActivity != null) {
                                if (TextUtils.isEmpty(binding.diversionValue.getText())) {
                                    userActivity.note = null;
                                } else {
                                    userActivity.note = binding.diversionValue.getText().toString();
                                }
                                Bundle result = new Bundle();
                                result.putParcelable("user_activity_model", userActivity);
                                getParentFragmentManager().setFragmentResult("add_or_update_diversion_request_key", result);
                            }
                            dismiss();
                        }
                        // Returning false leaves every menu click unconsumed, the done item
                        // included.
                        return false;
                    });

            // Edit mode: the spinner gets a one-item list holding the passed activity and is
            // hidden, and the activity is shown in the read-only text row instead, so the
            // diversion cannot be moved to another activity.
            if (getArguments() != null && getArguments().containsKey("user_activity_model")) {
                final UserActivity userActivity = getArguments().getParcelable("user_activity_model");
                ArrayList<UserActivity> activityList = new ArrayList<>();
                activityList.add(userActivity);
                // Arguments exist here, so the adapter keeps this list unchanged and does not drop
                // the activity for already having a note.
                ActivitySpinnerAdapter spinnerAdapter = new ActivitySpinnerAdapter(getActivity(), activityList);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.activitySpinner.setAdapter(spinnerAdapter);
                binding.activitySpinner.setVisibility(View.GONE);
                binding.activityTextViewLinear.setVisibility(View.VISIBLE);
                // The status icon is green for an enabled activity and red otherwise.
                if (userActivity != null) {
                    binding.activityTextView.setText(userActivity.value);
                    if (userActivity.enabled)
                        binding.image.setImageResource(R.drawable.ic_presence_green);
                    else if (!userActivity.enabled)
                        binding.image.setImageResource(R.drawable.ic_presence_red);
                }
                // The text watcher is attached only further down, so the stored note is shown as
                // saved, without being normalized; the final updateDoneMenuItem call still checks
                // it.
                binding.diversionValue.setText(userActivity.note);
                // Delete clears the note and sends the activity under the delete key, so the
                // parent receives the activity with no note.
                binding.deleteButton.setOnClickListener(v -> {
                    userActivity.note = null;
                    Bundle deleteResult = new Bundle();
                    deleteResult.putParcelable("user_activity_model", userActivity);
                    getParentFragmentManager().setFragmentResult("delete_diversion_request_key", deleteResult);
                    dismiss();
                });
                binding.deleteButton.setVisibility(View.VISIBLE);
                binding.deleteButtonDivider.setVisibility(View.VISIBLE);
                binding.dialogHeader.toolbar.setTitle(R.string.edit_diversion);
            } else {
                // Create mode: the spinner offers the configured activities, less those already
                // carrying a note, and the delete button and its divider are hidden.
                ActivitySpinnerAdapter spinnerAdapter = new ActivitySpinnerAdapter(getActivity(), UserConfigManager.getInstance().getActivityList());
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.activitySpinner.setAdapter(spinnerAdapter);
                binding.deleteButton.setVisibility(View.GONE);
                binding.deleteButtonDivider.setVisibility(View.GONE);
                binding.dialogHeader.toolbar.setTitle(R.string.create_diversion);
            }

            // Closing sends an empty bundle under the add-or-update key, so a listener on that key
            // gets a result that holds no activity.
            binding.dialogHeader.toolbar.setNavigationOnClickListener(v -> {
                getParentFragmentManager().setFragmentResult("add_or_update_diversion_request_key", new Bundle());
                dismiss();
            });
            binding.diversionValue.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(@NotNull Editable editable) {
                            // A non-empty value is normalized, and the field is rewritten only
                            // when normalizing changed it. The nested callback that setText
                            // triggers then finds the text already normalized and leaves it alone.
                            // The cursor is moved to the end of the new text.
                            if (!TextUtils.isEmpty(editable)) {
                                final String normalizedNumber = AppUtils.normalizePhoneNumber(editable.toString());
                                if (!TextUtils.equals(normalizedNumber, editable)) {
                                    binding.diversionValue.setText(normalizedNumber);
                                    binding.diversionValue.setSelection(normalizedNumber.length());
                                }
                            }
                            // Runs after every edit, clearing the field included, so the done item
                            // always follows the current text.
                            updateDoneMenuItem();
                        }
                    });
            // Sets the done item's starting state for the prefilled or empty value before any
            // typing happens.
            updateDoneMenuItem();
            // Shows the contact dialog on the activity's fragment manager, which is the same
            // manager that onViewCreated registers the PICK_CONTACT_CODE listener on.
            binding.pickContact.setOnClickListener(v -> {
                ContactFragment addEditFragment = new ContactFragment();
                Bundle bundle = new Bundle();
                bundle.putString("contact_request_code", PICK_CONTACT_CODE);
                addEditFragment.setArguments(bundle);
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                addEditFragment.show(fragmentManager, "addEditFragment");
            });
            return binding.root;
        }
        // Reached only through a break, and reports the resource name of the first required view
        // that could not be found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is tied to the view lifecycle, so it is dropped when this dialog's view is
        // destroyed and a later result cannot reach a dead view.
        requireActivity().getSupportFragmentManager().setFragmentResultListener(PICK_CONTACT_CODE, getViewLifecycleOwner(),
                new CreateEventResultListener(this, 13));
    }

    /**
     * Enables the done item only when the field holds a valid phone number, and otherwise shows
     * its icon at alpha 128 of 255, about half opacity. The two null checks turn the call into a
     * no-op while the toolbar menu or item does not exist yet.
     */
    public final void updateDoneMenuItem() {
        Menu menu = binding.dialogHeader.toolbar.getMenu();
        if (menu != null) {
            MenuItem menuItem = menu.findItem(R.id.rp_picker_done_item);
            if (menuItem != null) {
                boolean validNumber = AppUtils.isValidPhoneNumber(binding.diversionValue.getText().toString());
                menuItem.getIcon().setAlpha(validNumber ? 255 : 128);
                menuItem.setEnabled(validNumber);
            }
        }
    }

    /**
     * Declared as an inner class so it can read the fragment's arguments: with no arguments, which
     * is create mode, it drops every activity whose note is non-empty before adding the rest.
     */
    public final class ActivitySpinnerAdapter extends ArrayAdapter<UserActivity> {

        public ActivitySpinnerAdapter(FragmentActivity activity, ArrayList<UserActivity> activityList) {
            super(activity, android.R.layout.simple_spinner_item);
            if (getArguments() == null) {
                // hide the activities that already have a note, as a new one is created here
                ArrayList<UserActivity> buffer = new ArrayList<>();
                for (UserActivity userActivity : activityList) {
                    if (!TextUtils.isEmpty(userActivity.note)) {
                        buffer.add(userActivity);
                    }
                }

                // Removal runs after the scan, because removing inside the for-each over the same
                // list would throw ConcurrentModificationException.
                for (int index = 0; index < buffer.size(); index++) {
                    activityList.remove(buffer.get(index));
                }
            }

            addAll(new LinkedList<>(activityList));
        }

        /**
         * Reuses convertView except for the "NO_ACTIVITY_SET" entry, which always gets a freshly
         * inflated view so nothing set by another row carries over. That entry shows its text but
         * no status icon.
         */
        @Override
        public final View getDropDownView(int position, View convertView, @NotNull ViewGroup parent) {
            final UserActivity userActivity = getItem(position);
            View view = convertView;
            if (userActivity != null && (view == null || "NO_ACTIVITY_SET".equals(userActivity.name))) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.spinner_custom_selected_layout, null);
            }
            if (userActivity != null) {
                ((TextView) view.findViewById(R.id.text1)).setText(userActivity.value);
            }
            if (userActivity != null && !"NO_ACTIVITY_SET".equals(userActivity.name)) {
                CircleImageView circleImageView = view.findViewById(R.id.image1);
                circleImageView.setVisibility(View.VISIBLE);

                if (userActivity.enabled)
                    circleImageView.setImageResource(R.drawable.ic_presence_green);
                else
                    circleImageView.setImageResource(R.drawable.ic_presence_red);
            }
            // Ten dp are converted to pixels with the screen density, so a density of 2.5 gives 25
            // px. The right padding is left unchanged.
            int paddingInDp = 10;
            final float scale = getContext().getResources().getDisplayMetrics().density;
            int paddingInPx = (int) (paddingInDp * scale);
            view.setPadding(paddingInPx, paddingInPx, view.getPaddingRight(), paddingInPx);
            return view;
        }

        /**
         * Builds the collapsed spinner row showing the activity's text and status icon, and it
         * always hides the second text line.
         */
        @Override
        public final View getView(int position, View convertView, @NotNull ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.spinner_custom_selected_layout, null);
            }
            final UserActivity userActivity = getItem(position);
            if (userActivity != null) {
                ((TextView) view.findViewById(R.id.text1)).setText(userActivity.value);

                CircleImageView imageView = view.findViewById(R.id.image1);
                imageView.setVisibility(View.VISIBLE);

                if (userActivity.enabled)
                    imageView.setImageResource(R.drawable.ic_presence_green);
                else if (!userActivity.enabled)
                    imageView.setImageResource(R.drawable.ic_presence_red);
            }
            view.findViewById(com.evrizo.mobile.android.tele2.R.id.text2).setVisibility(View.GONE);
            return view;
        }
    }
}
