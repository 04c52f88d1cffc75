/*
 * Abstract data-binding base for an event list row. It holds eleven views and two variables, an
 * EventView and a FragmentHostViewModel, and leaves both setters to a subclass. The constructor
 * stores the views it is handed and registers no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrizo.mobile.android.ui.adapter.EventView;
import com.evrizo.mobile.android.ui.viewmodels.FragmentHostViewModel;

public abstract class EventItemBinding extends ViewDataBinding {
    public final ImageButton actionButton;
    public final LinearLayout container;
    public final TextView descriptionText;
    public final ImageView iconView;
    public final TextView locationText;
    public final TextView notesText;
    public final TextView participantsText;
    public final TextView statusText;
    public final TextView timeRangeText;
    public final TextView titleText;
    public final TextView typeText;
    /**
     * Null until a subclass setter stores an event; the subclass reads it during its rebind pass.
     */
    public EventView mEvent;
    public FragmentHostViewModel mViewModel;

    public EventItemBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout container, TextView titleText, TextView descriptionText, ImageView iconView, ImageButton actionButton, TextView typeText, TextView locationText, TextView participantsText, TextView notesText, TextView statusText,
                            TextView timeRangeText) {
        // The 0 is the number of observable local fields, so a data change can only reach the
        // views through the setters or an explicit invalidation.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.typeText = typeText;
        this.locationText = locationText;
        this.participantsText = participantsText;
        this.notesText = notesText;
        this.statusText = statusText;
        this.timeRangeText = timeRangeText;
    }

    public abstract void setEvent(EventView event);

    public abstract void setViewModel(FragmentHostViewModel viewModel);
}
