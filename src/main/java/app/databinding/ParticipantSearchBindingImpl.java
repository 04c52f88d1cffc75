/*
 * Binds a search form layout that declares no variables, so its binding state reduces to one dirty
 * flag. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports whether it
 * is set, and executeBindings clears it without updating any view. All reads and writes of the
 * flag happen under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.evrizo.mobile.android.tele2.R;

public final class ParticipantSearchBindingImpl extends SearchFormBinding  {

    // Maps the layout's view ids to their binding indices.
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    static {
        // View ids map to binding indices 1 through 7; index 0 is not mapped here.
        VIEW_ID_TO_INDEX = new SparseIntArray();
        VIEW_ID_TO_INDEX.put(R.id.rp_toolbar_layout, 1);
        VIEW_ID_TO_INDEX.put(R.id.toolbar, 2);
        VIEW_ID_TO_INDEX.put(R.id.scroll_chip_group_frame, 3);
        VIEW_ID_TO_INDEX.put(R.id.chipGroup, 4);
        VIEW_ID_TO_INDEX.put(R.id.textInputLayout, 5);
        VIEW_ID_TO_INDEX.put(R.id.edittext_search, 6);
        VIEW_ID_TO_INDEX.put(R.id.total_participant, 7);
    }

    public long mDirtyFlags;

    public ParticipantSearchBindingImpl(DataBindingComponent bindingComponent, View root, ChipGroup delegateField, AutoCompleteTextView bindingField, ScrollView controlBindings, MaterialToolbar dataBindingFields, TextView presenterInjectionFields) {
        // Arguments are forwarded by position, so the superclass decides which view each one
        // becomes.
        super(bindingComponent, root, delegateField, bindingField, controlBindings, dataBindingFields, presenterInjectionFields);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole binding step, since no variables drive any view.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after invalidateAll the flags hold 0x1, so this returns true until
            // executeBindings resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is visible, so the rebind it triggers sees
        // pending work.
        requestRebind();
    }



    /** No variables: nothing to set. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing, so callers always see the variable as
        // accepted.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object arg, int fieldId) {
        return false;
    }

}
