/*
 * Forwards each observed lifecycle value, cast to an ArrayList, to RecyclerFragment.showItems.
 */
package com.evrizo.mobile.android.ui.fragments;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ListChangeObserver implements Observer {
    public final int kind;
    public final RecyclerFragment owner;

    public ListChangeObserver(RecyclerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Both kind values lead to the same showItems call, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.owner.showItems((ArrayList) obj);
                return;
            default:
                this.owner.showItems((ArrayList) obj);
                return;
        }
    }
}
