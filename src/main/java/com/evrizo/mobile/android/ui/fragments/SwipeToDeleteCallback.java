/*
 * Lets the recycler fragment's rows be swiped left to mark them for deletion, with no
 * drag-to-reorder. A swipe records the row in the adapter's selectedItems and redraws it rather
 * than removing it. While a row moves, onChildDraw paints a red background and a trash icon in the
 * area it uncovers on the right, and lifts the row above its siblings. The drawables are loaded
 * lazily on the first draw, once the fragment's activity can be reached.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.tele2.R;

public final class SwipeToDeleteCallback extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {

    public ColorDrawable trashBackground;
    public Drawable trashIcon;
    public int iconMargin;
    public boolean initialized;
    public final RecyclerFragment fragment;

    public SwipeToDeleteCallback(RecyclerFragment recyclerFragment) {
        // No drag; rows swipe to the left only.
        super(0, androidx.recyclerview.widget.ItemTouchHelper.LEFT);
        fragment = recyclerFragment;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * A swiped row is marked for deletion; the adapter then shows its delete and undo actions.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // A holder already detached from the adapter reports NO_POSITION and is ignored, and so is
        // a swipe made before the fragment has an adapter.
        int position = viewHolder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION || fragment.adapter == null) {
            return;
        }
        // Entries are keyed by adapter position, so swiping the same row again replaces its entry.
        fragment.adapter.selectedItems.put(position, fragment.adapter.items.get(position));
        fragment.adapter.notifyItemChanged(position);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final View itemView = viewHolder.itemView;
        if (viewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        // Loaded on the first draw instead of in the constructor, when the activity can be
        // reached. The 30 px margin is used to place the icon.
        if (!initialized) {
            if (fragment.getActivity() != null) {
                trashIcon = fragment.getActivity().getDrawable(R.drawable.ic_navbar_trash);
                trashBackground = new ColorDrawable(fragment.getActivity().getColor(R.color.text_color_red));
            }
            iconMargin = 30;
            initialized = true;
        }

        // The background runs from the row's right edge back by the swipe distance, and dX is
        // negative for a left swipe. For example, right 1080 and dX -200 give a background from
        // 880 to 1080.
        trashBackground.setBounds(
                itemView.getRight() + (int) dX,
                itemView.getTop(),
                itemView.getRight(),
                itemView.getBottom());
        trashBackground.draw(canvas);

        // The icon sits 30 px in from the row's right edge and is centred vertically. A 150 px row
        // with a 48 px icon gives a top offset of 51.
        if (dX != 0) {
            int itemHeight = itemView.getBottom() - itemView.getTop();
            int intrinsicWidth = trashIcon.getIntrinsicWidth();
            int intrinsicHeight = trashIcon.getIntrinsicWidth();
            int left = itemView.getRight() - iconMargin - intrinsicWidth;
            int right = itemView.getRight() - iconMargin;
            int top = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
            int bottom = top + intrinsicHeight;
            trashIcon.setBounds(left, top, right, bottom);
            trashIcon.draw(canvas);
        }

        // lift the swiped item above all its siblings, remembering its original elevation
        if (isCurrentlyActive && itemView.getTag(com.evrizo.mobile.android.tele2.R.id.item_touch_helper_previous_elevation) == null) {
            final Float originalElevation = androidx.core.view.ViewCompat.getElevation(itemView);

            float maxElevation = 0;
            final int childrenCount = recyclerView.getChildCount();
            for (int ii = 0; ii < childrenCount; ii++) {
                final View child = recyclerView.getChildAt(ii);
                if (child != itemView) {
                    float elevation = androidx.core.view.ViewCompat.getElevation(child);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            // The row is raised to one above the highest other child, so siblings at 0 and 4 give
            // 5. The tag stores the original elevation and, while it is set, stops this block from
            // raising the row again.
            androidx.core.view.ViewCompat.setElevation(itemView, maxElevation + 1);
            itemView.setTag(com.evrizo.mobile.android.tele2.R.id.item_touch_helper_previous_elevation, originalElevation);
        }

        // Moves the row itself by the swipe offset, because this override does not call the
        // default drawing that would otherwise move it.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

}
