/*
 * Binds one cursor row of a call log into the owner's logContainer. It updates the row view whose
 * tag equals the row's itemId, or adds a new row when no such view exists.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.database.Cursor;
import android.view.View;

public final class ItemBindRunnable implements Runnable {

    public final CallLogRowBinder owner;
    public final Cursor cursor;
    public final int position;

    public ItemBindRunnable(CallLogRowBinder owner, int position, Cursor cursor) {
        this.owner = owner;
        this.cursor = cursor;
        this.position = position;
    }

    @Override
    public final void run() {
        // cursor ellenőrzés
        if (cursor.isClosed()) return;
        // An IllegalStateException raised by the cursor reads or by the binding below ends the run
        // without binding anything.
        try{
            cursor.moveToPosition(position);

            Cursor c = cursor;

            // a sorhoz tartozó nézet keresése az itemId tag alapján
            View prefetched = owner.logContainer.findViewWithTag(
                    com.evrizo.mobile.android.AppUtils.getStringColumn(c, "itemId"));
            if (prefetched != null) {
                owner.bindRowDetails(c, prefetched);
                return;
            }

            // nincs ilyen nézet: új sor hozzáadása
            CallLogRowBinder.addLogRow(owner, c);
        }catch (IllegalStateException ignored){
        }
    }
}
