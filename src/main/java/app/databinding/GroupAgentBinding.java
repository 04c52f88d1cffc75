/*
 * Binds an agent record to a screen with a title view, a toolbar, a list and one more view, and
 * shows the agent's display name as the title. setAgent sets dirty bit 1 and invalidateAll() sets
 * bit 2. A requested rebind runs executeBindings(), which swaps the flags out under the lock and
 * writes the name if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.evrizo.mobile.android.groups.DistributionGroup;
import com.evrizo.mobile.android.tele2.R;

public final class GroupAgentBinding extends AgentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 2 to 5 are found by view id, and executeBindings() touches none of them.
        sViewsWithIds.put(R.id.id_appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.evrizo.mobile.android.tele2.R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.view, 5);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DistributionGroup.AgentDTO agentDTO = this.agent;
        // Mask 3 covers both bits, so setAgent and invalidateAll() each refresh the title. A null agent sets
        // the text to null.
        String displayName = (j & 3) != 0 && agentDTO != null ? agentDTO.displayName() : null;
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, displayName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is enough on its own, because executeBindings() tests against mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }



    /** The ids are the ones the setters announce. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 28 returns false, which leaves the variable to another binding.
        switch (variableId) {
            case 28:
                setAgent((DistributionGroup.AgentDTO) variable);
                return true;
        }
        return false;
    }
    /**
     * No observable is ever registered here, so there is never a field change to handle.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Only the field is stored and bit 1 set. The title text changes on the rebind this requests,
     * not during this call.
     */
    @Override
    public final void setAgent(DistributionGroup.AgentDTO agentDTO) {
        this.agent = agentDTO;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    /**
     * Passes every view straight to the base constructor and does no slot mapping or invalidation
     * of its own.
     */
    public GroupAgentBinding(DataBindingComponent eVar, View view, RecyclerView recyclerView, TextView textView, Toolbar toolbar, View view2) {
        super(eVar, view, recyclerView, textView, toolbar, view2);
    }
}
