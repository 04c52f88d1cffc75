/*
 * A binding for a container and a spinner that takes both views from its caller and writes no data
 * into them. The dirty-bit cycle still runs: invalidateAll sets bit 4 and requests a rebind,
 * onFieldChange sets bit 1 when local field 0 reports change id 0, hasPendingBindings is true
 * while either bit is set, and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;

import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.voip.CallController;

/**
 * Binds no variables. executeBindings() only clears the dirty bits, so the views keep what the layout gives
 * them.
 */
public final class TypesFilterBindingImpl extends CallSpinnerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.typesFilterContainer, 1);
    }

    /**
     * invalidateAll is not called here, so mDirtyFlags starts at 0 and hasPendingBindings returns
     * false until a bit is set.
     */
    public TypesFilterBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout typeFilterContainer, AppCompatSpinner typeFilter) {
        super(bindingComponent, root, typeFilterContainer, typeFilter);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass, because no view takes its value from data.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }



    /** No variables: nothing to set. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and any value, so a caller gets no sign that the variable was
        // not stored.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int localFieldId2) {
        // Returning true tells the base class a rebind is needed. Only local field 0 with change
        // id 0 qualifies, and the cast throws ClassCastException if field 0 is not a
        // CallController.
        switch (localFieldId) {
            case 0:
                CallController controller = (CallController) variable;
                switch (localFieldId2) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 1;
                        }
                        return true;
                    default:
                        return false;
                }
            default:
                return false;
        }
    }
}
