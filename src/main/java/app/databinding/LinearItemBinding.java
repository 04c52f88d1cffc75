/*
 * Concrete binding for the container layout, with no expressions. invalidateAll sets the flags to
 * 1 and requests a rebind, and hasPendingBindings reports true until executeBindings resets them
 * to 0. Field changes are ignored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class LinearItemBinding extends LinearBaseBinding {
    public long mDirtyFlags;

    /**
     * Passes the container straight to the parent and keeps nothing else.
     */
    public LinearItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    public final void executeBindings() {
        // Resetting under the lock keeps this in step with invalidateAll and hasPendingBindings,
        // which use the same monitor on the same field.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }



    /** No variables: nothing to set. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
