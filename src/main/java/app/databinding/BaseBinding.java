/*
 * Abstract data-binding base that hands the binding component, root view and local field count
 * straight to ViewDataBinding and adds no state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
