/*
 * Onboarding screen fragment that only inflates its layout; passing false leaves attaching the
 * view to the fragment framework.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrizo.mobile.android.tele2.R;

public class OnboardingConnectionFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.onboarding_7_connection_service, viewGroup, false);
    }
}
