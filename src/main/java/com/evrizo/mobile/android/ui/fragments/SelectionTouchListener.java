/*
 * Watches touches on a RecyclerView without consuming them. When a touch lands on an item that is
 * not selected, every entry in the fragment's SelectionTracker is removed and the tracker is
 * refreshed. Touches outside any child leave the selection unchanged.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.calls.SelectionTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SelectionTouchListener implements RecyclerView.OnItemTouchListener {
    public final RecyclerFragment adapter;
    public SelectionTouchListener(RecyclerFragment fragment) {
        this.adapter = fragment;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (view != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);

            // When there is no view holder, -1 is passed to isSelected.
            int oldSelection = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
            if (!this.adapter.adapter.isSelected(oldSelection)) {
                SelectionTracker selectionTracker = this.adapter.adapter;
                HashMap<Integer, Object> selectedItems = selectionTracker.selectedItems;
                if (selectedItems != null && selectedItems.size() > 0) {
                    // Entries are removed through the iterator, so the tracker's own map is
                    // emptied in place rather than replaced.
                    Iterator<Map.Entry<Integer, Object>> iterator = selectedItems.entrySet().iterator();
                    while (iterator.hasNext()) {
                        iterator.next();
                        iterator.remove();

                    }
                    selectionTracker.notifyDataSetChanged();

                }
            }
        }
        // Returning false leaves the event to the children and to scrolling, so the clear happens
        // as a side effect of interception.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
