package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

/**
 * Any click closes the fragment with both close flags false.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final InputHidingFragment fragment;

    public ReloadClickListener(InputHidingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.close(false, false);
    }
}
