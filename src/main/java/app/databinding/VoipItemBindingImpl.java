/*
 * A binding with no variables whose count of observable local fields comes from the caller.
 * invalidateAll sets bit 4 and requests a rebind, and onFieldChange sets bit 1 for change id 0 of
 * local field 0. executeBindings clears the bits without writing to any view, so
 * hasPendingBindings is true only between a bit being set and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.voip.CallController;

/**
 * Binds nothing: executeBindings() only clears the dirty bits. The seven ids below take slots 1 to 7 of the
 * bound-view array.
 */
public final class VoipItemBindingImpl extends VoipItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.call_info, 2);
        sViewsWithIds.put(R.id.voip_remote_name, 3);
        sViewsWithIds.put(R.id.voip_call_state, 4);
        sViewsWithIds.put(R.id.call_chronometer, 5);
        sViewsWithIds.put(R.id.call_quality_indicator, 6);
        sViewsWithIds.put(R.id.voip_call_expand, 7);
    }

    /**
     * numBindings is handed to the base as the count of observable local fields, and invalidateAll
     * is not called, so no bits are pending at first.
     */
    public VoipItemBindingImpl(Object bindingComponent, View root, int numBindings) {
        super(bindingComponent, root, numBindings);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // Returns true for any id, so a set variable is silently dropped.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int localFieldId2) {
        // Field 0 with change id 0 is the only combination that returns true and asks for a
        // rebind. A field 0 that is not a CallController fails the cast with ClassCastException.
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
