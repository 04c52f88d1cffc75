/*
 * Holds the five views of a search form for a concrete binding subclass: a chip group, an
 * auto-complete field, a scroll view, a toolbar and a text view. It declares no variables and
 * passes zero observable local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

public abstract class SearchFormBinding extends ViewDataBinding {
    public final ChipGroup chipGroup;
    /**
     * Field names don't follow the types: headerText holds the AutoCompleteTextView, searchField
     * the MaterialToolbar and toolbar the TextView.
     */
    public final AutoCompleteTextView headerText;
    public final ScrollView scrollView;
    public final MaterialToolbar searchField;
    public final TextView toolbar;

    public SearchFormBinding(DataBindingComponent dataBindingComponent, View view, ChipGroup chipGroup, AutoCompleteTextView autoCompleteTextView, ScrollView scrollView, MaterialToolbar materialToolbar, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.chipGroup = chipGroup;
        this.headerText = autoCompleteTextView;
        this.scrollView = scrollView;
        this.searchField = materialToolbar;
        this.toolbar = textView;
    }
}
