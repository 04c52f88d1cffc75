/*
 * Click handler built around one history row holder; on click it reaches the list-wide selection
 * through that holder's adapter, so its effect covers every row, not just the clicked one.
 */
package app.calls;

import android.view.View;

/**
 * Empties the whole selection and redraws every row.
 */
public final class ClearClickListener implements View.OnClickListener {
    public final HistoryViewHolder holder;
    public final int position;

    public ClearClickListener(HistoryViewHolder historyViewHolder, int i) {
        this.holder = historyViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.adapter.selectedItems.clear();
        // A full data-set change is used because any row may have been drawn as selected.
        this.holder.adapter.notifyDataSetChanged();
    }
}
