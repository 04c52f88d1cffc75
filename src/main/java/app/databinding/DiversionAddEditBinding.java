/*
 * Plain holder of the activity diversion dialog's views. The constructor stores each argument in
 * the final field of the same name and does nothing else. Three parameters are plain View dividers
 * (deleteButtonDivider, divider, whenSectionDivider), so swapping them compiles, and callers must
 * keep the parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import layouts.DialogActionBarLayoutBinding;

/**
 * Views of the activity diversion add/edit dialog (activity_diversion_add_edit), as bound by
 * DiversionAddEditFragment.
 */
public final class DiversionAddEditBinding {
    /**
     * This class does not implement ViewBinding, so callers read root directly instead of calling
     * getRoot.
     */
    public final RelativeLayout root;
    public final EditText diversionValue;
    public final Spinner activitySpinner;
    public final TextView activityTextView;
    public final LinearLayout activityTextViewLinear;
    public final TextView deleteButton;
    public final View deleteButtonDivider;
    /**
     * A nested binding rather than a view; the header's own views are reached through it.
     */
    public final DialogActionBarLayoutBinding dialogHeader;
    public final View divider;
    /**
     * A CircleImageView from the de.hdodenhof library, the only field not typed by the platform or
     * another binding.
     */
    public final CircleImageView image;
    public final TextView pickContact;
    public final View whenSectionDivider;

    /**
     * Arguments are not checked, so a null is stored as is and fails only when that field is used.
     */
    public DiversionAddEditBinding(RelativeLayout root, EditText diversionValue, Spinner activitySpinner,
                                   TextView activityTextView, LinearLayout activityTextViewLinear, TextView deleteButton,
                                   View deleteButtonDivider, DialogActionBarLayoutBinding dialogHeader, View divider,
                                   CircleImageView image, TextView pickContact, View whenSectionDivider) {
        this.root = root;
        this.diversionValue = diversionValue;
        this.activitySpinner = activitySpinner;
        this.activityTextView = activityTextView;
        this.activityTextViewLinear = activityTextViewLinear;
        this.deleteButton = deleteButton;
        this.deleteButtonDivider = deleteButtonDivider;
        this.dialogHeader = dialogHeader;
        this.divider = divider;
        this.image = image;
        this.pickContact = pickContact;
        this.whenSectionDivider = whenSectionDivider;
    }
}
