/*
 * Runnable that reloads the contact through the reloader's outer details fragment; every mode
 * value, 0 or any other, leads to the same reloadContact call.
 */
package com.evrizo.mobile.android.ui.fragments;

public final class ViewRefreshRunnable implements java.lang.Runnable{

    public final int mode;
    public final ContactDetailsFragment.ContactReloader owner ;

    public ViewRefreshRunnable(ContactDetailsFragment.ContactReloader owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run()
    {
        switch(mode) {
            case 0:
                owner.outer.reloadContact();
                break;
            default:
                // reload
                owner.outer.reloadContact();
        }
    }
}
