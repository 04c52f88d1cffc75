/*
 * Base binding for layouts whose content sits in one top-level LinearLayout or RelativeLayout,
 * stored as a plain ViewGroup whichever of the two it is.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Common class for layouts that consists of single top level view group
 */
public abstract class AbstractViewGroupBinding extends androidx.databinding.ViewDataBinding {
    public final ViewGroup rootLayout;


    public AbstractViewGroupBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root, LinearLayout rootLayout) {
        // The LinearLayout variant tells the superclass it tracks no observed local fields, while
        // the RelativeLayout variant passes one.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    public AbstractViewGroupBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
    }
}
