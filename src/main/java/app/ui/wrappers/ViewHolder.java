/*
 * Wraps an item view as a RecyclerView view holder with no extra state; VIEW_TYPE is zero.
 */
package app.ui.wrappers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolder
    extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public ViewHolder(View v) {
        super(v);
    }

}
