/*
 * Shows the onboarding phone step by inflating onboarding_2_phone; attachToRoot is false because
 * the fragment manager adds the returned view to the container itself.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrizo.mobile.android.tele2.R;

public class OnboardingPhoneFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.onboarding_2_phone, viewGroup, false);
    }
}
