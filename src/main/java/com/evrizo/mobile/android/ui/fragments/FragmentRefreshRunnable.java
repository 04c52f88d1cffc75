/*
 * Wraps a contact details fragment's reloadContact call as a Runnable, so the reload can be handed
 * off and run later.
 */
package com.evrizo.mobile.android.ui.fragments;

public final class FragmentRefreshRunnable implements Runnable {

    public final ContactDetailsFragment fragment;

    public FragmentRefreshRunnable(ContactDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.reloadContact();
    }

}
