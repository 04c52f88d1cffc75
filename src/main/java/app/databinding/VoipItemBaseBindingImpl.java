package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.evrizo.mobile.android.ui.adapter.EventView;

public final class VoipItemBaseBindingImpl extends VoipItemBaseBinding {
    /**
     * Bit 1 is set by setEvent and bit 2 by g(). Mask 3 in b() reacts to either one.
     */
    public long mDirtyFlags;

    public VoipItemBaseBindingImpl(DataBindingComponent bindingComponent, View root, TextView nameText) {
        super(bindingComponent, root, nameText);
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventView event = this.mEvent;
        String localName = null;
        // A null event binds a null title to nameText.
        if ((3 & dirtyFlags) != 0 && event != null) {
            localName = event.title;
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, localName);
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void g() {
        synchronized (this) {
            // Bit 2 marks the full pass here, since bit 1 is taken by the event.
            this.mDirtyFlags = 2;
        }
        k();
    }

    @Override
    public boolean j(int localFieldId, int localFieldId2, Object variable) {
        return false;
    }

    @Override
    public void setEvent(EventView Event) {
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        k();
    }
}
