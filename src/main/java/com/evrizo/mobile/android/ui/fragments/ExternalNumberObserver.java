/*
 * LiveData observer that hands each emitted Cursor to an ExternalNumberFragment, with the
 * constructor's type choosing the handler: 0 and 2 bind contact details, while 1 and any other
 * value show the call log. Each branch writes a debug log line first.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.database.Cursor;

import android.util.Log;
import androidx.lifecycle.Observer;

public final class ExternalNumberObserver implements Observer {
    public final int type;
    public final ExternalNumberFragment fragment;

    public ExternalNumberObserver(ExternalNumberFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed LiveData must emit Cursor values, or this cast fails.
        Cursor cursor = (Cursor) obj;
        switch (this.type) {
            case 0:
                this.fragment.getClass();
                logging.Logger2.log(Log.DEBUG, "ExternalNumberDetailsFragment", "findLocalContacts");
                this.fragment.bindContactInfo(cursor);
                break;
            case 1:
                this.fragment.getClass();
                logging.Logger2.log(Log.DEBUG, "ExternalNumberDetailsFragment", "loadLog");
                this.fragment.showCallLog(cursor);
                break;
            case 2:
                this.fragment.getClass();
                logging.Logger2.log(Log.DEBUG, "ExternalNumberDetailsFragment", "findLocalContacts");
                this.fragment.bindContactInfo(cursor);
                break;
            // Example: type 7 falls through to here and behaves like type 1.
            default:
                this.fragment.getClass();
                logging.Logger2.log(Log.DEBUG, "ExternalNumberDetailsFragment", "loadLog");
                this.fragment.showCallLog(cursor);
                break;
        }
    }
}
