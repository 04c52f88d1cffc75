/*
 * Click handler that asks the holder's adapter to remove the item at the position fixed when the
 * listener was created.
 */
package app.calls;

import android.view.View;

public final class RemoveClickListener implements View.OnClickListener {
    public final HistoryViewHolder holder;
    public final int position;

    public RemoveClickListener(HistoryViewHolder historyViewHolder, int i) {
        this.holder = historyViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.adapter.removeItem(this.position);
    }
}
