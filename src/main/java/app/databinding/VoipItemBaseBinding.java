/*
 * Abstract binding base holding one name TextView and an EventView variable. setEvent is left to a
 * subclass, and no observable local fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.mobile.android.ui.adapter.EventView;

public abstract class VoipItemBaseBinding extends ViewDataBinding {
    public final TextView nameText;
    public EventView mEvent;

    public VoipItemBaseBinding(DataBindingComponent _bindingComponent, View _root, TextView nameText) {
        super(_bindingComponent, _root, 0);
        this.nameText = nameText;
    }

    public abstract void setEvent(EventView voipEvent);
}
