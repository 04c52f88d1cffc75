/*
 * A binding for a call view whose RelativeLayout comes from the caller. It maps seven view ids to
 * slots but writes no data to any view. invalidateAll sets bit 4 and requests a rebind,
 * onFieldChange sets bit 1 when local field 0 reports change id 0, and executeBindings clears both
 * bits without touching a view. So hasPendingBindings is true only between setting a bit and the
 * next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.voip.CallController;

/**
 * Uses the same id-to-slot table as VoipItemBindingImpl. executeBindings() only clears the dirty bits, so no
 * view is updated from data.
 */
public final class VoipCallBindingImpl2 extends AbstractViewGroupBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The ids take slots 1 to 7 in this order. Slot 0 is left free in the table.
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.call_info, 2);
        sViewsWithIds.put(R.id.voip_remote_name, 3);
        sViewsWithIds.put(R.id.voip_call_state, 4);
        sViewsWithIds.put(R.id.call_chronometer, 5);
        sViewsWithIds.put(R.id.call_quality_indicator, 6);
        sViewsWithIds.put(R.id.voip_call_expand, 7);
    }

    /**
     * Does not call invalidateAll, so the binding starts with no pending bits.
     */
    public VoipCallBindingImpl2(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout) {
        super(bindingComponent, root, relativeLayout);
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
        // Accepts and ignores every id and value, always returning true.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int localFieldId2) {
        // Only change id 0 of local field 0 marks the binding dirty. Any other combination returns
        // false, so the base class does not schedule a rebind for it.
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
