/*
 * Row holder for a VoIP event that either rebinds the whole event or applies a partial change
 * carried as a Bundle payload.
 */
package app.calls;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.ui.adapter.EventView;
import app.databinding.VoipItemBaseBinding;

import java.util.List;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor does not set this, so the caller must assign it before updatePayload runs.
     */
    public VoipItemBaseBinding details;

    public EventViewHolder(final View view) {
        super(view);
    }

    public final void updatePayload(final EventView event, final List<Object> list) {
        final VoipItemBaseBinding details = this.details;
        // A non-empty payload list is a partial update: only the first element is read, as a
        // Bundle, and only its "title" key changes the name text and the bound event's title.
        if (list != null && !list.isEmpty()) {
            final Bundle bundle = (Bundle)list.get(0);
            for (final String s : bundle.keySet()) {
                if (s.equals("title")) {
                    details.nameText.setText(bundle.getString("title"));
                    details.mEvent.title = bundle.getString("title");
                }
            }
        }
        else {
            // An empty or null payload list rebinds the whole event.
            details.setEvent(event);
            // This applies the binding immediately instead of on the next frame, so the row shows
            // the new event before it is drawn.
            details.executePendingBindings();
        }
    }
}
