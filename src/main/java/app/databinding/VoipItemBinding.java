/*
 * Abstract binding base that passes its component, root view and count of observable local fields
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VoipItemBinding extends ViewDataBinding {
    public VoipItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
