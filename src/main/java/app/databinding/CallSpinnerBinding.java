package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.e_2;
import androidx.databinding.j_2;

/**
 * Holds the container and spinner of the included call spinner layout. Both are fixed at
 * construction.
 */
public abstract class CallSpinnerBinding extends j_2 {
    public final LinearLayout container;
    public final AppCompatSpinner spinner;

    public CallSpinnerBinding(e_2 component, View root, LinearLayout container, AppCompatSpinner spinner) {
        super(component, root, 1);
        this.container = container;
        this.spinner = spinner;
    }
}
