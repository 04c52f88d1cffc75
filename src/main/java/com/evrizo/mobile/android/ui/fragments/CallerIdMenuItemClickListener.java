/*
 * Handles a toolbar menu click in CallerIdSelectionFragment. It posts the pending caller id to the
 * parent fragment manager under a fixed request key, then closes the dialog.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import logging.Logger2;

public final class CallerIdMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final CallerIdSelectionFragment fragment;

    public CallerIdMenuItemClickListener(CallerIdSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean hasSelectedCallerId = this.fragment.pendingCallerId != null;
        Bundle bundle = new Bundle();
        // With no pending choice the bundle is sent empty, so the result receiver must treat a
        // missing "callerid" entry as no selection.
        if (hasSelectedCallerId) {
            Logger2.log(Log.DEBUG, "CallerIdDialogFragment", "newSelectedCallerId : " + this.fragment.pendingCallerId.toString());
            bundle.putParcelable("callerid", this.fragment.pendingCallerId);
        }

        this.fragment.getParentFragmentManager().setFragmentResult("caller_id_req_key", bundle);

        this.fragment.dismiss();
        // The dialog is already dismissed, and false reports the click as not consumed.
        return false;
    }
}
