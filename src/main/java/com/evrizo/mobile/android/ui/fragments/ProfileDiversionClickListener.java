/*
 * Click handler on the presence screen. Action 0 opens the profile dialog; any other action opens
 * the diversion dialog, but only when either diversion feature flag is on. Both paths share
 * AppUtils.lastSessionTime as a one-second throttle, so rapid taps, or a tap on one button right
 * after the other, open at most one dialog.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.AppUtils;

public final class ProfileDiversionClickListener  implements View.OnClickListener {
    public final int action;
    public final PresenceFragment fragment;

    public ProfileDiversionClickListener(PresenceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch(action){
            case 0:

                // Example: with the last open at 5000 ms, a tap at 5600 ms gives 600, below 1000,
                // so it is ignored; a tap at 6000 ms opens the dialog. elapsedRealtime keeps
                // counting during sleep and is not affected by wall-clock changes.
                if(SystemClock.elapsedRealtime() - AppUtils.lastSessionTime >= 1000L) {
                    AppUtils.lastSessionTime = SystemClock.elapsedRealtime();

                    ProfileViewFragment newFragment = new ProfileViewFragment();
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // show(transaction, tag) commits the transaction itself and adds the dialog to
                    // the presence fragment's child fragment manager.
                    newFragment.show(transaction, "profileFragment");
                }
                break;

            default:
                // With both flags false, their default when unset, the tap does nothing and the
                // throttle time is left unchanged.
                if(((MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureActivityDiversion, false))
                        || (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureUserDefinedDiversion, false)))) {
                    if ((SystemClock.elapsedRealtime() - AppUtils.lastSessionTime) >= 1000L) {

                        AppUtils.lastSessionTime = SystemClock.elapsedRealtime();

                        DiversionFragment newFragment = new DiversionFragment();
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        String stateName = "diversionfragment";

                        newFragment.show(transaction, stateName);
                    }

                    break;
                }
                break;
        }

    }
}
