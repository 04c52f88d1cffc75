/*
 * Feeds a RecyclerView from a shared list of EventView items using two row kinds. Items whose
 * isEvent() is true get a summary row backed by EventItemViewHolder, and the rest get a header row
 * backed by EventViewHolder. Binding goes through the payload-aware overload, so partial updates
 * reach each holder's payload method, while an empty payload list falls back to a full bind with
 * null payloads.
 */
package app.calls;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventSummaryBinding;
import app.databinding.VoipItemBaseBinding;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.adapter.EventView;
import com.evrizo.mobile.android.ui.viewmodels.EventListViewModel;

import java.util.ArrayList;
import java.util.List;

public final class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EventListViewModel viewModel;
    /**
     * Held by reference, not copied, so changes to it show only after the matching RecyclerView
     * notify call.
     */
    public final ArrayList<EventView> events;

    public EventAdapter(EventListViewModel viewModel, ArrayList<EventView> events) {
        super();
        this.viewModel = viewModel;
        this.events = events;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks an event row and 0 a header. onCreateViewHolder and both bind methods
        // switch on these same two values, so they must stay in step.
        return events.get(position).isEvent() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            EventViewHolder viewHolder = (EventViewHolder) holder;
            viewHolder.updatePayload(events.get(position), null);
        } else {
            EventItemViewHolder viewHolder = (EventItemViewHolder) holder;
            viewHolder.bindPayload(events.get(position), null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            VoipItemBaseBinding voipItemBaseBinding = (VoipItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.event_item_header, parent, false, null);
            EventViewHolder holder = new EventViewHolder(voipItemBaseBinding.getRoot());
            holder.details = voipItemBaseBinding;
            return holder;
        }
        EventSummaryBinding eventSummaryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.event_item_view, parent, false, null);
        return new EventItemViewHolder(eventSummaryBinding, viewModel);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        // RecyclerView passes an empty list for a full rebind. The base implementation then calls
        // the two-argument onBindViewHolder above, which hands each holder a null payload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (getItemViewType(position) == 0) {

            EventViewHolder viewHolder = (EventViewHolder) holder;
            viewHolder.updatePayload(events.get(position), payloads);

        } else {

            EventItemViewHolder viewHolder = (EventItemViewHolder) holder;
            viewHolder.bindPayload(events.get(position), payloads);

        }
    }
}
