/*
 * Touch listener for a RecyclerView that acts only while the owner's empty view is hidden and a
 * row lies under the finger. For drag moves, it lets the parent intercept past an x bound and
 * blocks interception elsewhere.
 */
package com.evrizo.mobile.android.ui.fragments;

public final class RecyclerTouchListener implements android.view.View.OnTouchListener {
    public final RecyclerFragment owner;

    public RecyclerTouchListener(RecyclerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        if (owner.emptyView.getVisibility() == android.view.View.INVISIBLE ||
            owner.emptyView.getVisibility() == android.view.View.GONE) {
            android.view.View child =
                ((androidx.recyclerview.widget.RecyclerView) v).findChildViewUnder(event.getX(), event.getY());
            if (child != null) {
                if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
                    // sortOrder serves as the x bound. With 1000, moves at a raw x above 900 let
                    // the parent intercept and are consumed, and moves at 900 or less stop the
                    // parent from intercepting.
                    if (owner.sortOrder > 0 && event.getRawX() > owner.sortOrder * 0.9) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }
        // All other cases return false, so the RecyclerView still handles them.
        return false;
    }
}
