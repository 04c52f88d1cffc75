/*
 * Abstract binding for an event detail screen that holds final references to the screen's views
 * and three nullable variables: an event, a view model and a fragment. A concrete subclass
 * supplies the views through the constructor and implements the three setters. Nothing here reads
 * the variables or touches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.evrizo.mobile.android.rx.services.events.model.Event;
import com.evrizo.mobile.android.ui.ExpandingTextView;
import com.evrizo.mobile.android.ui.fragments.EventDetailFragment;
import com.evrizo.mobile.android.ui.viewmodels.CreateEventViewModel;

public abstract class EventDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ChipGroup categoryChips;
    @NonNull
    public final RelativeLayout dateRow;
    @NonNull
    public final EditText descriptionEdit;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView endText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final RelativeLayout attendeesRow;
    @NonNull
    public final TextView attendeesText;
    @NonNull
    public final ExpandingTextView notesText;
    @NonNull
    public final TextView reminderText;
    @NonNull
    public final TextView repeatText;
    @NonNull
    public final RelativeLayout alertRow;
    @NonNull
    public final RelativeLayout travelRow;
    @NonNull
    public final RelativeLayout colorRow;
    @NonNull
    public final RelativeLayout recurrenceRow;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView timeZoneView;
    @NonNull
    public final View divider;
    @NonNull
    public final View bottomDivider;
    // variables
    @Nullable
    public Event event;
    /**
     * Each variable stays null until something assigns it, so code reading these fields must
     * handle null.
     */
    @Nullable
    public CreateEventViewModel eventViewModel;
    @Nullable
    public EventDetailFragment fragment;

    /**
     * Each view is stored in the field of the same name, so callers must pass views in parameter
     * order; several adjacent parameters share a type such as TextView or RelativeLayout and would
     * be swapped without any error.
     */
    public EventDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, ChipGroup categoryChips, RelativeLayout dateRow, EditText descriptionEdit, TextView titleText, TextView startText, TextView endText, TextView locationText, RelativeLayout attendeesRow, TextView attendeesText, ExpandingTextView notesText, TextView reminderText, TextView repeatText, RelativeLayout alertRow, RelativeLayout travelRow, RelativeLayout colorRow, RelativeLayout recurrenceRow, Toolbar toolbar, TextView saveText, TextView cancelText, TextView timeZoneView, View divider, View bottomDivider) {
        // Zero local observable fields are registered with the base class, so no field change of
        // this binding's own triggers a rebind through it.
        super(bindingComponent, root, 0);
        // The assignments follow a different order from the parameters, but each argument goes to
        // its own field, so their order here has no effect.
        this.categoryChips = categoryChips;
        this.dateRow = dateRow;
        this.descriptionEdit = descriptionEdit;
        this.titleText = titleText;
        this.startText = startText;
        this.endText = endText;
        this.locationText = locationText;
        this.attendeesRow = attendeesRow;
        this.reminderText = reminderText;
        this.repeatText = repeatText;
        this.notesText = notesText;
        this.attendeesText = attendeesText;
        this.alertRow = alertRow;
        this.travelRow = travelRow;
        this.colorRow = colorRow;
        this.recurrenceRow = recurrenceRow;
        this.toolbar = toolbar;
        this.saveText = saveText;
        this.cancelText = cancelText;
        this.timeZoneView = timeZoneView;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
    }
    /**
     * Each setter accepts null, as its annotation states; the implementations live in the concrete
     * binding.
     */
    public abstract void setEvent(@Nullable Event Event);

    public abstract void setViewModel(@Nullable CreateEventViewModel ViewModel);

    public abstract void setFragment(@Nullable EventDetailFragment Fragment);

}
