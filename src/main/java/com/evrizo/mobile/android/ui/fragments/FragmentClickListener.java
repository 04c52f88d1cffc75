/*
 * Click listener that closes the end-time dialog fragment it was given whenever the view it is
 * attached to is tapped.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {

    public final SetPresenceEndTimeFragment2 fragment;

    public FragmentClickListener(final SetPresenceEndTimeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.dismiss(); // dismissInternal(false, false)
    }
}
