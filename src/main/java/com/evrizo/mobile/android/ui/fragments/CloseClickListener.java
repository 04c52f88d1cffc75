/*
 * Dismisses the caller-ID selection fragment it was built with whenever the bound view is clicked;
 * the fragment reference is fixed at construction.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final CallerIdSelectionFragment owner;

    public CloseClickListener(CallerIdSelectionFragment callerIdSelectionFragment) {
        this.owner = callerIdSelectionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
