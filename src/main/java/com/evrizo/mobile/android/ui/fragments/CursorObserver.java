/*
 * Lifecycle observer that passes each emitted value, cast to Cursor, to
 * MainMenuFragment.updateBadgeCounts along with a code taken from its index. Index 0 gives 1,
 * index 1 gives 2, and any other index gives 3.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.database.Cursor;

public final class CursorObserver implements androidx.lifecycle.Observer {
    /**
     * Fixed at construction and picks the second argument that updateBadgeCounts receives.
     */
    public final int index;
    public final MainMenuFragment owner;

    public CursorObserver(MainMenuFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                this.owner.updateBadgeCounts((Cursor) obj, 1);
                return;
            case 1:
                this.owner.updateBadgeCounts((Cursor) obj, 2);
                return;
            default:
                this.owner.updateBadgeCounts((Cursor) obj, 3);
                return;
        }
    }
}
