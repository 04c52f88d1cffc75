/*
 * Shows an event's title in the name view. setEvent stores the event, sets bit 1 and requests a
 * rebind; invalidateAll sets bit 2. executeBindings takes and clears the bits under a lock and, if
 * either was set, writes the title to nameText. The constructor sets no bits, so nothing is
 * pending until setEvent or invalidateAll runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.evrizo.mobile.android.ui.adapter.EventView;

public final class VoipItemBaseBindingImpl extends VoipItemBaseBinding {
    /**
     * Bit 1 is set by setEvent and bit 2 by invalidateAll(). Mask 3 in executeBindings() reacts to either one.
     */
    public long mDirtyFlags;

    public VoipItemBaseBindingImpl(DataBindingComponent bindingComponent, View root, TextView nameText) {
        super(bindingComponent, root, nameText);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing under one lock keeps a concurrent setEvent's bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventView event = this.mEvent;
        String localName = null;
        // With no event set, localName stays null and null is written to nameText.
        if ((3 & dirtyFlags) != 0 && event != null) {
            localName = event.title;
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, localName);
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
            // Overwrites bit 1, but mask 3 accepts bit 2 as well, so the title is still written.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }



    /** The ids are the ones the setters announce. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 18, the event, is recognised. Other ids return false, and a value of the wrong
        // type throws ClassCastException.
        switch (variableId) {
            case 18:
                setEvent((EventView) variable);
                return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int localFieldId2) {
        return false;
    }

    @Override
    public void setEvent(EventView Event) {
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that variable 18 changed, then schedules the pass.
        notifyPropertyChanged(18);
        requestRebind();
    }
}
