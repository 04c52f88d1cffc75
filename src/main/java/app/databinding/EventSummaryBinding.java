/*
 * Abstract binding base for an event summary layout. It holds nine views and two variables, an
 * EventView and an EventListViewModel, and declares their setters for a subclass to implement. The
 * constructor only stores the views it is given and registers zero observable local fields with
 * ViewDataBinding.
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
import com.evrizo.mobile.android.ui.viewmodels.EventListViewModel;

public abstract class EventSummaryBinding extends ViewDataBinding {
    public final LinearLayout actionsLayout;
    public final ImageButton closeButton;
    public final TextView countText;
    public final TextView dateText;
    public final TextView durationText;
    public final LinearLayout detailsLayout;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * A plain field, null until a subclass setter stores a value.
     */
    public EventListViewModel mSummaryViewModel;
    public EventView mEvent;

    /**
     * Parameter order differs from the order of the field declarations; callers must pass the
     * views in this parameter order.
     */
    public EventSummaryBinding(DataBindingComponent _bindingComponent, View _root, TextView titleText, TextView subtitleText, TextView dateText, TextView countText, LinearLayout actionsLayout, ImageButton closeButton, ImageView iconView, LinearLayout detailsLayout, TextView durationText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.countText = countText;
        this.actionsLayout = actionsLayout;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.detailsLayout = detailsLayout;
        this.durationText = durationText;
    }

    public abstract void setEvent(EventView event);

    public abstract void setSummaryViewModel(EventListViewModel viewModel);
}
