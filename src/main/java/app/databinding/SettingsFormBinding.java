package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds views only. There are no variables or setters, so this class keeps no dirty flags.
 */
public abstract class SettingsFormBinding extends ViewDataBinding {
    public final AutoCompleteTextView cityInput;
    public final TextInputLayout cityLayout;
    public final AutoCompleteTextView countryInput;
    public final TextInputLayout countryLayout;
    public final AutoCompleteTextView districtInput;
    public final TextInputLayout districtLayout;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final View divider7;
    public final TextInputEditText addressInput;
    public final TextInputEditText notesInput;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final MaterialRadioButton femaleRadio;
    public final View footerDivider;
    public final TextView occurrenceLabel;
    public final Group extraFieldsGroup;
    public final TextView intro;
    public final MaterialRadioButton maleRadio;
    public final MaterialRadioButton otherRadio;
    public final TextInputEditText phoneInput;
    public final AutoCompleteTextView postInput;
    public final TextInputLayout postLayout;
    public final AutoCompleteTextView regionInput;
    public final TextInputLayout regionLayout;
    public final View separator;
    public final AutoCompleteTextView stateInput;
    public final TextInputLayout stateLayout;
    public final AutoCompleteTextView streetInput;
    public final TextInputLayout streetLayout;
    public final ToggleButton toggleA;
    public final ToggleButton toggleB;
    public final ToggleButton toggleC;
    public final ToggleButton toggleD;
    public final ToggleButton toggleE;
    public final ToggleButton toggleF;
    public final ToggleButton toggleG;
    public final MaterialToolbar toolbar;
    public final AutoCompleteTextView typeInput;
    public final TextInputLayout zipLayout;
    public final TextInputEditText zipInput;

    /**
     * The parameters follow layout order, not the field order. Many share a type, so a misplaced
     * argument compiles and binds the wrong view. For example, textView becomes intro while
     * textView2 becomes occurrenceLabel, and textInputEditText3 is addressInput while
     * textInputEditText5 is zipInput.
     */
    public SettingsFormBinding(DataBindingComponent eVar, View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView, AutoCompleteTextView autoCompleteTextView, TextInputLayout textInputLayout2, AutoCompleteTextView autoCompleteTextView2, TextInputLayout textInputLayout3, TextInputEditText textInputEditText2, MaterialRadioButton materialRadioButton, TextView textView2, View view2, View view3, TextInputEditText textInputEditText3, MaterialRadioButton materialRadioButton2, View view4, View view5, MaterialRadioButton materialRadioButton3, View view6, TextInputEditText textInputEditText4, View view7, View view8, AutoCompleteTextView autoCompleteTextView3, ToggleButton toggleButton, ToggleButton toggleButton2, ToggleButton toggleButton3, ToggleButton toggleButton4, ToggleButton toggleButton5, ToggleButton toggleButton6, ToggleButton toggleButton7, View view9, Group group, TextInputEditText textInputEditText5, TextInputLayout textInputLayout4, View view10, AutoCompleteTextView autoCompleteTextView4, TextInputLayout textInputLayout5, AutoCompleteTextView autoCompleteTextView5, TextInputLayout textInputLayout6, AutoCompleteTextView autoCompleteTextView6, TextInputLayout textInputLayout7, AutoCompleteTextView autoCompleteTextView7, TextInputLayout textInputLayout8, AutoCompleteTextView autoCompleteTextView8, TextInputLayout textInputLayout9, MaterialToolbar materialToolbar) {
        super(eVar, view, 0);
        this.nameInput = textInputEditText;
        this.nameLayout = textInputLayout;
        this.intro = textView;
        this.countryInput = autoCompleteTextView;
        this.countryLayout = textInputLayout2;
        this.regionInput = autoCompleteTextView2;
        this.regionLayout = textInputLayout3;
        this.phoneInput = textInputEditText2;
        // The three radio buttons come in layout-name order: materialRadioButton is the end-by-count
        // radio (other), materialRadioButton2 the end-by-date radio (female) and materialRadioButton3
        // the never radio (male).
        this.otherRadio = materialRadioButton;
        this.occurrenceLabel = textView2;
        // view2 and view4 through view8 map to divider1 and divider3 through divider7 in step; view3
        // (the end date divider) is not kept. divider2 is the monthly section's label, shown and
        // hidden with that section. view9 becomes separator and view10 becomes footerDivider.
        this.divider1 = view2;
        this.divider2 = textView;
        this.addressInput = textInputEditText3;
        this.femaleRadio = materialRadioButton2;
        this.divider3 = view4;
        this.divider4 = view5;
        this.maleRadio = materialRadioButton3;
        this.divider5 = view6;
        this.notesInput = textInputEditText4;
        this.divider6 = view7;
        this.divider7 = view8;
        // typeInput (the period dropdown) is the only AutoCompleteTextView here passed without its own
        // TextInputLayout.
        this.typeInput = autoCompleteTextView3;
        // toggleButton through toggleButton7 map to toggleA through toggleG in order.
        this.toggleA = toggleButton;
        this.toggleB = toggleButton2;
        this.toggleC = toggleButton3;
        this.toggleD = toggleButton4;
        this.toggleE = toggleButton5;
        this.toggleF = toggleButton6;
        this.toggleG = toggleButton7;
        this.separator = view9;
        this.extraFieldsGroup = group;
        this.zipInput = textInputEditText5;
        this.zipLayout = textInputLayout4;
        this.footerDivider = view10;
        // From here on, each dropdown input is passed directly before its layout: state, city
        // (month), district (of month), street (week day), post (week number).
        this.stateInput = autoCompleteTextView4;
        this.stateLayout = textInputLayout5;
        this.cityInput = autoCompleteTextView5;
        this.cityLayout = textInputLayout6;
        this.districtInput = autoCompleteTextView6;
        this.districtLayout = textInputLayout7;
        this.streetInput = autoCompleteTextView7;
        this.streetLayout = textInputLayout8;
        this.postInput = autoCompleteTextView8;
        this.postLayout = textInputLayout9;
        this.toolbar = materialToolbar;
    }
}
