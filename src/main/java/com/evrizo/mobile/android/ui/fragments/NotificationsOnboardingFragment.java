/*
 * Shows a fixed notifications onboarding page: onCreateView only inflates its layout for the
 * container without attaching it, leaving that to the fragment framework.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrizo.mobile.android.tele2.R;

public class NotificationsOnboardingFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_8_notifications, container, false);
        return view;
    }
}
