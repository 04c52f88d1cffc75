/*
 * Typed holder for a layout whose root is a linear container wrapping a single spinner; it adds no
 * binding logic beyond what ViewDataBinding itself supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CallSpinnerBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatSpinner spinner;

    public CallSpinnerBinding(DataBindingComponent component, View root, LinearLayout container, AppCompatSpinner spinner) {
        // Reserves one local observable slot in the base binding.
        super(component, root, 1);
        this.container = container;
        this.spinner = spinner;
    }
}
