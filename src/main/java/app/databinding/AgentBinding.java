/*
 * Abstract data-binding holder for a layout that shows a DistributionGroup.AgentDTO. The
 * constructor keeps the list, title, toolbar and divider views it is given and registers no
 * observable fields (count 0). Storing and binding the agent is left to a subclass through
 * setAgent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.groups.DistributionGroup;

public abstract class AgentBinding extends ViewDataBinding {
    public DistributionGroup.AgentDTO agent;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final View dividerView;

    public AgentBinding(DataBindingComponent component, View view, RecyclerView recyclerView, TextView titleView, Toolbar toolbar, View dividerView) {
        super(component, view, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.dividerView = dividerView;
    }

    /**
     * Subclasses decide how the agent is stored and bound to the views.
     */
    public abstract void setAgent(DistributionGroup.AgentDTO agent);
}
