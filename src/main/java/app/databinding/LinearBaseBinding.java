/*
 * Abstract binding for a layout that exposes one LinearLayout container. It holds no variables and
 * registers zero observable local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final LinearLayout container;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LinearBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout container2) {
        super(bindingComponent, root, 0);
        this.container = container2;
    }
}
