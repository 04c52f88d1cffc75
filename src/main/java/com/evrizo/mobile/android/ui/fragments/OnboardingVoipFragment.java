/*
 * Onboarding page whose only job is to inflate the VoIP onboarding layout and return it, with no
 * extra setup or state.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrizo.mobile.android.tele2.R;

public class OnboardingVoipFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflated view unattached, because the fragment framework adds
        // the returned view to the container itself.
        final View v = inflater.inflate(R.layout.onboarding_5_voip, container, false);
        return v;
    }

}
